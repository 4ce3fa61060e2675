/*
 * Request for finding a page, built on BaseEvt rather than ServiceEvt, with a page name, an area
 * code and the ClientType making the request.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.BaseEvt;

/**
 * 查找页面
 */
@Desc("查找页面")
public class FindUIPageEvt extends BaseEvt {

    @Desc("名称")
    private String name;

    /**
     * The area code is kept as a string, so leading zeros or letters in a code survive unchanged;
     * nothing here checks its format.
     */
    @Desc("地区编码")
    private String areaCode;

    @Desc("客户端类型")
    private ClientType clientType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }
}
