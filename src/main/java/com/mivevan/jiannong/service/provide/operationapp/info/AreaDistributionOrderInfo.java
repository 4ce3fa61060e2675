/*
 * Declares a serializable result type with no fields of its own.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import java.io.Serializable;

public class AreaDistributionOrderInfo implements Serializable {
}
