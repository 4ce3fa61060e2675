/*
 * Holds one OrderLogInfo together with three independent display flags: active, end and show-more.
 * Callers set and read them through plain accessors, and no flag is derived from another.
 */
package com.mivevan.caiduoduo.bean;

import com.mivevan.jiannong.service.provide.trade.info.OrderLogInfo;

public class OrderStatusData {
	private boolean Active;
	private boolean isEnd;
	private boolean showmore;
	private OrderLogInfo logInfo;
	public boolean isActive() {
		return Active;
	}
	public void setActive(boolean active) {
		Active = active;
	}
	public boolean isEnd() {
		return isEnd;
	}
	public void setEnd(boolean end) {
		isEnd = end;
	}
	public boolean isShowmore() {
		return showmore;
	}
	public void setShowmore(boolean showmore) {
		this.showmore = showmore;
	}
	public OrderLogInfo getLogInfo() {
		return logInfo;
	}
	public void setLogInfo(OrderLogInfo logInfo) {
		this.logInfo = logInfo;
	}
}
