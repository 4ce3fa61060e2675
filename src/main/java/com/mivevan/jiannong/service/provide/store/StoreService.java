/*
 * Declares the store service contract, covering stores, join-in applications, sellers, albums,
 * pictures, categories and their goods, business classes, freight templates, grades, extension
 * info, navigation and custom classes. Several reads are wrapped by Spring's cache abstraction,
 * and the matching writes evict an entry under the same key expression. For those reads, an
 * implementation runs only on a cache miss or when the caller's condition turns caching off. A
 * reader and its writers must build the same key from their events, or a write leaves the old
 * entry in place.
 */
package com.mivevan.jiannong.service.provide.store;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.store.dto.StoreGoodsDTO;
import com.mivevan.jiannong.service.provide.store.evt.AddLogisticfareAddressEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddLogisticfareModelEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddStoreAlbumEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddStoreCategoryEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddStoreCategoryGoodsEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddStoreClassEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddStoreExtEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddStoreNavigationEvt;
import com.mivevan.jiannong.service.provide.store.evt.AddStorePictureEvt;
import com.mivevan.jiannong.service.provide.store.evt.ApplyStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.CreateStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelApplyStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelLogisticfareModelEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelStoreAlbumEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelStoreCategoryEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelStoreCategoryGoodsEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelStoreClassEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelStoreNavigationEvt;
import com.mivevan.jiannong.service.provide.store.evt.DelStorePictureEvt;
import com.mivevan.jiannong.service.provide.store.evt.DeleteLogisticfareAddressEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditApplyStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditCustomClassEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditLogisticfareAddressEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditLogisticfareModelEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditSellerEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStoreAlbumEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStoreCategoryEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStoreCategoryGoodsEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStoreClassEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStoreExtEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStoreNavigationEvt;
import com.mivevan.jiannong.service.provide.store.evt.EditStorePictureEvt;
import com.mivevan.jiannong.service.provide.store.evt.FindStoreByMemberIdEvt;
import com.mivevan.jiannong.service.provide.store.evt.GetStoreClassMergeEvt;
import com.mivevan.jiannong.service.provide.store.evt.GetStoreExtEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryApplyStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryCustomClassEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryLogistfareModelEvt;
import com.mivevan.jiannong.service.provide.store.evt.QuerySellerEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreAlbumEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreCategoryEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreCategoryGoodsEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreClassEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreExtEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreGoodsEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreGradeEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreNavigationEvt;
import com.mivevan.jiannong.service.provide.store.evt.QueryStorePictureEvt;
import com.mivevan.jiannong.service.provide.store.evt.SaveCustomClassEvt;
import com.mivevan.jiannong.service.provide.store.info.CustomClassInfo;
import com.mivevan.jiannong.service.provide.store.info.LogisticfareModelInfo;
import com.mivevan.jiannong.service.provide.store.info.SellerInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreAlbumInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreClassInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreClassMergeInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreExtInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreGradeInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreJoinInInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreNavigationInfo;
import com.mivevan.jiannong.service.provide.store.info.StorePictureInfo;

import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;

/**
 * All store data shares the one "STORE" cache. Each entry kind carries its own key prefix
 * ('store_', 'store_member_', 'storeExt_', 'storeExtQuery_', 'storeClass_', 'storeNavigation_') so equal ids of
 * different kinds never overwrite each other. A new cached method here needs a prefix not already
 * in use. Freight templates use the separate "STORE_LOGISTICFARE" cache, keyed by the bare
 * template id.
 */
@ApiService
@Desc("店铺")
public interface StoreService {

    /**
     * Returns the new store's id and touches no cache, so a 'store_' + id entry appears only after
     * a later queryStore call with caching on.
     */
    @Desc("新增店铺")
    ServiceResp<Long> createStore(CreateStoreEvt createStoreEvt);

    /**
     * Clears the whole STORE cache, including the 'store_' + id entry that queryStore fills and the
     * member-keyed entry, so the next cached read loads the edited store.
     */
    @ApiService
    @Desc("修改店铺信息")
    @CacheEvict(key = "'store_'+#evt.getId()",value = "STORE",allEntries = true)
    ServiceResp editStore(EditStoreEvt editStoreEvt);

    /**
     * As in editStore, allEntries = true empties the whole STORE cache. Besides this store's
     * entry, every 'storeExt_', 'storeExtQuery_', 'storeClass_', 'storeNavigation_' and
     * member-keyed entry of every store is dropped too.
     */
    @Desc("删除店铺")
    @CacheEvict(key = "'store_'+#evt.getId()",value = "STORE",allEntries = true)
    ServiceResp delStore(DelStoreEvt delStoreEvt);

