/*
 * Serializable class that declares no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.subject.info;

import java.io.Serializable;

public class HotpointInfo implements Serializable {
}
