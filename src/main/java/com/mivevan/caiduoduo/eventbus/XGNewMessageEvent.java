/*
 * Empty class, so receivers can tell it apart only by its type.
 */
package com.mivevan.caiduoduo.eventbus;

public class XGNewMessageEvent {
}
