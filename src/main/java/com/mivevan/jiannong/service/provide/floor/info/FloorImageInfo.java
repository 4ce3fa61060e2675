/*
 * Serializable type that declares no fields of its own.
 */
package com.mivevan.jiannong.service.provide.floor.info;

import java.io.Serializable;

public class FloorImageInfo implements Serializable {
}
