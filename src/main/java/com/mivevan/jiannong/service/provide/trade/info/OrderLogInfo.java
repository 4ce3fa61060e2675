/*
 * Serializable bean for one order log entry: which OrderAction happened, its text content and when
 * it was logged, each with plain accessors.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OrderAction;
import java.io.Serializable;
import java.util.Date;

/**
 * 订单日志
 */
@Desc("订单日志")
public class OrderLogInfo implements Serializable {

    @Desc("事件")
    private OrderAction action;

    @Desc("内容")
    private String content;

    /**
     * java.util.Date is mutable and the setter keeps the given instance, so changing that Date
     * afterwards also changes this entry's time.
     */
    @Desc("时间")
    private Date logTime;

    public OrderAction getAction() {
        return action;
    }

    public void setAction(OrderAction action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getLogTime() {
        return logTime;
    }

    public void setLogTime(Date logTime) {
        this.logTime = logTime;
    }
}
