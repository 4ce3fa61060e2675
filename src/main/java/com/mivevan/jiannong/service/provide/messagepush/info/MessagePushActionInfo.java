/*
 * Declares a serializable result type with no fields of its own.
 */
package com.mivevan.jiannong.service.provide.messagepush.info;

import java.io.Serializable;

public class MessagePushActionInfo implements Serializable {
}
