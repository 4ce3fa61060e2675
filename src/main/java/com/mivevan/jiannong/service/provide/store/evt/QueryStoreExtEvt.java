/*
 * Holds the extension details of a store, keyed by a Long id: banner, slide, contact handles,
 * description, domain, theme, stamp, print footer text, service contacts, working hours, a
 * combination of express company ids and two uploaded-image fields, all as Strings. It only stores
 * and returns values; nothing is validated or derived, and unlike QueryStoreEvt no field carries
 * an Ignore or Operator mark.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * Declares no constructor, so the implicit no-argument one leaves all fields null; it can be
 * passed wherever a ServiceQueryEvt is expected.
 */
public class QueryStoreExtEvt extends ServiceQueryEvt {
    /**
     * id
     */
    @Desc("ID")
    private Long id;

    /**
     * 店铺横幅
     */
    @Desc("店铺横幅")
    private String banner;
    /**
     * 幻灯片
     */
    @Desc("幻灯片")
    private String slide;
    /**
     * qq
     */
    @Desc("QQ")
    private String qq;
    /**
     * ww
     */
    @Desc("阿里旺旺")
    private String ww;
    /**
     * 店铺简介
     */
    @Desc("店铺简介")
    private String description;
    /**
     * 主营商品
     */
    @Desc("主营商品")
    private String zy;
    /**
     * 店铺二级域名
     */
    @Desc("店铺二级域名")
    private String domain;
    /**
     * 店铺当前主题
     */
    @Desc("店铺当前主题")
    private String theme;
    /**
     * stamp
     */
    @Desc("店铺印章")
    private String stamp;
    /**
     * printDesc
     */
    @Desc("打印订单页面下方说明文字")
    private String printDesc;
    /**
     * 售前客服
     */
    @Desc("售前客服")
    private String preSales;
    /**
     * 售后客服
     */
    @Desc("售后客服")
    private String afterSales;
    /**
     * 工作时间
     */
    @Desc("工作时间")
    private String workingTime;

    /**
     * 快递公司ID的组合
     */
    @Desc("快递公司ID的组合")
    private String express;

    /**
     * 证件照正面上传
     */
    @Desc("证件照正面上传")
    private String idNumberImage;
    /**
     * 营业执照上传
     */
    @Desc("营业执照上传")
    private String businessLicenseImage;


    /**
     * id is the only non-String field; every setter stores its argument unchanged, with no
     * trimming or checks.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getSlide() {
        return slide;
    }

    public void setSlide(String slide) {
        this.slide = slide;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    /**
     * qq and ww are separate contact handles, each stored as one String.
     */
    public String getWw() {
        return ww;
    }

    public void setWw(String ww) {
        this.ww = ww;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * domain and theme are stored as given; nothing here checks their format.
     */
    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getPrintDesc() {
        return printDesc;
    }

    public void setPrintDesc(String printDesc) {
        this.printDesc = printDesc;
    }

    /**
     * preSales and afterSales are two separate contact Strings.
     */
    public String getPreSales() {
        return preSales;
    }

    public void setPreSales(String preSales) {
        this.preSales = preSales;
    }

    public String getAfterSales() {
        return afterSales;
    }

    public void setAfterSales(String afterSales) {
        this.afterSales = afterSales;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public void setWorkingTime(String workingTime) {
        this.workingTime = workingTime;
    }

    /**
     * express packs several express company ids into one String; the format of that combination is
     * not parsed or checked here.
     */
    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    /**
     * Both image fields are plain Strings; nothing here checks their content.
     */
    public String getIdNumberImage() {
        return idNumberImage;
    }

    public void setIdNumberImage(String idNumberImage) {
        this.idNumberImage = idNumberImage;
    }

    public String getBusinessLicenseImage() {
        return businessLicenseImage;
    }

    public void setBusinessLicenseImage(String businessLicenseImage) {
        this.businessLicenseImage = businessLicenseImage;
    }

    /**
     * Prints all 17 fields in declaration order and leaves out ServiceQueryEvt state, since
     * super.toString is not called.
     */
    @Override
    public String toString() {
        // Every field but id is quoted, so a null banner prints banner='null' while a null id
        // prints id=null.
        return "QueryStoreExtEvt{" +
                "id=" + id +
                ", banner='" + banner + '\'' +
                ", slide='" + slide + '\'' +
                ", qq='" + qq + '\'' +
                ", ww='" + ww + '\'' +
                ", description='" + description + '\'' +
                ", zy='" + zy + '\'' +
                ", domain='" + domain + '\'' +
                ", theme='" + theme + '\'' +
                ", stamp='" + stamp + '\'' +
                ", printDesc='" + printDesc + '\'' +
                ", preSales='" + preSales + '\'' +
                ", afterSales='" + afterSales + '\'' +
                ", workingTime='" + workingTime + '\'' +
                ", express='" + express + '\'' +
                ", idNumberImage='" + idNumberImage + '\'' +
                ", businessLicenseImage='" + businessLicenseImage + '\'' +
                '}';
    }
}
