/*
 * Carries the criteria for a store search: plain filter values, bounds on creation and closing
 * dates, a list of store ids, and Boolean switches asking for related data such as area, owner
 * member, classes and store grade to be loaded. Every field starts null unless a constructor sets
 * it, and each getter returns exactly what was stored, so an unset switch reads as null, not
 * false. Text filters add an Operator value giving wildcard placement, while the Ignore mark sits
 * on the id list, the date bounds, the class fields and the load switches, among others. The
 * two-argument constructor may also set the cache flag inherited from ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.enums.StoreStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

/**
 * Apart from the three constructors, the class is filled entirely through setters; it holds no
 * logic beyond storing values and formatting them in toString.
 */
public class QueryStoreEvt extends ServiceQueryEvt {
    /**
     * 是否加载满送和优惠券信息
     */
    @Ignore
    @Desc("是否加载满送和优惠券信息")
    private Boolean LoadMangsongAndVoucher;
    /**
     * id
     */
    @Desc("id")
    private Long id;
    /**
     * 城市编码
     */
    @Desc("城市编码")
    @Operator("like%")
    private String cityCode;
    /**
     * 店铺ids
     */
    @Ignore
    @Desc("店铺ids")
    private Long[] ids;
    /**
     * name
     */
    @Desc("店铺名称")
    @Operator("%like%")
    private String name;
    /**
     * 店主卖家用户名
     */
    @Desc("店主卖家用户名")
    @Operator("%like%")
    private String sellerName;
    /**
     * 店铺公司名称
     */
    @Operator("%like%")
    @Desc("店铺公司名称")
    private String companyName;
    /**
     * auth
     */
    @Desc("店铺认证")
    private Boolean auth;
    /**
     * 分类Id
     */
    @Ignore
    @Desc("分类Id")
    private String classId;
    /**
     * 自定义分类Id
     */
    @Ignore
    @Desc("自定义分类Id")
    private Long customClassId;
    /**
     * 分类名称
     */
    @Ignore
    @Desc("分类名称")
    @Operator("%like%")
    private String className;
    /**
     * 是否推荐商品
     */
    @Ignore
    @Desc("是否推荐商品")
    private Boolean showGoods;
    /**
     * selfOperation
     */
    @Desc("是否自营店铺")
    private Boolean selfOperation;
    /**
     * gradeId
     */
    @Desc("店铺等级")
    private Long gradeId;
    /**
     * 店铺最大创建时间
     */
    @Ignore
    @Desc("店铺最大创建时间")
    private Date maxAddTime;
    /**
     * 店铺最小创建时间
     */
    @Ignore
    @Desc("店铺最小创建时间")
    private Date minAddTime;
    /**
     * 是否正常经营
     */
    @Desc("是否正常经营")
    private Boolean businessOpened;
    /**
     * 是否推荐
     */
    @Desc("是否推荐")
    private Boolean recommend;
    /**
     * 推荐级别
     */
    @Desc("推荐级别")
    private Integer recommendLevel;
    /**
     * 来自我的收藏（会员ID）
     */
    @Ignore
    @Desc("来自我的收藏（会员ID）")
    private Long fromFavorites;
    /**
     * 店主会员ID
     */
    @Desc("店主会员ID")
    private Long memberId;
    /**
     * 店铺全名
     */
    @Ignore
    @Desc("店铺全名")
    private String fullName;
    /**
     * 店铺状态
     */
    @Desc("店铺状态")
    private StoreStatus status;
    /**
     * 是否已开通（包括关闭和开启状态）
     */
    @Ignore
    @Desc("是否已开通（包括关闭和开启状态）")
    private Boolean opened;
    /**
     * 店铺最小关闭时间
     */
    @Ignore
    @Desc("店铺最小关闭时间")
    private Date minEndTime;
    /**
     * 店铺最大关闭时间
     */
    @Ignore
    @Desc("店铺最大关闭时间")
    private Date maxEndTime;
    /**
     * printDevId
     */
    @Desc("打印机编号")
    private String printDevId;
    /**
     * 地区id
     */
    @Desc("地区id")
    private String area;
    /**
     * 详细地区
     */
    @Operator("%like%")
    @Desc("详细地区")
    private String address;
    /**
     * 所在位置
     */
    @Desc("所在位置")
    @Operator("%like%")
    private String position;
    /**
     * 所在地区
     */
    @Desc("所在地区")
    @Operator("%like%")
    private String areaInfo;
    /**
     * 电话号码
     */
    @Desc("电话号码")
    @Operator("%like%")
    private String tel;
    /**
     * 是否可转售商品
     */
    @Desc("是否可转售商品")
    private Boolean resale;
    /**
     * 是否加载地区
     */
    @Ignore
    @Desc("是否加载地区")
    private Boolean loadArea;
    /**
     * 是否加载店主
     */
    @Ignore
    @Desc("是否加载店主")
    private Boolean loadMember;
    /**
     * 是否加载1级分类
     */
    @Ignore
    @Desc("是否加载1级分类")
    private Boolean loadClass1;
    /**
     * 是否加载2级分类
     */
    @Ignore
    @Desc("是否加载2级分类")
    private Boolean loadClass2;
    /**
     * 是否加载拓展信息
     */
    @Ignore
    @Desc("是否加载拓展信息")
    private Boolean loadExt;

