package com.mivevan.caiduoduo.eventbus;

/**
 * APP重起事件
 */
public class RestartEvent {
	
}
