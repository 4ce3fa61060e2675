/*
 * Carries a single city name string in a public, mutable field.
 */
package com.mivevan.caiduoduo.eventbus;

public class ChoiceCityEvent {
	public String cityName;
	
	public ChoiceCityEvent(String cityName) {
		this.cityName=cityName;
	}

}
