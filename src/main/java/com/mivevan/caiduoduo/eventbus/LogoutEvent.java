/*
 * Carries only a logout success flag in a public, mutable field.
 */
package com.mivevan.caiduoduo.eventbus;

public class LogoutEvent {
	public boolean isSucc;

	public LogoutEvent(boolean isSucc) {
		this.isSucc = isSucc;
	}

}
