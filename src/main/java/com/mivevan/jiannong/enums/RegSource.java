/*
 * Where a member registered: web, app, WX or the system itself; getDesc resolves each label
 * through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("注册来源")
public enum RegSource {

    @Desc("WEB")
    WEB,
    @Desc("APP")
    APP,
    @Desc("WX")
    WX,
    @Desc("系统")
    SYS;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
