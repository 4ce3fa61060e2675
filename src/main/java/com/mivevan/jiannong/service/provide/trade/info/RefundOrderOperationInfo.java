/*
 * Holds the outcome of one refund operation: its status, the refund serial number, the third
 * party's returned serial number, code and message, and the refunded amount in fen. When
 * needRefundReq is true, refundReqUrl and refundParams hold a request for the front end to send.
 * The class only stores these values and checks none of them.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.RefundStatus;

import java.io.Serializable;
import java.util.Map;

/**
 * 退款订单操作信息
 */
public class RefundOrderOperationInfo implements Serializable {

    /**
     * 退款状态
     */
    @Desc("退款状态")
    private RefundStatus status;

    /**
     * 退款交易流水号
     */
    @Desc("退款交易流水号")
    private String sn;

    /**
     * 第三方退款流水号
     */
    @Desc("第三方退款流水号")
    private String returnSn;

    /**
     * 第三方退款返回码
     */
    @Desc("第三方退款返回码")
    private String returnCode;

    /**
     * 第三方退款返回信息
     */
    @Desc("第三方退款返回信息")
    private String returnInfo;

    /**
     * 退款的金额（分）
     */
    @Desc("退款的金额（分）")
    private Integer refundMoney;

    /**
     * 是否需要前端退款请求
     */
    @Desc("是否需要前端退款请求")
    private Boolean needRefundReq = false;

    /**
     * 前端退款请求地址
     */
    @Desc("前端退款请求地址")
    private String refundReqUrl;

    /**
     * 前端退款参数
     */
    @Desc("前端退款参数")
    private Map<String, Object> refundParams;

    public RefundStatus getStatus() {
        return status;
    }

    public void setStatus(RefundStatus status) {
        this.status = status;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    /**
     * The amount is in fen, so a value of 1999 stands for 19.99 yuan.
     */
    public Integer getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Integer refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * Returns false until a setter changes it, because the field starts as false rather than null;
     * after setNeedRefundReq(null) it returns null.
     */
    public Boolean getNeedRefundReq() {
        return needRefundReq;
    }

    public void setNeedRefundReq(Boolean needRefundReq) {
        this.needRefundReq = needRefundReq;
    }

    public String getRefundReqUrl() {
        return refundReqUrl;
    }

    public void setRefundReqUrl(String refundReqUrl) {
        this.refundReqUrl = refundReqUrl;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this object and in
     * toString.
     */
    public Map<String, Object> getRefundParams() {
        return refundParams;
    }

    /**
     * Keeps the given reference without copying it, so later changes the caller makes to that map
     * show up here.
     */
    public void setRefundParams(Map<String, Object> refundParams) {
        this.refundParams = refundParams;
    }

    /**
     * Prints all nine fields; refundParams prints through the map's own toString, and null fields
     * print as null.
     */
    @Override
    public String toString() {
        return "RefundOrderOperationInfo{" +
                "status=" + status +
                ", sn='" + sn + '\'' +
                ", returnSn='" + returnSn + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", returnInfo='" + returnInfo + '\'' +
                ", refundMoney=" + refundMoney +
                ", needRefundReq=" + needRefundReq +
                ", refundReqUrl='" + refundReqUrl + '\'' +
                ", refundParams=" + refundParams +
                '}';
    }
}
