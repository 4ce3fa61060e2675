/*
 * Empty serializable result class that declares no fields or methods.
 */
package com.mivevan.jiannong.service.provide.interaction.info;

import java.io.Serializable;

public class ComplainGoodsInfo implements Serializable {
}
