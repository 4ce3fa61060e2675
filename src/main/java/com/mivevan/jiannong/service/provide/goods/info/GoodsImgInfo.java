/*
 * Declares an empty serializable type with no fields, accessors or behaviour.
 */
package com.mivevan.jiannong.service.provide.goods.info;

import java.io.Serializable;

public class GoodsImgInfo implements Serializable {

}
