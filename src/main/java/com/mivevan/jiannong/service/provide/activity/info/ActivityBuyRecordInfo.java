/*
 * Serializable type that declares no fields of its own.
 */
package com.mivevan.jiannong.service.provide.activity.info;

import java.io.Serializable;

public class ActivityBuyRecordInfo implements Serializable {
}
