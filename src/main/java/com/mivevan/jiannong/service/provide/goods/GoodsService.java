package com.mivevan.jiannong.service.provide.goods;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.goods.evt.AddGoodsClassNavigationEvt;
import com.mivevan.jiannong.service.provide.goods.evt.AddGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.AddGoodsSpecificEvt;
import com.mivevan.jiannong.service.provide.goods.evt.BatchGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.CreateBarCodeGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.CreateBrandEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelBarCodeGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelBrandEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelGoodsAttrEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelGoodsClassEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelGoodsClassNavigationEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelGoodsImgEvt;
import com.mivevan.jiannong.service.provide.goods.evt.DelGoodsSpecificPriceEvt;
import com.mivevan.jiannong.service.provide.goods.evt.EditBarCodeGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.EditBrandEvt;
import com.mivevan.jiannong.service.provide.goods.evt.EditGoodsClassEvt;
import com.mivevan.jiannong.service.provide.goods.evt.EditGoodsClassNavigationEvt;
import com.mivevan.jiannong.service.provide.goods.evt.EditGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.EditGoodsSpecPriceEvt;
import com.mivevan.jiannong.service.provide.goods.evt.EditGoodsSpecificAttributeEvt;
import com.mivevan.jiannong.service.provide.goods.evt.FindGoodsByBarCodeEvt;
import com.mivevan.jiannong.service.provide.goods.evt.GetGoodsClassEvt;
import com.mivevan.jiannong.service.provide.goods.evt.GetGoodsImgEvt;
import com.mivevan.jiannong.service.provide.goods.evt.GetGoodsSpecificEvt;
import com.mivevan.jiannong.service.provide.goods.evt.GetGoodsSpecificPriceEvt;
import com.mivevan.jiannong.service.provide.goods.evt.GetSellerClassEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryBarCodeGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryBrandEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsAttrEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsAttrValueEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsByCustomEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsClassEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsClassNavigationEvt;
import com.mivevan.jiannong.service.provide.goods.evt.QueryGoodsEvt;
import com.mivevan.jiannong.service.provide.goods.evt.RemoveGoodsSpecificEvt;
import com.mivevan.jiannong.service.provide.goods.evt.RemoveGoodsSpecificValEvt;
import com.mivevan.jiannong.service.provide.goods.evt.SaveGoodsAttrEvt;
import com.mivevan.jiannong.service.provide.goods.evt.SaveGoodsAttrValueEvt;
import com.mivevan.jiannong.service.provide.goods.evt.SaveGoodsClassEvt;
import com.mivevan.jiannong.service.provide.goods.evt.SaveGoodsImgEvt;
import com.mivevan.jiannong.service.provide.goods.evt.SetGoodsSpecEvt;
import com.mivevan.jiannong.service.provide.goods.evt.SetGoodsSpecificEvt;
import com.mivevan.jiannong.service.provide.goods.info.BarCodeGoodsInfo;
import com.mivevan.jiannong.service.provide.goods.info.BrandInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsAttrInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsAttrValueInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsClassInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsClassNavigationInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsImagesInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsNumByClassifyInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsSpecAttrInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsSpecPriceInfo;

import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

/**
 * 商品服务
 */
@Desc("商品")
@ApiService
public interface GoodsService {

    /**
     * 创建商品
     *
     * @param evt
     * @return
     */
    @Desc("创建商品")
    ServiceResp<Long> createBarCodeGoods(CreateBarCodeGoodsEvt evt);


    /**
     * 编辑商品
     *
     * @param evt
     * @return
     */
    @Desc("编辑商品")
    ServiceResp editBarCodeGoods(EditBarCodeGoodsEvt evt);

    /**
     * 删除商品
     *
     * @param evt
     * @return
     */
    @Desc("删除商品")
    ServiceResp delBarCodeGoods(DelBarCodeGoodsEvt evt);


    /**
     * 查询商品
     *
     * @param evt
     * @return
     */
    @Desc("查询商品")
    ServiceQueryResp<BarCodeGoodsInfo> queryBarCodeGoods(QueryBarCodeGoodsEvt evt);


    /**
     * 创建品牌
     *
     * @param evt
     * @return
     */
    @Desc("新增品牌")
    ServiceResp createBrand(CreateBrandEvt evt);


    /**
     * 编辑品牌
     *
     * @param evt
     * @return
     */
    @Desc("修改品牌")
    @CacheEvict(value = "GOODS", key = "'brand_'+#evt.getId()")
    ServiceResp editBrand(EditBrandEvt evt);

    /**
     * 删除品牌
     *
     * @param evt
     * @return
     */
    @Desc("删除品牌")
    @CacheEvict(value = "GOODS", key = "'brand_'+#evt.getId()")
    ServiceResp delBrand(DelBrandEvt evt);

    /**
     * 查询品牌
     *
     * @param evt
     * @return
     */
    @Desc("查询品牌")
    @Cacheable(value = "GOODS", key = "'brand_'+#evt.getId()", condition = "#evt.getFromCache()")
    @ApiService
    ServiceQueryResp<BrandInfo> queryBrand(QueryBrandEvt evt);


