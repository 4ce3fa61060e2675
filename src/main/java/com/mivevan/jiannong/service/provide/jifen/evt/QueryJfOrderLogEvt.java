/*
 * Carries the filters for searching the log entries of points orders: entry id, order id, status,
 * text content, operator and a log-time window. It extends ServiceQueryEvt and, unlike
 * QueryJfOrderEvt, marks no field @Principal.
 */
package com.mivevan.jiannong.service.provide.jifen.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.JfOrderStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询积分订单")
public class QueryJfOrderLogEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("订单id")
    private Long orderId;

    @Desc("订单状态")
    private JfOrderStatus status;

    @Desc("文字描述")
    @Like
    private String content;

    @Desc("操作者")
    @Like
    private String operator;

    @Desc("查询到最小创建时间")
    @Gte("logTime")
    private Date minLogTime;

    @Desc("查询到最大创建时间")
    @Lte("logTime")
    private Date maxLogTime;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public JfOrderStatus getStatus() {
        return status;
    }

    public void setStatus(JfOrderStatus status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getMinLogTime() {
        return minLogTime;
    }

    public void setMinLogTime(Date minLogTime) {
        this.minLogTime = minLogTime;
    }

    public Date getMaxLogTime() {
        return maxLogTime;
    }

    public void setMaxLogTime(Date maxLogTime) {
        this.maxLogTime = maxLogTime;
    }

    @Override
    public String toString() {
        // Prints the superclass text first, with no separator before id=, then all seven fields of
        // this class.
        return "QueryJfOrderLogEvt{" +
                super.toString() +
                "id=" + id +
                ", orderId=" + orderId +
                ", status=" + status +
                ", content='" + content + '\'' +
                ", operator='" + operator + '\'' +
                ", minLogTime=" + minLogTime +
                ", maxLogTime=" + maxLogTime +
                '}';
    }
}
