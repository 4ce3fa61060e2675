/*
 * Serializable type that declares no fields of its own.
 */
package com.mivevan.jiannong.service.provide.auth.info;

import java.io.Serializable;

public class AuthAccountInfo implements Serializable {
}
