/*
 * Declares floor-map operations on floor images and store coordinates, cached in the Spring cache
 * FLOOR_MAP. Both queries use the cache only when the event's getFromCache() is true. Every add,
 * edit and delete clears the whole cache after a successful call.
 */
package com.mivevan.jiannong.service.provide.floor;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.floor.evt.AddFloorImageEvt;
import com.mivevan.jiannong.service.provide.floor.evt.AddStoreCoordinateEvt;
import com.mivevan.jiannong.service.provide.floor.evt.DelFloorImageEvt;
import com.mivevan.jiannong.service.provide.floor.evt.DelStoreCoordinateEvt;
import com.mivevan.jiannong.service.provide.floor.evt.EditFloorImageEvt;
import com.mivevan.jiannong.service.provide.floor.evt.EditStoreCoordinateEvt;
import com.mivevan.jiannong.service.provide.floor.evt.QueryFloorImageEvt;
import com.mivevan.jiannong.service.provide.floor.evt.QueryStoreCoordinateEvt;
import com.mivevan.jiannong.service.provide.floor.info.FloorImageInfo;
import com.mivevan.jiannong.service.provide.floor.info.StoreCoordinateInfo;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

@Desc("楼层")
public interface FloorMapService {

    /**
     * Clearing all entries means a write need not know which level, parent or floor keys it
     * touches. Nothing is cleared if the call throws.
     */
    @Desc("添加楼层图片")
    @CacheEvict(value = "FLOOR_MAP", allEntries = true)
    ServiceResp<Long> addFloorImage(AddFloorImageEvt evt);


    @Desc("添加楼层图片坐标")
    @CacheEvict(value = "FLOOR_MAP", allEntries = true)
    ServiceResp<Long> addStoreCoordinate(AddStoreCoordinateEvt evt);


    @Desc("删除楼层坐标")
    @CacheEvict(value = "FLOOR_MAP", allEntries = true)
    ServiceResp<Integer> delFloorCoordinate(DelStoreCoordinateEvt evt);


    @Desc("删除楼层图片")
    @CacheEvict(value = "FLOOR_MAP", allEntries = true)
    ServiceResp<Integer> delFloorImage(DelFloorImageEvt evt);


    @Desc("添加楼层图片")
    @CacheEvict(value = "FLOOR_MAP", allEntries = true)
    ServiceResp<Integer> editFloorImage(EditFloorImageEvt evt);


    @Desc("编辑楼层坐标")
    @CacheEvict(value = "FLOOR_MAP", allEntries = true)
    ServiceResp editStoreCoordinate(EditStoreCoordinateEvt evt);


    /**
     * Key joins level and parent with underscores: level 2 under parent 5 is stored as
     * floorImage_2_5, so each level and parent pair has its own entry.
     */
    @Desc("查询楼层图片")
    @Cacheable(value = "FLOOR_MAP", condition = "#evt.getFromCache()", key = "'floorImage_'+#evt.getLevel()+'_'+#evt.getParent()")
    ServiceQueryResp<FloorImageInfo> queryFloorImage(QueryFloorImageEvt evt);


    /**
     * One entry per floor, e.g. storeCoordinate_9 for floor 9. Because writes clear everything, a
     * coordinate change also drops cached images.
     */
    @Desc("查询楼层坐标图片")
    @Cacheable(value = "FLOOR_MAP", condition = "#evt.getFromCache()", key = "'storeCoordinate_'+#evt.getFloorId()")
    ServiceQueryResp<StoreCoordinateInfo> queryStoreCoordinate(QueryStoreCoordinateEvt evt);
}