    /**
     * 是否加载分类
     */
    @Ignore
    @Desc("是否加载分类")
    private Boolean loadClasses;

    /**
     * loadStoreGrade
     */
    @Ignore
    @Desc("是否加载店铺等级")
    private Boolean loadStoreGrade;

    /**
     * Returns the LoadMangsongAndVoucher switch as stored, which is null when it was never set; a
     * caller unboxing it to boolean would get a NullPointerException in that case.
     */
    public Boolean getLoadMangsongAndVoucher() {
        return LoadMangsongAndVoucher;
    }

    /**
     * The field name starts upper-case and the parameter lower-case, so this bare assignment
     * reaches the field even without this.
     */
    public void setLoadMangsongAndVoucher(Boolean loadMangsongAndVoucher) {
        LoadMangsongAndVoucher = loadMangsongAndVoucher;
    }

    /**
     * showGoods carries the Ignore mark and, like the other Boolean switches here, has no default,
     * so it stays null until setShowGoods runs.
     */
    public Boolean getShowGoods() {
        return showGoods;
    }

    public void setShowGoods(Boolean showGoods) {
        this.showGoods = showGoods;
    }

    /**
     * Leaves id and every other criterion null; only values set afterwards through setters are
     * carried.
     */
    public QueryStoreEvt() {
    }

    /**
     * Sets only id; all other fields, including the inherited cache flag, keep their defaults.
     */
    public QueryStoreEvt(Long id) {
        this.id = id;
    }

    /**
     * Sets id, then passes fromCache to the inherited setter; for example (5L, false) sets both,
     * while (5L, null) ends up the same as new QueryStoreEvt(5L).
     */
    public QueryStoreEvt(Long id, Boolean fromCache) {
        this.id = id;
        // Only a non-null argument reaches setFromCache, so null leaves the inherited flag as
        // ServiceQueryEvt initialised it.
        if(fromCache != null)
        setFromCache(fromCache);
    }

