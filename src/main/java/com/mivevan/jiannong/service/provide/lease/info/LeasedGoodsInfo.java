/*
 * Empty serializable result class that declares no fields or methods.
 */
package com.mivevan.jiannong.service.provide.lease.info;

import java.io.Serializable;

public class LeasedGoodsInfo implements Serializable {
}
