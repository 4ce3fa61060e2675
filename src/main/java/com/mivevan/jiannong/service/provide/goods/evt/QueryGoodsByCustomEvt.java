/*
 * Holds the criteria for a custom goods query as a ServiceQueryEvt subclass, one private field per
 * criterion with a plain getter and setter. Many fields carry annotations that name a property
 * path and a comparison, such as "store.area", "classId", "id" or "price". The location, keyword,
 * store and resale fields are marked @Ignore instead. Callers fill the fields through the setters,
 * then can use hasFilterSearch to ask whether a price bound was given, and toString to render
 * every field for logging.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.enums.GoodsVerify;
import com.mivevan.jiannong.enums.VirtualCode;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

@Desc("查询商品by自定义条件")
public class QueryGoodsByCustomEvt extends ServiceQueryEvt {

    @Desc("商品类型")
    private BuyType buyType;

    /**
     * Both prefix and suffix are spelled out here, with an empty prefix and a "%" suffix, and the
     * value points at the nested path "store.area" rather than at a field of the goods itself.
     */
    @Like(prefix = "",suffix = "%",value = "store.area")
    @Desc("城市编码")
    private String cityCode;

    /**
     * Unlike cityCode, only the suffix and target are given, so the prefix is left to the
     * annotation's default.
     */
    @Like(suffix = "%",value = "classId")
    @Desc("分类")
    private String classId;

    /**
     * Latitude and longitude are boxed Doubles, so each stays null until set, and neither is tied
     * to a property by annotation.
     */
    @Ignore
    @Desc("位置-纬度")
    private Double latitude;

    @Ignore
    @Desc("位置-经度")
    private Double longitude;

    @Lte(value = "id")
    @Desc("查询到最大id")
    private Long maxId;

    /**
     * maxPrice and minPrice form the same kind of pair on "price", and they are the only two
     * fields hasFilterSearch looks at.
     */
    @Lte("price")
    @Desc("最大价格")
    private Double maxPrice;

    @Gte(value = "id")
    @Desc("查询到最小id")
    private Long minId;
    @Gte("price")
    @Desc("最小价格")
    private Double minPrice;
    @Ignore
    @Desc("查询关键字")
    private String queryKeyWord;

    @Desc("是否自营")
    private Boolean selfOperation;

    @Like
    @Desc("商品编号")
    private String serial;

    @Desc("商品状态")
    private GoodsStatus status;

    @Ignore
    @Desc("店铺id")
    private Long storeId;

    @Desc("商品审核状态")
    private GoodsVerify verify;

    @Desc("虚拟商品类型")
    private VirtualCode virtualCode;

    /**
     * This is the only field given an initial value, so a request that never calls setLoadResale
     * reports true, while an explicit setLoadResale(null) leaves it null.
     */
    @Ignore
    @Desc("是否加载转售的商品")
    private Boolean loadResale = true;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public GoodsStatus getStatus() {
        return status;
    }

    public void setStatus(GoodsStatus status) {
        this.status = status;
    }

    public Boolean getSelfOperation() {
        return selfOperation;
    }

    public void setSelfOperation(Boolean selfOperation) {
        this.selfOperation = selfOperation;
    }

    public GoodsVerify getVerify() {
        return verify;
    }

    public void setVerify(GoodsVerify verify) {
        this.verify = verify;
    }


    public Long getMaxId() {
        return maxId;
    }

    public void setMaxId(Long maxId) {
        this.maxId = maxId;
    }

    public Long getMinId() {
        return minId;
    }

    public void setMinId(Long minId) {
        this.minId = minId;
    }

    public String getQueryKeyWord() {
        return queryKeyWord;
    }

    public void setQueryKeyWord(String queryKeyWord) {
        this.queryKeyWord = queryKeyWord;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public VirtualCode getVirtualCode() {
        return virtualCode;
    }

    public void setVirtualCode(VirtualCode virtualCode) {
        this.virtualCode = virtualCode;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public Boolean getLoadResale() {
        return loadResale;
    }

    public void setLoadResale(Boolean loadResale) {
        this.loadResale = loadResale;
    }

    /**
     * Returns true as soon as either price bound is non-null: with minPrice 10.0 and maxPrice null
     * the result is true, and with both null it is false even when classId or cityCode is set.
     */
    public boolean hasFilterSearch(){
        return minPrice != null || maxPrice != null;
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

    @Override
    public String toString() {
        // Every declared field of this class is printed, in an order different from the
        // declarations, and fields inherited from ServiceQueryEvt are left out. String fields are
        // wrapped in single quotes, so a null cityCode prints as cityCode='null'.
        return "QueryGoodsByCustomEvt{" +
            "cityCode='" + cityCode + '\'' +
            ", status=" + status +
            ", verify=" + verify +
            ", selfOperation=" + selfOperation +
            ", maxId=" + maxId +
            ", minId=" + minId +
            ", queryKeyWord='" + queryKeyWord + '\'' +
            ", serial='" + serial + '\'' +
            ", storeId=" + storeId +
            ", classId='" + classId + '\'' +
            ", maxPrice=" + maxPrice +
            ", minPrice=" + minPrice +
            ", virtualCode=" + virtualCode +
            ", buyType=" + buyType +
            ", longitude=" + longitude +
            ", latitude=" + latitude +
            ", loadResale=" + loadResale +
            '}';
    }
}