    /**
     * 创建商品分类
     *
     * @param evt
     * @return
     */
    @Desc("保存商品分类")
    @ApiService
    @CacheEvict(value = "GOODS_CLASS", allEntries = true)
    ServiceResp<String> saveGoodsClass(SaveGoodsClassEvt evt);

    /**
     * 编辑商品分类
     *
     * @param evt
     * @return
     */
    @Desc("编辑商品分类")
    @CacheEvict(value = "GOODS_CLASS", allEntries = true)
    ServiceResp editGoodsClass(EditGoodsClassEvt evt);

    /**
     * 查询商品分类
     *
     * @param evt
     * @return
     */
    @Desc("查询商品分类")
    @ApiService
    @Cacheable(value = "GOODS_CLASS", key = "'goodsClassIds'+#evt.getLevel()+#evt.getParent()", condition = "#evt.getFromCache() and #evt.getEnable()")
    ServiceQueryResp<GoodsClassInfo> queryGoodsClass(QueryGoodsClassEvt evt);

    /**
     * 获取商品分类
     *
     * @param evt
     * @return
     */
    @Desc("获取商品分类")
    @ApiService
    @Cacheable(value = "GOODS_CLASS", key = "'goodsClassId'+#evt.getId()", condition = "#evt.getFromCache()")
    ServiceResp<GoodsClassInfo> getGoodsClass(GetGoodsClassEvt evt);

    /**
     * 获取店铺的可用分类
     *
     * @param evt
     * @return
     */
    @Desc("获取店铺的可用分类")
    @ApiService
    ServiceResp<List<GoodsClassInfo>> getSellerClass(GetSellerClassEvt evt);


    /**
     * 删除商品分类
     *
     * @param evt
     * @return
     */
    @Desc("删除商品分类")
    @CacheEvict(value = "GOODS_CLASS", allEntries = true)
    ServiceResp delGoodsClass(DelGoodsClassEvt evt);


    /**
     * 保存商品图片
     *
     * @param evt
     * @return
     */
    @Desc("保存商品图片")
    @ApiService
    ServiceResp<Long> saveGoodsImg(SaveGoodsImgEvt evt);

    /**
     * 获取商品图片
     *
     * @param evt
     * @return
     */
    ServiceQueryResp<GoodsImagesInfo> getGoodsImg(GetGoodsImgEvt evt);


    /**
     * 删除商品图片
     *
     * @param evt
     * @return
     */
    @Desc("删除商品图片")
    ServiceResp delGoodsImg(DelGoodsImgEvt evt);


    /**
     * 新增商品属性
     *
     * @param evt
     * @return
     */
    @Desc("新增商品属性")
    ServiceResp<Long> addGoodsAttr(SaveGoodsAttrEvt evt);

    /**
     * 编辑商品属性
     *
     * @param evt
     * @return
     */
    @Desc("编辑商品属性")
    ServiceResp editGoodsAttr(SaveGoodsAttrEvt evt);

    /**
     * 删除商品属性
     *
     * @param evt
     * @return
     */
    @Desc("删除商品属性")
    ServiceResp delGoodsAttr(DelGoodsAttrEvt evt);


    /**
     * 查询商品属性
     *
     * @param evt
     * @return
     */
    @Desc("查询商品属性")
    ServiceQueryResp<GoodsAttrInfo> queryGoodsAttr(QueryGoodsAttrEvt evt);


    /**
     * 新增商品属性值
     *
     * @param evt
     * @return
     */
    @Desc("新增商品属性值")
    ServiceResp<Long> addGoodsAttrValue(SaveGoodsAttrValueEvt evt);

    /**
     * 编辑商品属性值
     *
     * @param evt
     * @return
     */
    @Desc("编辑商品属性值")
    ServiceResp editGoodsAttrValue(SaveGoodsAttrValueEvt evt);

    /**
     * 删除商品属性值
     *
     * @param evt
     * @return
     */
    @Desc("删除商品属性值")
    ServiceResp delGoodsAttrValue(DelGoodsAttrEvt evt);


    /**
     * 查询商品属性值
     *
     * @param evt
     * @return
     */
    @Desc("查询商品属性值")
    ServiceQueryResp<GoodsAttrValueInfo> queryGoodsAttrValue(QueryGoodsAttrValueEvt evt);


    /**
     * 新增分类导航
     *
     * @param evt
     * @return
     */
    @Desc("新增分类导航")
    ServiceResp addGoodsClassNavigation(AddGoodsClassNavigationEvt evt);


    /**
     * 编辑分类导航
     *
     * @param evt
     * @return
     */
    @CacheEvict(value = "GOODS", key = "'goodsClassNavigation_'+#evt.getId()")
    @Desc("修改分类导航")
    ServiceResp editGoodsClassNavigation(EditGoodsClassNavigationEvt evt);

    /**
     * 删除分类导航
     *
     * @param evt
     * @return
     */
    @Desc("删除分类导航")
    @CacheEvict(value = "GOODS", key = "'goodsClassNavigation_'+#evt.getId()")
    ServiceResp delGoodsClassNavigation(DelGoodsClassNavigationEvt evt);


