/*
 * Holds one store's record together with data loaded alongside it: the owner member, grade,
 * category list, area objects, goods, vouchers and the mansong promotion with its rule. Most
 * members are plain accessors, but three getters compute their results. getCollect adds an offset
 * seeded by id to the stored favourite count. getWhetherBusiness combines the opened flag with the
 * status, and getComprehensiveScore averages the three rating scores. Identity rests on id alone
 * through equals and hashCode, and toString prints stored field values rather than getter results.
 */
package com.mivevan.jiannong.service.provide.store.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.enums.StoreStatus;
import com.mivevan.jiannong.service.common.annotation.ExportItem;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.marketing.info.MansongInfo;
import com.mivevan.jiannong.service.provide.marketing.info.MansongRuleInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 门店信息
 */
@Desc("店铺信息")
public class StoreInfo implements Serializable {

    /**商品列表*/
    @Ignore
    @Desc("商品列表")
    private List<GoodsInfo> goodsInfoList;

    /**是否推荐商品*/
    @Ignore
    @Desc("是否推荐商品")
    private Boolean showGoods;

    /**优惠券信息*/
    @Ignore
    @Desc("优惠券信息")
    private List<VoucherInfo> voucherInfos;

    /**满送信息*/
    @Ignore
    @Desc("满送信息")
    private MansongInfo mansongInfo;

    /**满送规则*/
    @Ignore
    @Desc("满送规则")
    private MansongRuleInfo rule;

    /**分类名称*/
    @Ignore
    @Operator("%like%")
    @Desc("分类名称")
    private String className;

    /**分类Id*/
    @Ignore
    @Desc("分类Id")
    private String classId;

    /**扩展信息*/
    @Ignore
    @Desc("扩展信息")
    private StoreExtInfo storeExtInfo;

    /**id**/
    @ExportItem(sort = 12,value = "店铺ID")
    @Desc("id")
    private Long id;

    /**店铺名称**/
    @ExportItem(sort = 1,value = "店铺名称")
    @Desc("店铺名称")
    private String name;

    /**店铺logo*/
    @ExportItem(sort = 4,value = "店铺logo")
    @Desc("店铺logo")
    private String logo;

    /**店铺认证*/
    @Desc("店铺认证")
    private Boolean auth;

    /**是否自营店铺*/
    @Desc("是否自营店铺")
    private Boolean selfOperation;

    /**店铺等级*/
    @Desc("店铺等级")
    private Long gradeId;

    /**店铺等级*/
    @Ignore
    @ExportItem(sort = 5,value = "店铺等级")
    @Desc("店铺等级")
    private StoreGradeInfo storeGradeInfo;

    /**店主会员ID*/
    @Desc("店主会员ID")
    private Long memberId;

    /**店主会员*/
    @Ignore
    @ExportItem(sort = 3,value = "店主账号")
    @Desc("店主会员")
    private MemberInfo memberInfo;

    /**店主卖家用户名*/
    @Desc("店主卖家用户名")
    private String sellerName;

    /**店铺收藏数量*/
    @Desc("店铺收藏数量")
    private Integer collect=0;

    /**公司名称*/
    @Desc("店铺公司名称")
    private String companyName;

    /**地区id*/
    @Desc("地区id")
    private String area;

    /**地区内容*/
    @ExportItem(sort = 9,value = "所在地区")
    @Desc("地区内容")
    private String areaInfo;

    /**地区对象*/
    @Ignore
    @Desc("地区")
    private AreaInfo areainfo;

    /**详细地区*/
    @ExportItem(sort = 10,value = "详细地址")
    @Desc("详细地区")
    private String address;

    /**所在位置*/
    @Desc("所在位置")
    private String position;

    /**
     * Postal code, kept as a string with no format check here, so any leading zeros survive.
     */
    @Desc("邮政编码")
    private String zip;

    /**电话号码*/
    @ExportItem(sort = 11,value = "电话号码")
    @Desc("电话号码")
    private String tel;

    /**店铺状态*/
    @ExportItem(sort = 8,value = "状态")
    @Desc("店铺状态")
    private StoreStatus status;

    /**店铺关闭原因*/
    @Desc("店铺关闭原因")
    private String closeCause;

    @Desc("店铺关闭原因")
    private Integer sort;

    @ExportItem(sort = 6,value = "开店时间")
    @Desc("店铺时间")
    private Date addTime;

