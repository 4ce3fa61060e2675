/*
 * Serializable type that declares no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import java.io.Serializable;

public class RefundOrderInfo implements Serializable {
}