    /**
     * 查询分类导航
     *
     * @param evt
     * @return
     */
    @Desc("查询分类导航")
    @Cacheable(value = "GOODS", key = "'goodsClassNavigation_'+#evt.getId()", condition = "#evt.getFromCache()")
    @ApiService
    ServiceQueryResp<GoodsClassNavigationInfo> queryGoodsClassNavigation(QueryGoodsClassNavigationEvt evt);


    /****************************************/
    /*************商品服务*************************/
    /****************************************/
    /**
     * 新增商品
     *
     * @param evt
     * @return
     */
    @ApiService
    @Desc("上传商品基础信息")
    ServiceResp<Long> addGoods(AddGoodsEvt evt);

    /**
     * 批量操作商品
     *
     * @param evt
     * @return
     */
    @ApiService
    @Desc("批量操作商品")
    ServiceResp batchChangeGoods(BatchGoodsEvt evt);

    /**
     * 修改商品基础信息
     *
     * @param evt
     * @return
     */
    @ApiService
    @Desc("修改商品基础信息")
    @CacheEvict(value = "GOODS", key = "'goods_'+#evt.getId()")
    ServiceResp editGoods(EditGoodsEvt evt);


    /**
     * 查询商品列表
     *
     * @param evt
     * @return
     */
    @ApiService
    @Desc("查询商品列表by自定义搜索条件")
    ServiceQueryResp<GoodsInfo> queryGoodsByCustom(QueryGoodsByCustomEvt evt);


    /**
     * 查询商品
     *
     * @param evt
     * @return
     */
    @ApiService
    @Desc("查询商品信息")
    @Cacheable(value = "GOODS", key = "'goods_'+#evt.getId()", condition = "#evt.getFromCache()")
    ServiceQueryResp<GoodsInfo> queryGoods(QueryGoodsEvt evt);

    /**
     * 查询商品
     *
     * @param evt
     * @return
     */
    @ApiService
    @Desc("根据条形码查询商品")
    ServiceResp<BarCodeGoodsInfo> findGoodsByBarCode(FindGoodsByBarCodeEvt evt);


    /**
     * 添加商品规格属性（规格值）
     *
     * @param evt
     * @return
     */
    @Desc("添加商品规格属性（规格值）")
    ServiceResp<Long> addGoodsSpecificAttribute(AddGoodsSpecificEvt evt);

    /**
     * 编辑商品规格属性（规格值）
     *
     * @param evt
     * @return
     */
    @Desc("编辑商品规格属性（规格值）")
    ServiceResp<Long> editGoodsSpecificAttribute(EditGoodsSpecificAttributeEvt evt);

    /**
     * 移除商品规格
     *
     * @return
     */
    @Desc("移除商品规格")
    ServiceResp<Integer> removeGoodsSpecific(RemoveGoodsSpecificEvt evt);

    /**
     * 统一设置商品规格
     *
     * @param evt
     * @return
     */
    @Desc("统一设置商品规格")
    ServiceResp setGoodsSpec(SetGoodsSpecEvt evt);


    /**
     * 移除商品规格值
     *
     * @return
     */
    @Desc("移除商品规格值")
    ServiceResp removeGoodsSpecificVal(RemoveGoodsSpecificValEvt evt);


    /**
     * 获得商品规格相关属性名称
     *
     * @return
     */
    @ApiService
    @Desc("获得商品规格")
    ServiceQueryResp<GoodsSpecAttrInfo> getGoodsSpecific(GetGoodsSpecificEvt evt);

    /**
     * 设置商品规格价格
     *
     * @param evt
     * @return
     */
    @Desc("设置商品规格价格")
    @CacheEvict(value = "GOODS", key = "'goods_'+#evt.getGoodsId()")
    ServiceResp<Long> setGoodsSpecificPrice(SetGoodsSpecificEvt evt);


    /**
     * 修改商品规格价格
     *
     * @param evt
     * @return
     */
    @Desc("修改商品规格价格")
    @CacheEvict(value = "GOODS", key = "'goods_'+#evt.getGoodsId()")
    ServiceResp<Integer> editGoodsSpecificPrice(EditGoodsSpecPriceEvt evt);

    /**
     * 删除商品规格价格
     *
     * @return
     */
    @Desc("删除商品规格价格")
    ServiceResp delGoodsSpecificPrice(DelGoodsSpecificPriceEvt evt);

    /**
     * 获取商品规格价格
     *
     * @return
     */
    @ApiService
    @Desc("获取商品规格价格")
    ServiceResp<GoodsSpecPriceInfo[]> getGoodsSpecificPrice(GetGoodsSpecificPriceEvt evt);


    /**
     * 删除商品
     *
     * @return
     */
    @Desc("删除商品")
    ServiceResp delGoods(DelGoodsEvt evt);


    /**
     * 统计商品数量and商品分类
     *
     * @return
     */
    @ApiService
    @Desc("统计商品数量by商品分类")
    ServiceResp<List<GoodsNumByClassifyInfo>> countGoodsNumberByClassify();
}
