/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.third.info;

import java.io.Serializable;

public class WxUserInfo implements Serializable {
}
