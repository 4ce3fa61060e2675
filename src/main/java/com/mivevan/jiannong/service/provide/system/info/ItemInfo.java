/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.system.info;

import java.io.Serializable;

public class ItemInfo implements Serializable {
}