    /**
     * When getFromCache() is false, Spring's condition skips both the lookup and the write-back,
     * so the implementation runs and its answer is not stored. When it is true, a hit on a key
     * such as 'store_42' returns the cached response without calling the implementation.
     */
    @ApiService
    @Desc("查询店铺")
    @Cacheable(condition = "#evt.getFromCache()",key = "'store_'+#evt.getId()",value = "STORE")
    ServiceQueryResp<StoreInfo> queryStore(QueryStoreEvt queryStoreEvt);

    /**
     * Has no condition, so every call goes through the 'store_member_' + memberId entry. Of the
     * methods here, only editStore and delStore clear it, through their allEntries eviction, so a
     * cached StoreInfo for a member stays until one of those two runs.
     */
    @Desc("查询店铺（会员ID）")
    @Cacheable(key = "'store_member_'+#evt.memberId",value = "STORE")
    ServiceResp<StoreInfo> findStoreByMemberId(FindStoreByMemberIdEvt findStoreByMemberIdEvt);

    /**
     * Returns the new application's id. None of the application methods carries a cache
     * annotation, so queryApplyStore always reaches the implementation and edits need no eviction.
     */
    @Desc("申请开店")
    ServiceResp<Long> applyStore(ApplyStoreEvt applyStoreEvt);

    @Desc("修改申请信息")
    ServiceResp editApplyStore(EditApplyStoreEvt editApplyStoreEvt);

    @Desc("删除申请信息")
    ServiceResp delApplyStore(DelApplyStoreEvt delApplyStoreEvt);

    @Desc("查询申请信息")
    ServiceQueryResp<StoreJoinInInfo> queryApplyStore(QueryApplyStoreEvt queryApplyStoreEvt);

    /**
     * Seller reads and writes carry no cache annotation, so each query reaches the implementation
     * and editSeller has no entry to clear.
     */
    @ApiService
    @Desc("商户查询")
    ServiceQueryResp<SellerInfo> querySeller(QuerySellerEvt querySellerEvt);

    @Desc("修改商户信息")
    ServiceResp editSeller(EditSellerEvt editSellerEvt);

    /**
     * Returns the new album's id. Albums are not cached, so edits and deletes show on the next
     * queryStoreAlbum without any eviction.
     */
    @Desc("新增店铺相册")
    ServiceResp<Long> addStoreAlbum(AddStoreAlbumEvt addStoreAlbumEvt);

    @Desc("修改店铺相册")
    ServiceResp editStoreAlbum(EditStoreAlbumEvt editStoreAlbumEvt);

    @Desc("删除店铺相册")
    ServiceResp delStoreAlbum(DelStoreAlbumEvt delStoreAlbumEvt);

    @ApiService
    @Desc("查询店铺相册")
    ServiceQueryResp<StoreAlbumInfo> queryStoreAlbum(QueryStoreAlbumEvt queryStoreAlbumEvt);

    /**
     * Returns the new category's id. Categories and the goods under them carry no cache
     * annotation, so every query reads current data.
     */
    @Desc("新增店铺分类（category）")
    ServiceResp<Long> addStoreCategory(AddStoreCategoryEvt addStoreCategoryEvt);

    @Desc("修改店铺分类（category）")
    ServiceResp<Integer> editStoreCategory(EditStoreCategoryEvt editStoreCategoryEvt);

    @Desc("删除店铺分类（category）")
    ServiceResp delStoreCategory(DelStoreCategoryEvt delStoreCategoryEvt);

    @ApiService
    @Desc("查询店铺分类（category）")
    ServiceQueryResp<StoreCategoryInfo> queryStoreCategory(QueryStoreCategoryEvt queryStoreCategoryEvt);

    /**
     * Uncached, like the add, edit and delete methods for category goods that follow.
     */
    @ApiService
    @Desc("查询店铺类目下商品")
    ServiceQueryResp<StoreCategoryGoodsInfo> queryStoreCategoryGoods(QueryStoreCategoryGoodsEvt queryStoreCategoryGoodsEvt);

    @Desc("新增店铺类目下商品")
    ServiceResp addStoreCategoryGoods(AddStoreCategoryGoodsEvt addStoreCategoryGoodsEvt);

    @Desc("编辑店铺类目下商品")
    ServiceResp editStoreCategoryGoods(EditStoreCategoryGoodsEvt editStoreCategoryGoodsEvt);

    @Desc("删除店铺类目下商品")
    ServiceResp delStoreCateGoryGoods(DelStoreCategoryGoodsEvt delStoreCategoryGoodsEvt);

    /**
     * Not cached, unlike getStoreClassMerge, which stores its merged result under 'storeClass_' +
     * storeId in the STORE cache.
     */
    @ApiService
    @Desc("查询店铺分类")
    ServiceQueryResp<StoreClassInfo> queryStoreClass(QueryStoreClassEvt queryStoreClassEvt);

