/*
 * Serializable type with no members beyond what Serializable implies.
 */
package com.mivevan.jiannong.service.provide.supply.info;

import java.io.Serializable;

public class TransportCarsTrackInfo implements Serializable {
}
