/*
 * Has no fields or methods, so only its type distinguishes it.
 */
package com.mivevan.caiduoduo.eventbus;

public class MyInfoPoiEvent {

}