    /**
     * Evicts 'storeClass_' + storeId, the key getStoreClassMerge fills, so after a class is added
     * to store 7 the entry 'storeClass_7' is rebuilt on the next merge read. With default settings
     * the eviction runs after the method returns and is skipped if the method throws.
     */
    @Desc("新增店铺分类")
    @CacheEvict(key = "'storeClass_'+#evt.getStoreId()",value = "STORE")
    ServiceResp addStoreClass(AddStoreClassEvt addStoreClassEvt);

    /**
     * The event's store id, not the class id, picks the entry to drop. A wrong store id leaves the
     * merged view of the real store cached.
     */
    @ApiService
    @Desc("编辑店铺分类")
    @CacheEvict(key = "'storeClass_'+#evt.getStoreId()",value = "STORE")
    ServiceResp editStoreClass(EditStoreClassEvt evt);

    /**
     * Drops the same 'storeClass_' + storeId entry as add and edit, so a deleted class disappears
     * from the next getStoreClassMerge.
     */
    @Desc("删除店铺分类")
    @CacheEvict(key = "'storeClass_'+#evt.getStoreId()",value = "STORE")
    ServiceResp delStoreClass(DelStoreClassEvt delStoreClassEvt);

    /**
     * Returns the new picture's id. Picture methods are uncached, so queryStorePicture always
     * reaches the implementation.
     */
    @Desc("添加店铺图册图片")
    ServiceResp<Long> addStorePicture(AddStorePictureEvt addStorePictureEvt);

    @Desc("编辑店铺图册图片")
    ServiceResp editStorePicture(EditStorePictureEvt editStorePictureEvt);

    @Desc("删除店铺图册图片")
    ServiceResp delStorePicture(DelStorePictureEvt delStorePictureEvt);

    @ApiService
    @Desc("查询店铺图片库")
    ServiceQueryResp<StorePictureInfo> queryStorePicture(QueryStorePictureEvt queryStorePictureEvt);

    /**
     * Evicts nothing. Templates live in STORE_LOGISTICFARE under their bare id, and the template
     * gets its id only after this call.
     */
    @Desc("创建运费模板")
    ServiceResp createLogisticfareModel(AddLogisticfareModelEvt addLogisticfareModelEvt);

    /**
     * Evicts by evt.id, the same bare key that getLogisticfareModel uses, so the next read of that
     * template reloads it.
     */
    @Desc("编辑运费模板")
    @CacheEvict(key = "#evt.id",value = "STORE_LOGISTICFARE")
    ServiceResp editLogisticfareModel(EditLogisticfareModelEvt editLogisticfareModelEvt);

    /**
     * Drops the template's entry by its bare id, so a later read with caching on no longer returns
     * the deleted template.
     */
    @Desc("删除运费模板")
    @CacheEvict(key = "#evt.id",value = "STORE_LOGISTICFARE")
    ServiceResp delteLogisticfareModel(DelLogisticfareModelEvt delLogisticfareModelEvt);

    /**
     * The key has no prefix. This works because only template entries are stored in
     * STORE_LOGISTICFARE. With fromCache false, the lookup and the write-back are both skipped.
     */
    @Desc("查询运费模板")
    @Cacheable(condition = "#evt.fromCache",key = "#evt.id",value = "STORE_LOGISTICFARE")
    ServiceQueryResp<LogisticfareModelInfo> getLogisticfareModel(QueryLogistfareModelEvt queryLogistfareModelEvt);

    /**
     * Address writes evict by evt.modelId rather than by an address id. A change to an address of
     * template 5 drops entry 5, so the next getLogisticfareModel for template 5 calls the
     * implementation again.
     */
    @Desc("创建运费地址")
    @CacheEvict(key = "#evt.modelId",value = "STORE_LOGISTICFARE")
    ServiceResp createLogisticfareAddress(AddLogisticfareAddressEvt addLogisticfareAddressEvt);

    /**
     * Same eviction as address creation: the owning template's entry is dropped by its model id.
     */
    @Desc("删除运费地址")
    @CacheEvict(key = "#evt.modelId",value = "STORE_LOGISTICFARE")
    ServiceResp deleteLogisticfareAddress(DeleteLogisticfareAddressEvt deleteLogisticfareAddressEvt);

    /**
     * Editing an address also clears the owning template's entry, keyed by modelId.
     */
    @Desc("编辑运费地址")
    @CacheEvict(key = "#evt.modelId",value = "STORE_LOGISTICFARE")
    ServiceResp editLogisticfareAddress(EditLogisticfareAddressEvt editLogisticfareAddressEvt);

