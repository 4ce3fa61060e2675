/*
 * Declares a serializable result type with no fields of its own.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import java.io.Serializable;

public class PlatformGoodsStatInfo implements Serializable {
}
