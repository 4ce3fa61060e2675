/*
 * Empty serializable result class that declares no fields or methods.
 */
package com.mivevan.jiannong.service.provide.goods.info;

import java.io.Serializable;

public class GoodsSpecValueInfo implements Serializable {
}