    /**
     * Grades carry no cache annotation, so each call reaches the implementation.
     */
    @ApiService
    @Desc("查询店铺等级")
    ServiceQueryResp<StoreGradeInfo> queryStoreGrade(QueryStoreGradeEvt queryStoreGradeEvt);

    /**
     * Has no condition, so every call reads through 'storeExt_' + id. Only editStoreExt, by key,
     * and editStore and delStore, through allEntries, clear it.
     */
    @ApiService
    @Desc("获取店铺扩展信息")
    @Cacheable(key = "'storeExt_'+#evt.getId()",value = "STORE")
    ServiceResp<StoreExtInfo> getStoreExt(GetStoreExtEvt getStoreExtEvt);

    /**
     * Uses its own 'storeExtQuery_' + id key, apart from getStoreExt, and both are cleared by editStoreExt.
     */
    @ApiService
    @Desc("店铺拓展信息查询")
    @Cacheable(condition = "#evt.getFromCache()",key = "'storeExtQuery_'+#evt.getId()",value = "STORE")
    ServiceQueryResp<StoreExtInfo> queryStoreExt(QueryStoreExtEvt queryStoreExtEvt);

    /**
     * Evicts nothing. A getStoreExt or queryStoreExt entry already cached for the same id stays
     * until editStoreExt, editStore or delStore runs.
     */
    @Desc("店铺拓展信息新增")
    ServiceResp addStoreExt(AddStoreExtEvt addStoreExtEvt);

    /**
     * Evicting these keys drops the entries read by getStoreExt and queryStoreExt.
     */
    @Desc("店铺拓展信息编辑")
    @Caching(evict = {@CacheEvict(key = "'storeExt_'+#evt.getId()",value = "STORE"),
            @CacheEvict(key = "'storeExtQuery_'+#evt.getId()",value = "STORE")})
    ServiceResp editStoreExt(EditStoreExtEvt editStoreExtEvt);

    /**
     * Cached under 'storeNavigation_' + getId() when getFromCache() is true. The edit and delete
     * events must carry the same id value for their eviction to hit this entry.
     */
    @Desc("查询店铺导航")
    @Cacheable(condition = "#evt.getFromCache()",key = "'storeNavigation_'+#evt.getId()",value = "STORE")
    ServiceQueryResp<StoreNavigationInfo> queryStoreNavigation(QueryStoreNavigationEvt queryStoreNavigationEvt);

    /**
     * Evicts nothing, so a navigation list already cached under the matching 'storeNavigation_'
     * key is not refreshed by an add.
     */
    @Desc("新增店铺导航")
    ServiceResp addStoreNavigation(AddStoreNavigationEvt addStoreNavigationEvt);

    /**
     * Drops 'storeNavigation_' + the event id after the edit succeeds, so the next query with that
     * id rebuilds the entry.
     */
    @Desc("编辑店铺导航")
    @CacheEvict(key = "'storeNavigation_'+#evt.getId()",value = "STORE")
    ServiceResp editStoreNavigation(EditStoreNavigationEvt editStoreNavigationEvt);

    /**
     * Same key as the edit. A failed delete throws before the eviction runs, so the cached entry
     * is kept.
     */
    @Desc("删除店铺导航")
    @CacheEvict(key = "'storeNavigation_'+#evt.getId()",value = "STORE")
    ServiceResp delStoreNavigation(DelStoreNavigationEvt delStoreNavigationEvt);

    /**
     * 获取店铺经营类目合并信息
     */
    @ApiService
    @Desc("获取店铺经营类目合并信息")
    @Cacheable(condition = "#evt.getFromCache()",key = "'storeClass_'+#evt.getStoreId()",value = "STORE")
    ServiceResp<List<StoreClassMergeInfo>> getStoreClassMerge(GetStoreClassMergeEvt evt);

    /**
     * Returns the new custom class's id. Custom class methods carry no cache annotation, so
     * queryCustomClass always reaches the implementation.
     */
    @Desc("新增自定义分类")
    ServiceResp<Long> addCustomClass(SaveCustomClassEvt evt);

    @Desc("编辑自定义分类")
    ServiceResp editCustomClass(EditCustomClassEvt evt);

    @Desc("删除自定义分类")
    ServiceResp<Long> deleteCustomClass(EditCustomClassEvt evt);

    @ApiService
    @Desc("查询自定义分类")
    ServiceQueryResp<CustomClassInfo> queryCustomClass(QueryCustomClassEvt evt);

    /**
     * Uncached. It combines stores with their goods that match the event's goods category into
     * StoreGoodsDTO results.
     */
    @ApiService
    @Desc("查询店铺和符合条件的店铺中的商品")
    ServiceQueryResp<StoreGoodsDTO> getStoreAndGoodsListByGoodsCategory(QueryStoreGoodsEvt evt);
}
