/*
 * Serializable type that declares no fields of its own.
 */
package com.mivevan.jiannong.service.provide.account.info;

import java.io.Serializable;

public class DepositCashInfo implements Serializable {
}