    /**
     * Expiry time, exported under the 到期时间 label; no code in this class compares it with the
     * current time.
     */
    @ExportItem(sort = 7,value = "到期时间")
    @Desc("店铺关闭时间")
    private Date endTime;

    /**
     * Recommendation flag; recommendLevel below is stored independently, and nothing in this class
     * ties the two together.
     */
    @Desc("是否推荐")
    private Boolean recommend;
    /**
     * Recommendation level, a nullable Integer with no range enforced here.
     */
    @Desc("推荐级别")
    private Integer recommendLevel;
    /**店铺信用*/
    @Desc("店铺信用")
    private Integer credit;

    /**店铺好评率*/
    @Desc("店铺好评率")
    private Float praiseRate;

    /**描述相符度分数*/
    @Desc("描述相符度分数")
    private Float desccredit;

    /**服务态度分数*/
    @Desc("服务态度分数")
    private Float serviceCredit;

    /**
     * Delivery-speed score, one of the three inputs that getComprehensiveScore averages.
     */
    @Desc("发货速度分数")
    /**发货速度分数**/
    private Float deliveryCredit;

    /**店铺销量**/
    @Desc("店铺销量")
    private Integer sales;

    /**评价数**/
    @Desc("评价数")
    private Integer evaluationCount;

    /**起送金额**/
    @Desc("起送金额")
    private Integer startPrice;

    /**免运费**/
    @Desc("免运费")
    private Integer freePrice;

    /**
     * Stock alarm threshold as stored; no code in this class compares it with any stock value.
     */
    @Desc("库存警报")
    private Integer storageAlarm;

    /**
     * Longitude and latitude are boxed Doubles, so either may be null when no position has been
     * set.
     */
    @Desc("位置-经度")
    private Double longitude;

    @Desc("位置-纬度")
    private Double latitude;

    @Desc("标签")
    private String tag;

    /**
     * Print device identifier, stored as given and only read back or printed by toString.
     */
    @Desc("打印设备号")
    private String printDevId;

    /**
     * Open flag used by getWhetherBusiness, which treats only Boolean.TRUE as open, so null counts
     * as closed.
     */
    @Desc("是否正常经营")
    private Boolean businessOpened;
    /**店铺分类**/
    @Ignore
    @ExportItem(sort = 2,value = "经营类目")
    @Desc("店铺分类")
    private List<StoreClassInfo> classes;

    /**银行卡号码**/
    @Desc("银行卡号")
    private String bankCard;

    /**
     * Commission ratio as a whole number, 0 to 100 per its description; nothing in this class
     * checks the range.
     */
    @Desc("手续费比例(0-100)")
    private Integer commisRate;

    /**距离**/
    @Ignore
    @Desc("距离（米）")
    private Double distance;

    /**距离描述**/
    @Ignore
    @Desc("距离描述")
    private String distanceDesc;

    /**
     * Sales region kept as a single string. tradeAreaList below holds AreaInfo objects and is not
     * filled from this string by any code here.
     */
    @Desc("销售区域")
    private String tradeArea;

    @Ignore
    @Desc("销售区域信息列表")
    private List<AreaInfo> tradeAreaList;

    /**
     * Whether the store may resell goods; toString wraps this Boolean in quotes like a string
     * field.
     */
    @Desc("是否可转售商品")
    private Boolean resale;

    /**
     * Leaves every field null except collect, which starts at 0 from its initializer.
     */
    public StoreInfo() {
    }

    /**
     * Builds a store carrying only its id, which is enough for equals and hashCode because they
     * compare id alone.
     */
    public StoreInfo(Long id) {
        this.id = id;
    }

    public List<GoodsInfo> getGoodsInfoList() {
        return goodsInfoList;
    }

