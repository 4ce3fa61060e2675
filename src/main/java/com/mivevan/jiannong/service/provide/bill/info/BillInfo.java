/*
 * Serializable type that declares no fields of its own.
 */
package com.mivevan.jiannong.service.provide.bill.info;

import java.io.Serializable;

public class BillInfo implements Serializable {
}
