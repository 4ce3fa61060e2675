/*
 * Empty serializable result class that declares no fields or methods.
 */
package com.mivevan.jiannong.service.provide.jifen.info;

import java.io.Serializable;

public class JfOrderItemInfo implements Serializable {
}
