/*
 * Serializable type with no members beyond what Serializable implies.
 */
package com.mivevan.jiannong.service.provide.system.info;

import java.io.Serializable;

public class FeedbackInfo implements Serializable {
}
