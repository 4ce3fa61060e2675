/*
 * Serializable type that declares no fields of its own.
 */
package com.mivevan.jiannong.service.provide.cms.info;

import java.io.Serializable;

public class LinkInfo implements Serializable {
}
