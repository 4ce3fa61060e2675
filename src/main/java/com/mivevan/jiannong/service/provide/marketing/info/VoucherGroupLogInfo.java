/*
 * Declares a serializable result type with no fields of its own.
 */
package com.mivevan.jiannong.service.provide.marketing.info;

import java.io.Serializable;

public class VoucherGroupLogInfo implements Serializable {
}
