/*
 * Serializable type with no members beyond what Serializable implies.
 */
package com.mivevan.jiannong.service.provide.store.info;

import java.io.Serializable;

public class StoreAlbumInfo implements Serializable {
}
