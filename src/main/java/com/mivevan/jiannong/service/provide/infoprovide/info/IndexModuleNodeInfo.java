/*
 * Empty serializable result class that declares no fields or methods.
 */
package com.mivevan.jiannong.service.provide.infoprovide.info;

import java.io.Serializable;

public class IndexModuleNodeInfo implements Serializable {
}