    /**
     * 获取id
     *
     * @return id
     */
    public Long getId() {
        // id is a single Long; several stores go through ids instead, and the two are stored
        // independently.
        return this.id;
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * 获取城市编码
     *
     * @return 城市编码
     */
    public String getCityCode() {
        // The Operator value like% on cityCode puts the wildcard only after the value, unlike the
        // %like% used on name and the other text fields.
        return this.cityCode;
    }

    /**
     * 设置城市编码
     *
     * @param cityCode 城市编码
     */
    public void setCityCode(String cityCode) {
        // Stores the code as passed; it is not trimmed or checked here.
        this.cityCode = cityCode;
    }

    /**
     * 获取店铺ids
     *
     * @return 店铺ids
     */
    public Long[] getIds() {
        // Returns the same array reference given to setIds, not a copy, so later changes to that
        // array show here; null stays null.
        return this.ids;
    }

    /**
     * 设置店铺ids
     *
     * @param ids 店铺ids
     */
    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    /**
     * 获取name
     *
     * @return name
     */
    public String getName() {
        // name, sellerName, companyName, className, address, position, areaInfo and tel all carry
        // %like%, a wildcard on both sides of the value.
        return this.name;
    }

    /**
     * 设置name
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取auth
     *
     * @return auth
     */
    public Boolean getAuth() {
        // auth has neither an Operator nor an Ignore mark, like selfOperation, gradeId, memberId,
        // status and recommend.
        return this.auth;
    }

    /**
     * 设置auth
     *
     * @param auth auth
     */
    public void setAuth(Boolean auth) {
        this.auth = auth;
    }

    /**
     * classId is a String while customClassId is a Long; both carry the Ignore mark and are set
     * separately.
     */
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * 获取selfOperation
     *
     * @return selfOperation
     */
    public Boolean getSelfOperation() {
        return this.selfOperation;
    }

    /**
     * 设置selfOperation
     *
     * @param selfOperation selfOperation
     */
    public void setSelfOperation(Boolean selfOperation) {
        this.selfOperation = selfOperation;
    }

    /**
     * 获取gradeId
     *
     * @return gradeId
     */
    public Long getGradeId() {
        return this.gradeId;
    }

    /**
     * 设置gradeId
     *
     * @param gradeId gradeId
     */
    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * memberId and fromFavorites both hold Long member ids but are separate fields; memberId has
     * no Ignore mark, while fromFavorites has one.
     */
    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * 获取area
     *
     * @return area
     */
    public String getArea() {
        // area carries no Operator value, unlike cityCode, address, position and areaInfo, which
        // each have one.
        return this.area;
    }

    /**
     * 设置area
     *
     * @param area area
     */
    public void setArea(String area) {
        this.area = area;
    }

    /**
     * loadArea, like each load switch, is a Boolean whose null and false are distinct stored
     * values.
     */
    public Boolean getLoadArea() {
        return loadArea;
    }

    public void setLoadArea(Boolean loadArea) {
        this.loadArea = loadArea;
    }

    /**
     * 获取address
     *
     * @return address
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * 设置address
     *
     * @param address address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * 获取telephone
     *
     * @return telephone
     */
    public String getTel() {
        return this.tel;
    }

    /**
     * 设置telephone
     *
     * @param tel telephone
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * status holds a StoreStatus constant and opened a separate Boolean; the two are stored
     * independently and nothing here keeps them in step.
     */
    public StoreStatus getStatus() {
        return status;
    }

    public void setStatus(StoreStatus status) {
        this.status = status;
    }

    public Boolean getOpened() {
        return opened;
    }

    public void setOpened(Boolean opened) {
        this.opened = opened;
    }

    /**
     * 获取minAddTime
     *
     * @return minAddTime
     */
    public Date getMinAddTime() {
        // minAddTime and maxAddTime are independent fields; nothing here checks that the minimum
        // is not after the maximum or that both are given.
        return this.minAddTime;
    }

    /**
     * 设置minAddTime
     *
     * @param minAddTime minAddTime
     */
    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    /**
     * 获取maxAddTime
     *
     * @return maxAddTime
     */
    public Date getMaxAddTime() {
        return this.maxAddTime;
    }

    /**
     * 设置maxAddTime
     *
     * @param maxAddTime maxAddTime
     */
    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    /**
     * 获取minEndTime
     *
     * @return minEndTime
     */
    public Date getMinEndTime() {
        // minEndTime and maxEndTime follow the same pattern as the creation-time pair, each stored
        // as given.
        return this.minEndTime;
    }

    /**
     * 设置minEndTime
     *
     * @param minEndTime minEndTime
     */
    public void setMinEndTime(Date minEndTime) {
        this.minEndTime = minEndTime;
    }

    /**
     * 获取maxEndTime
     *
     * @return maxEndTime
     */
    public Date getMaxEndTime() {
        return this.maxEndTime;
    }

    /**
     * 设置maxEndTime
     *
     * @param maxEndTime maxEndTime
     */
    public void setMaxEndTime(Date maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

    /**
     * 获取recommend
     *
     * @return recommend
     */
    public Boolean getRecommend() {
        return this.recommend;
    }

    /**
     * 设置recommend
     *
     * @param recommend recommend
     */
    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * 获取recommendLevel
     *
     * @return recommendLevel
     */
    public Integer getRecommendLevel() {
        // recommendLevel is an Integer beside the Boolean recommend; either can be set without the
        // other.
        return this.recommendLevel;
    }

    /**
     * 设置recommendLevel
     *
     * @param recommendLevel recommendLevel
     */
    public void setRecommendLevel(Integer recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    public Boolean getLoadMember() {
        return loadMember;
    }

    public void setLoadMember(Boolean loadMember) {
        this.loadMember = loadMember;
    }

    /**
     * loadStoreGrade is printed next to gradeId in toString, though the two fields are
     * independent.
     */
    public Boolean getLoadStoreGrade() {
        return loadStoreGrade;
    }

    public void setLoadStoreGrade(Boolean loadStoreGrade) {
        this.loadStoreGrade = loadStoreGrade;
    }

    /**
     * fromFavorites is a Long, not a Boolean switch; null leaves it unset.
     */
    public Long getFromFavorites() {
        return fromFavorites;
    }

    public void setFromFavorites(Long fromFavorites) {
        this.fromFavorites = fromFavorites;
    }

    /**
     * loadClasses, loadClass1 and loadClass2 are three separate switches; setting one leaves the
     * others untouched.
     */
    public Boolean getLoadClasses() {
        return loadClasses;
    }

    public void setLoadClasses(Boolean loadClasses) {
        this.loadClasses = loadClasses;
    }

    public Boolean getLoadClass1() {
        return loadClass1;
    }

    public void setLoadClass1(Boolean loadClass1) {
        this.loadClass1 = loadClass1;
    }

    public Boolean getLoadClass2() {
        return loadClass2;
    }

    public void setLoadClass2(Boolean loadClass2) {
        this.loadClass2 = loadClass2;
    }

    public Boolean getLoadExt() {
        return loadExt;
    }

    public void setLoadExt(Boolean loadExt) {
        this.loadExt = loadExt;
    }

    /**
     * fullName carries the Ignore mark and no Operator, while name carries %like%, so the two are
     * held apart.
     */
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * 获取printDevId
     *
     * @return printDevId
     */
    public String getPrintDevId() {
        // printDevId, businessOpened and resale have no Ignore mark and no Operator value.
        return this.printDevId;
    }

    /**
     * 设置printDevId
     *
     * @param printDevId printDevId
     */
    public void setPrintDevId(String printDevId) {
        this.printDevId = printDevId;
    }

    public Boolean getBusinessOpened() {
        return businessOpened;
    }

    public void setBusinessOpened(Boolean businessOpened) {
        this.businessOpened = businessOpened;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Long getCustomClassId() {
        return customClassId;
    }

    public void setCustomClassId(Long customClassId) {
        this.customClassId = customClassId;
    }

    /**
     * resale is a Boolean filter without Ignore, unlike the loadResale switch in
     * QueryStoreGoodsEvt.
     */
    public Boolean getResale() {
        return resale;
    }

    public void setResale(Boolean resale) {
        this.resale = resale;
    }

    /**
     * Lists all forty fields declared here, grouped by topic rather than in declaration order;
     * state held in ServiceQueryEvt is left out because super.toString is not called.
     */
    @Override
    public String toString() {
        // String fields print inside single quotes, so a null name shows as name='null'; ids goes
        // through Arrays.toString, so {3L, 7L} prints ids=[3, 7] and a null array prints ids=null;
        // Dates print via Date.toString.
        return "QueryStoreEvt{" +
                "id=" + id +
                ", cityCode='" + cityCode + '\'' +
                ", ids=" + Arrays.toString(ids) +
                ", LoadMangsongAndVoucher=" + LoadMangsongAndVoucher +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", customClassId=" + customClassId +
                ", showGoods=" + showGoods +
                ", name='" + name + '\'' +
                ", fullName='" + fullName + '\'' +
                ", auth=" + auth +
                ", selfOperation=" + selfOperation +
                ", gradeId=" + gradeId +
                ", loadStoreGrade=" + loadStoreGrade +
                ", memberId=" + memberId +
                ", loadMember=" + loadMember +
                ", sellerName='" + sellerName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", area='" + area + '\'' +
                ", loadArea=" + loadArea +
                ", address='" + address + '\'' +
                ", position='" + position + '\'' +
                ", areaInfo='" + areaInfo + '\'' +
                ", tel='" + tel + '\'' +
                ", status=" + status +
                ", opened=" + opened +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", minEndTime=" + minEndTime +
                ", maxEndTime=" + maxEndTime +
                ", recommend=" + recommend +
                ", recommendLevel=" + recommendLevel +
                ", fromFavorites=" + fromFavorites +
                ", loadClasses=" + loadClasses +
                ", loadClass1=" + loadClass1 +
                ", loadClass2=" + loadClass2 +
                ", loadExt=" + loadExt +
                ", printDevId='" + printDevId + '\'' +
                ", businessOpened=" + businessOpened +
                ", resale=" + resale +
                '}';
    }
}
