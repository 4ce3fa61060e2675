/*
 * Request for a dialog's show count, built on BaseEvt, that identifies the dialog by its name and
 * ClientType and adds a store ID.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.BaseEvt;

/**
 * 获取弹窗显示次数
 */
@Desc("获取弹窗显示次数")
public class GetUIDialogShowCountEvt extends BaseEvt {

    @Desc("名称")
    private String name;

    @Desc("客户端类型")
    private ClientType clientType;

    /**
     * A Long wrapper rather than a long, so a request can leave the store unset as null instead of
     * defaulting to zero.
     */
    @Desc("店铺ID")
    private Long storeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
