/*
 * Empty serializable result class that declares no fields or methods.
 */
package com.mivevan.jiannong.service.provide.lease.info;

import java.io.Serializable;

public class LeasedPaymentInfo implements Serializable {
}
