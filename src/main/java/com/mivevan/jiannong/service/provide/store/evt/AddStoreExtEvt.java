/*
 * Request for saving a store's extended profile, keyed by the required id: display assets such as
 * banner, slides, theme and stamp, contact handles, service staff, working hours, chosen couriers
 * and document images. Every field but id is a plain String with no validation, so each may be
 * null or empty and is passed on as given. toString lists all fields for logging and quotes each
 * String value.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class AddStoreExtEvt extends ServiceEvt {

    @Desc("ID")
    @NotNull
    private Long id;

    @Desc("店铺横幅")
    private String banner;

    /**
     * Held as a single String that is never split here, so caller and consumer must agree on how
     * several slides are encoded.
     */
    @Desc("幻灯片")
    private String slide;

    @Desc("QQ")
    private String qq;

    @Desc("阿里旺旺")
    private String ww;

    @Desc("店铺简介")
    private String description;

    @Desc("主营商品")
    private String zy;

    /**
     * The second-level domain is held as one String with no format check here.
     */
    @Desc("店铺二级域名")
    private String domain;

    @Desc("店铺当前主题")
    private String theme;

    @Desc("店铺印章")
    private String stamp;

    @Desc("打印订单页面下方说明文字")
    private String printDesc;

    /**
     * preSales and afterSales are free-form Strings; no structure within them is parsed here.
     */
    @Desc("售前客服")
    private String preSales;

    @Desc("售后客服")
    private String afterSales;

    @Desc("工作时间")
    private String workingTime;

    /**
     * Per its description, this is a combination of courier IDs in one String. No separator is
     * defined here, so producer and consumer must agree on one.
     */
    @Desc("快递公司ID的组合")
    private String express;

    /**
     * Stored as a String rather than image bytes, as is businessLicenseImage.
     */
    @Desc("证件照正面上传")
    private String idNumberImage;

    @Desc("营业执照上传")
    private String businessLicenseImage;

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

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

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

    @Override
    public String toString() {
        // Concatenation turns a null String into 'null' inside the quotes, so a null field and one
        // holding the text null print alike. id is printed without quotes.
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
