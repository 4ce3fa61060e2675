/*
 * Activity query filter that adds a client type, an enable flag and two Date bounds to
 * ServiceQueryEvt. Each of these is a boxed or reference type that stays null when unset, so null
 * differs from false.
 */
package com.mivevan.jiannong.service.provide.activity.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;
import java.util.Date;

/**
 * 查询活动
 */
@Desc("查询活动")
public class QueryActivityEvt extends ServiceQueryEvt {

    @Desc("客户端类型")
    private ClientType clientType;

    @Desc("是否启用")
    private Boolean enable;

    /**
     * When the Gson from GsonBuilderUtil.create is used, these Date fields accept yyyy-MM-dd,
     * yyyy-MM-dd HH:mm:ss or epoch milliseconds.
     */
    @Desc("最晚开始时间")
    private Date maxBeginDate;

    @Desc("最早结束时间")
    private Date minEndDate;

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Date getMaxBeginDate() {
        return maxBeginDate;
    }

    public void setMaxBeginDate(Date maxBeginDate) {
        this.maxBeginDate = maxBeginDate;
    }

    public Date getMinEndDate() {
        return minEndDate;
    }

    public void setMinEndDate(Date minEndDate) {
        this.minEndDate = minEndDate;
    }
}
