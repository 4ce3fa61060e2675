/*
 * An empty serializable type that declares no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.marketing.info;

import java.io.Serializable;

public class VoucherPriceInfo implements Serializable {
}
