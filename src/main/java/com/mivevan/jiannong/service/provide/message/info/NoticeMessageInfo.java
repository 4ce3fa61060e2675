/*
 * Declares a serializable result type with no fields of its own.
 */
package com.mivevan.jiannong.service.provide.message.info;

import java.io.Serializable;

public class NoticeMessageInfo implements Serializable {
}
