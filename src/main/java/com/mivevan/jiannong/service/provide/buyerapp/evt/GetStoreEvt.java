/*
 * Request for getStore carrying the same two optional codes as FindCityEvt, each driving its own
 * BUYER_STORE cache key.
 */
package com.mivevan.jiannong.service.provide.buyerapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("获取店铺")
public class GetStoreEvt extends ServiceEvt {


    /**
     * When non-null, getStore caches its answer under AREA_CODE_ plus this code.
     */
    @Desc("区域编码")
    private String areaCode;

    /**
     * When non-null, adds the THIRD_CODE_ key; with both codes null nothing is cached.
     */
    @Desc("第三方区域编码")
    private String thirdCode;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    @Override
    public String toString() {
        return "GetCityEvt{" +
                "areaCode='" + areaCode + '\'' +
                ", thirdCode='" + thirdCode + '\'' +
                '}';
    }
}
