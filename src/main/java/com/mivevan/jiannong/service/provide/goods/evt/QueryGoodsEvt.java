/*
 * Carries the criteria and loading options for querying goods, as a ServiceQueryEvt subclass with
 * a plain getter and setter per field. Its fields fall into three groups. Some carry comparison
 * annotations that name a goods or store property: price, market price, add time and id ranges, id
 * lists and exclusions. Some are marked @Ignore, such as the load flags, location and keyword. The
 * rest carry only a @Desc label. Three constructors let callers start empty, from a goods id, or
 * from a goods id plus a cache choice, and toString renders the state for logging.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.In;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.dao.annotation.Not;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.enums.GoodsVerify;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.StoreStatus;
import com.mivevan.jiannong.enums.VirtualCode;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

@Desc("修改商品基础信息")
public class QueryGoodsEvt extends ServiceQueryEvt {

    /**
     * Leaves every field null, including id, so a caller builds the criteria entirely through
     * setters.
     */
    public QueryGoodsEvt() {
    }

    /**
     * A null fromCache is turned into false before it reaches the parent setter, so the parent
     * never receives null from here. For example, new QueryGoodsEvt(5L, null) gives id 5 with
     * fromCache false, and new QueryGoodsEvt(5L, true) gives fromCache true.
     */
    public QueryGoodsEvt(Long id, Boolean fromCache) {
        this.id = id;
        super.setFromCache(fromCache != null ? fromCache : false);
    }

    /**
     * Only id is set; fromCache keeps whatever value ServiceQueryEvt starts with.
     */
    public QueryGoodsEvt(Long id) {
        this.id = id;
    }

    @Desc("品牌")
    private String brand;

    @Desc("商品类型")
    private BuyType buyType;

    @Desc("是否按重量计价")
    private Boolean byWeight;

    /**
     * The same cityCode mapping as in QueryGoodsByCustomEvt: an empty prefix, a "%" suffix and the
     * nested path "store.area".
     */
    @Like(prefix = "", suffix = "%", value = "store.area")
    @Desc("城市编码")
    private String cityCode;

    /**
     * No target name is given, unlike the custom query's classId, which names "classId"
     * explicitly.
     */
    @Like(suffix = "%")
    @Desc("商品分类id")
    private String classId;

    @Eq(value = "buyType")
    @Not
    @Desc("排除的商品类型")
    private BuyType excludeBuyType;

    /**
     * Typed as a Long rather than a Boolean, so it carries an id value instead of acting as an
     * on/off flag.
     */
    @Ignore
    @Desc("来自我的收藏（会员ID）")
    private Long fromFavorites;

    @Ignore
    @Desc("当加载转售商品时的店铺ID")
    private Long fromStoreId;

    @Ignore
    @Desc("是否查询图片列表")
    private Boolean hasLoadImages;

    @Ignore
    @Desc("是否有设置VIP价格")
    private Boolean hasVipPrice;

    /**
     * The array targets "id", the same property as id, minId and maxId, so several of them may be
     * set on one request.
     */
    @In(value = "id")
    @Desc("商品ID数组")
    private Long[] ids;

    @Ignore
    @Desc("是否已删除")
    private Boolean isDelete;

    @Ignore
    @Desc("搜索关键词")
    private String keyword;

    @Ignore
    @Desc("位置-纬度")
    private Double latitude;

    @Ignore
    @Desc("是否加载品牌")
    private Boolean loadBrand;

    @Ignore
    @Desc("是否加载商品所属分类")
    private Boolean loadClass;

    /**
     * Unlike the custom query's loadResale, this field has no initial value, so it is null until
     * setLoadResale is called.
     */
    @Ignore
    @Desc("是否加载转售的商品")
    private Boolean loadResale;

    @Ignore
    @Desc("是否加载SKU信息")
    private Boolean loadSKU;

    @Ignore
    @Desc("加载自营商品")
    private Boolean loadSelfOperation;

    @Ignore
    @Desc("位置-经度")
    private Double longitude;

    @Lte(value = "addTime")
    @Desc("查询到最大创建日期")
    private Date maxAddTime;

    @Lte(value = "id")
    @Desc("查询到最大id")
    private Long maxId;

    /**
     * The market-price pair targets "marketPrice" and is independent of the minPrice/maxPrice pair
     * on "price", so both ranges can be given at once.
     */
    @Lte(value = "marketPrice")
    @Desc("最大市场价")
    private Double maxMarketPrice;

    @Lte("price")
    @Desc("最大价格")
    private Double maxPrice;

    @Gte(value = "addTime")
    @Desc("查询到最小创建日期")
    private Date minAddTime;

    @Gte(value = "id")
    @Desc("查询到最小id")
    private Long minId;

    @Gte(value = "marketPrice")
    @Desc("最小市场价")
    private Double minMarketPrice;

    @Gte("price")
    @Desc("最小价格")
    private Double minPrice;

    @Like
    @Desc("商品名称")
    private String name;

    @Eq(value = "storeId")
    @Not
    @Desc("排除的店铺")
    private Long notStoreId;

    @Desc("产地")
    private String orgin;

    @Desc("是否推荐")
    private Boolean recommend;

    @Desc("是否可转售")
    private Boolean resale;

    @Desc("是否自营")
    private Boolean selfOperation;

    @Desc("货号")
    private String serial;

    @Ignore
    @Desc("规格组合ID（当loadSKU为true时有效）")
    private Long specId;

    @Desc("商品状态")
    private GoodsStatus status;

    @Ignore
    @Desc("筛查店铺库存预警的")
    private Boolean storageAlarm;

    @Desc("店铺所在区域")
    private String storeArea;

    @Ignore
    @Desc("店铺分类")
    private Long storeCategory;

    @Ignore
    @Desc("店铺id")
    @Principal(role = MemberType.SELLER)
    private Long storeId;

    @Like
    @Desc("店铺名称")
    private String storeName;

    /**
     * Targets the nested path "store.status", matching cityCode's use of "store.area", whereas
     * storeArea above carries no mapping annotation at all.
     */
    @Eq(value = "store.status")
    @Desc("店铺状态")
    private StoreStatus storeStatus;

    @Like
    @Desc("标签（可有设置多个，新品 特价）")
    private String tag;

    @Desc("商品审核状态")
    private GoodsVerify verify;

    @Desc("虚拟商品类型")
    private VirtualCode virtualCode;

    @Desc("虚拟商品购买数量")
    private Integer virtualQuantity;

    /**
     * Declared last but assigned by two of the constructors.
     */
    @Desc("商品ID")
    private Long id;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    /**
     * Returns the array reference itself, so a caller that changes an element also changes this
     * object's state.
     */
    public Long[] getIds() {
        return ids;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share one array
     * afterwards.
     */
    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public BuyType getExcludeBuyType() {
        return excludeBuyType;
    }

    public void setExcludeBuyType(BuyType excludeBuyType) {
        this.excludeBuyType = excludeBuyType;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getNotStoreId() {
        return notStoreId;
    }

    public void setNotStoreId(Long notStoreId) {
        this.notStoreId = notStoreId;
    }

    public Boolean getSelfOperation() {
        return selfOperation;
    }

    public void setSelfOperation(Boolean selfOperation) {
        this.selfOperation = selfOperation;
    }

    public Boolean getLoadSelfOperation() {
        return loadSelfOperation;
    }

    public void setLoadSelfOperation(Boolean loadSelfOperation) {
        this.loadSelfOperation = loadSelfOperation;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public StoreStatus getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(StoreStatus storeStatus) {
        this.storeStatus = storeStatus;
    }

    public Boolean getStorageAlarm() {
        return storageAlarm;
    }

    public void setStorageAlarm(Boolean storageAlarm) {
        this.storageAlarm = storageAlarm;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Boolean getLoadClass() {
        return loadClass;
    }

    public void setLoadClass(Boolean loadClass) {
        this.loadClass = loadClass;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public Boolean getLoadBrand() {
        return loadBrand;
    }

    public void setLoadBrand(Boolean loadBrand) {
        this.loadBrand = loadBrand;
    }

    public String getOrgin() {
        return orgin;
    }

    public void setOrgin(String orgin) {
        this.orgin = orgin;
    }

    public GoodsStatus getStatus() {
        return status;
    }

    public void setStatus(GoodsStatus status) {
        this.status = status;
    }

    public GoodsVerify getVerify() {
        return verify;
    }

    public void setVerify(GoodsVerify verify) {
        this.verify = verify;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    public Boolean getLoadSKU() {
        return loadSKU;
    }

    public void setLoadSKU(Boolean loadSKU) {
        this.loadSKU = loadSKU;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public Long getFromFavorites() {
        return fromFavorites;
    }

    public void setFromFavorites(Long fromFavorites) {
        this.fromFavorites = fromFavorites;
    }

    public Long getStoreCategory() {
        return storeCategory;
    }

    public void setStoreCategory(Long storeCategory) {
        this.storeCategory = storeCategory;
    }

    public Boolean getByWeight() {
        return byWeight;
    }

    public void setByWeight(Boolean byWeight) {
        this.byWeight = byWeight;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Double getMinMarketPrice() {
        return minMarketPrice;
    }

    public void setMinMarketPrice(Double minMarketPrice) {
        this.minMarketPrice = minMarketPrice;
    }

    public Double getMaxMarketPrice() {
        return maxMarketPrice;
    }

    public void setMaxMarketPrice(Double maxMarketPrice) {
        this.maxMarketPrice = maxMarketPrice;
    }

    /**
     * Boxed Boolean, so null, true and false are three distinct states for readers of getIsDelete.
     */
    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Boolean getHasLoadImages() {
        return hasLoadImages;
    }

    public void setHasLoadImages(Boolean hasLoadImages) {
        this.hasLoadImages = hasLoadImages;
    }

    public VirtualCode getVirtualCode() {
        return virtualCode;
    }

    public void setVirtualCode(VirtualCode virtualCode) {
        this.virtualCode = virtualCode;
    }

    public Integer getVirtualQuantity() {
        return virtualQuantity;
    }

    public void setVirtualQuantity(Integer virtualQuantity) {
        this.virtualQuantity = virtualQuantity;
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

    public Boolean getResale() {
        return resale;
    }

    public void setResale(Boolean resale) {
        this.resale = resale;
    }

    public Boolean getLoadResale() {
        return loadResale;
    }

    public void setLoadResale(Boolean loadResale) {
        this.loadResale = loadResale;
    }

    public Long getFromStoreId() {
        return fromStoreId;
    }

    public void setFromStoreId(Long fromStoreId) {
        this.fromStoreId = fromStoreId;
    }

    public Boolean getHasVipPrice() {
        return hasVipPrice;
    }

    public void setHasVipPrice(Boolean hasVipPrice) {
        this.hasVipPrice = hasVipPrice;
    }

    @Override
    public String toString() {
        // Builds the text with one StringBuilder rather than string concatenation. ids goes
        // through Arrays.toString so the element values are printed rather than the array's
        // identity; for example {1, 2} prints as ids=[1, 2] and a null array as ids=null. String
        // fields are wrapped in single quotes, and fields inherited from ServiceQueryEvt are not
        // included.
        final StringBuilder sb = new StringBuilder("QueryGoodsEvt{");
        sb.append("id=").append(id);
        sb.append(", cityCode='").append(cityCode).append('\'');

        sb.append(", maxId=").append(maxId);
        sb.append(", minId=").append(minId);
        sb.append(", ids=").append(Arrays.toString(ids));
        sb.append(", buyType=").append(buyType);
        sb.append(", excludeBuyType=").append(excludeBuyType);
        sb.append(", serial='").append(serial).append('\'');
        sb.append(", keyword='").append(keyword).append('\'');
        sb.append(", tag='").append(tag).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", storeId=").append(storeId);
        sb.append(", notStoreId=").append(notStoreId);
        sb.append(", selfOperation=").append(selfOperation);
        sb.append(", loadSelfOperation=").append(loadSelfOperation);
        sb.append(", storeName='").append(storeName).append('\'');
        sb.append(", storeArea='").append(storeArea).append('\'');
        sb.append(", storeStatus=").append(storeStatus);
        sb.append(", storageAlarm=").append(storageAlarm);
        sb.append(", classId='").append(classId).append('\'');
        sb.append(", loadClass=").append(loadClass);
        sb.append(", brand='").append(brand).append('\'');
        sb.append(", loadBrand=").append(loadBrand);
        sb.append(", orgin='").append(orgin).append('\'');
        sb.append(", status=").append(status);
        sb.append(", verify=").append(verify);
        sb.append(", recommend=").append(recommend);
        sb.append(", minAddTime=").append(minAddTime);
        sb.append(", maxAddTime=").append(maxAddTime);
        sb.append(", loadSKU=").append(loadSKU);
        sb.append(", specId=").append(specId);
        sb.append(", fromFavorites=").append(fromFavorites);
        sb.append(", storeCategory=").append(storeCategory);
        sb.append(", byWeight=").append(byWeight);
        sb.append(", minPrice=").append(minPrice);
        sb.append(", maxPrice=").append(maxPrice);
        sb.append(", minMarketPrice=").append(minMarketPrice);
        sb.append(", maxMarketPrice=").append(maxMarketPrice);
        sb.append(", isDelete=").append(isDelete);
        sb.append(", hasLoadImages=").append(hasLoadImages);
        sb.append(", virtualCode=").append(virtualCode);
        sb.append(", virtualQuantity=").append(virtualQuantity);
        sb.append(", longitude=").append(longitude);
        sb.append(", latitude=").append(latitude);
        sb.append(", resale=").append(resale);
        sb.append(", loadResale=").append(loadResale);
        sb.append(", fromStoreId=").append(fromStoreId);
        sb.append('}');
        return sb.toString();
    }
}