    public void setGoodsInfoList(List<GoodsInfo> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    public Boolean getShowGoods() {
        return showGoods;
    }

    public void setShowGoods(Boolean showGoods) {
        this.showGoods = showGoods;
    }

    public MansongRuleInfo getRule() {
        return rule;
    }

    public void setRule(MansongRuleInfo rule) {
        this.rule = rule;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Boolean getAuth() {
        return auth;
    }

    public void setAuth(Boolean auth) {
        this.auth = auth;
    }

    public Boolean getSelfOperation() {
        return selfOperation;
    }

    public void setSelfOperation(Boolean selfOperation) {
        this.selfOperation = selfOperation;
    }

    /**
     * gradeId holds the grade key, while the loaded grade object sits separately in
     * storeGradeInfo. Setting one does not update the other.
     */
    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    /**
     * Returns the AreaInfo object, whereas getAreaInfo above returns the text area description.
     * The two getter names differ only in letter case.
     */
    public AreaInfo getAreainfo() {
        return areainfo;
    }

    public void setAreainfo(AreaInfo areainfo) {
        this.areainfo = areainfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public StoreStatus getStatus() {
        return status;
    }

    public void setStatus(StoreStatus status) {
        this.status = status;
    }

    public String getCloseCause() {
        return closeCause;
    }

    public void setCloseCause(String closeCause) {
        this.closeCause = closeCause;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public Integer getRecommendLevel() {
        return recommendLevel;
    }

    public void setRecommendLevel(Integer recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    public Integer getCredit() {
        return credit;
    }

    public void setCredit(Integer credit) {
        this.credit = credit;
    }

    public Float getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(Float praiseRate) {
        this.praiseRate = praiseRate;
    }

    public Float getDesccredit() {
        return desccredit;
    }

    public void setDesccredit(Float desccredit) {
        this.desccredit = desccredit;
    }

    public Float getServiceCredit() {
        return serviceCredit;
    }

    public void setServiceCredit(Float serviceCredit) {
        this.serviceCredit = serviceCredit;
    }

    public Float getDeliveryCredit() {
        return deliveryCredit;
    }

    public void setDeliveryCredit(Float deliveryCredit) {
        this.deliveryCredit = deliveryCredit;
    }

    /**
     * Returns the stored favourite count plus an offset derived from id. A null count is first
     * replaced by 0 in the field itself, so this getter writes state.
     */
    public Integer getCollect() {
        if (collect == null) {
            collect = 0;
        }
        // A store with a null id has no seed for the offset, so it gets the stored count
        // unchanged.
        if (id == null) {
            return collect;
        }
        // Each term builds a fresh Random with the same id seed and takes its first value, so the
        // offset is fixed for a given id. nextInt(4)*100 gives 0, 100, 200 or 300, nextInt(100)
        // gives 0 to 99, and nextInt(3) gives 0 to 2, so the total is at most 401. A count read
        // here and passed back to setCollect keeps that offset, and the next read adds it again.
        return collect + new Random(id).nextInt(4) * 100 + new Random(id).nextInt(100) + new Random(id).nextInt(3);
    }

    /**
     * Stores the raw count; getCollect adds the id offset on the way out, while toString prints
     * this raw value.
     */
    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public Integer getEvaluationCount() {
        return evaluationCount;
    }

    public void setEvaluationCount(Integer evaluationCount) {
        this.evaluationCount = evaluationCount;
    }

    public Integer getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(Integer startPrice) {
        this.startPrice = startPrice;
    }

    public Integer getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(Integer freePrice) {
        this.freePrice = freePrice;
    }

    public Integer getStorageAlarm() {
        return storageAlarm;
    }

    public void setStorageAlarm(Integer storageAlarm) {
        this.storageAlarm = storageAlarm;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * memberInfo is the loaded owner record and memberId its key; setting one does not update the
     * other.
     */
    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public StoreGradeInfo getStoreGradeInfo() {
        return storeGradeInfo;
    }

    public void setStoreGradeInfo(StoreGradeInfo storeGradeInfo) {
        this.storeGradeInfo = storeGradeInfo;
    }

    /**
     * Returns the field's own list, so changes made through the returned list show up in this
     * store.
     */
    public List<StoreClassInfo> getClasses() {
        return classes;
    }

    public void setClasses(List<StoreClassInfo> classes) {
        this.classes = classes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPrintDevId() {
        return printDevId;
    }

    public void setPrintDevId(String printDevId) {
        this.printDevId = printDevId;
    }

    public Boolean getBusinessOpened() {
        return businessOpened;
    }

    public void setBusinessOpened(Boolean businessOpened) {
        this.businessOpened = businessOpened;
    }

    public StoreExtInfo getStoreExtInfo() {
        return storeExtInfo;
    }

    public void setStoreExtInfo(StoreExtInfo storeExtInfo) {
        this.storeExtInfo = storeExtInfo;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public Integer getCommisRate() {
        return commisRate;
    }

    public void setCommisRate(Integer commisRate) {
        this.commisRate = commisRate;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<VoucherInfo> getVoucherInfos() {
        return voucherInfos;
    }

    public void setVoucherInfos(List<VoucherInfo> voucherInfos) {
        this.voucherInfos = voucherInfos;
    }

    public MansongInfo getMansongInfo() {
        return mansongInfo;
    }

    public void setMansongInfo(MansongInfo mansongInfo) {
        this.mansongInfo = mansongInfo;
    }

    public String getTradeArea() {
        return tradeArea;
    }

    public void setTradeArea(String tradeArea) {
        this.tradeArea = tradeArea;
    }

    public List<AreaInfo> getTradeAreaList() {
        return tradeAreaList;
    }

    public void setTradeAreaList(List<AreaInfo> tradeAreaList) {
        this.tradeAreaList = tradeAreaList;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getDistanceDesc() {
        return distanceDesc;
    }

    public void setDistanceDesc(String distanceDesc) {
        this.distanceDesc = distanceDesc;
    }

    public Boolean getResale() {
        return resale;
    }

    public void setResale(Boolean resale) {
        this.resale = resale;
    }

    /**
     * True only when businessOpened is Boolean.TRUE and status equals StoreStatus.NORMAL. A null
     * in either field yields false without throwing, since both checks call equals on the
     * constant.
     */
    public boolean getWhetherBusiness() {
        return Boolean.TRUE.equals(getBusinessOpened()) && StoreStatus.NORMAL.equals(getStatus()) ? true : false;
    }

    /**
     * Averages the service, delivery and description scores, counting a null score as 0 while
     * still dividing by 3. Example: service 4.5, delivery 5.0 and description null give (4.5 + 5.0
     * + 0) / 3, about 3.17.
     */
    public Float getComprehensiveScore(){
        Float serviceCr = this.serviceCredit == null ? 0f : this.serviceCredit;
        Float deliveryCr = this.deliveryCredit == null ? 0f : this.deliveryCredit;
        Float desc = this.desccredit == null ? 0f : this.desccredit;
        return (serviceCr + deliveryCr + desc) / 3;
    }

    /**
     * Two stores are equal when their ids match, including when both ids are null. The getClass
     * comparison means an instance of a subclass never equals a plain StoreInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreInfo storeInfo = (StoreInfo) o;

        return id != null ? id.equals(storeInfo.id) : storeInfo.id == null;

    }

    /**
     * Hash from id alone, or 0 for a null id, which matches equals so stores can key hash-based
     * collections by id.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Prints stored fields, so collect appears without the getCollect offset. Nested storeExtInfo,
     * storeGradeInfo, classes and rule print through their own toString. goodsInfoList,
     * voucherInfos, mansongInfo, memberInfo, areainfo and tradeAreaList are left out.
     */
    @Override
    public String toString() {
        return "StoreInfo{" +
                "id=" + id +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", showGoods=" + showGoods +
                ", storeExtInfo=" + storeExtInfo +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", auth=" + auth +
                ", selfOperation=" + selfOperation +
                ", gradeId=" + gradeId +
                ", storeGradeInfo=" + storeGradeInfo +
                ", memberId=" + memberId +
                ", sellerName='" + sellerName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", area='" + area + '\'' +
                ", areaInfo='" + areaInfo + '\'' +
                ", address='" + address + '\'' +
                ", position='" + position + '\'' +
                ", zip='" + zip + '\'' +
                ", tel='" + tel + '\'' +
                ", status=" + status +
                ", closeCause='" + closeCause + '\'' +
                ", sort=" + sort +
                ", addTime=" + addTime +
                ", endTime=" + endTime +
                ", recommend=" + recommend +
                ", recommendLevel=" + recommendLevel +
                ", credit=" + credit +
                ", praiseRate=" + praiseRate +
                ", desccredit=" + desccredit +
                ", serviceCredit=" + serviceCredit +
                ", deliveryCredit=" + deliveryCredit +
                ", collect=" + collect +
                ", sales=" + sales +
                ", evaluationCount=" + evaluationCount +
                ", startPrice=" + startPrice +
                ", freePrice=" + freePrice +
                ", storageAlarm=" + storageAlarm +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", tag='" + tag + '\'' +
                ", printDevId='" + printDevId + '\'' +
                ", businessOpened=" + businessOpened +
                ", classes=" + classes +
                ", rule=" + rule +
                ", bankCard='" + bankCard + '\'' +
                ", commisRate=" + commisRate +
                ", distance=" + distance +
                ", distanceDesc='" + distanceDesc + '\'' +
                ", tradeArea='" + tradeArea + '\'' +
                ", resale='" + resale + '\'' +
                '}';
    }
}
