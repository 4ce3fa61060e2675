/*
 * Declares a serializable result type with no fields of its own.
 */
package com.mivevan.jiannong.service.provide.member.info;

import java.io.Serializable;

public class MemberViewInfo implements Serializable {
}
