/*
 * Two access modes, PC and mobile; getDesc looks up each constant's description in EnumsStore by
 * enum class and name.
 */
package com.mivevan.jiannong.service.provide.system.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

@Desc("访问方式")
public enum FromType {

    @Desc("PC端")
    PC,


    @Desc("手机端")
    MOBILE;

    public String getDesc(){
        return EnumsStore.getDesc(getClass(), name());
    }


}
