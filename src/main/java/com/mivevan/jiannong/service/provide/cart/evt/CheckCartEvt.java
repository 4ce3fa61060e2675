/*
 * Request to check a buyer's cart, identified by buyer id and cookies, with optional cart ids that
 * limit the check. Its label says an empty selection checks all lines.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

@Desc("检查购物车")
public class CheckCartEvt extends ServiceEvt {

    @Desc("买家id")
    @Principal
    private Long buyerId;

    @Desc("买家cookies")
    private String cookies;

    /**
     * The array is stored and returned by reference, so later changes the caller makes to it show
     * through this object.
     */
    @Desc("选中的购物车ID（为空时查所有的）")
    private Long[] ids;

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the ids element by element, or prints "null" for a null array.
        return "CheckCartEvt{" +
                "buyerId=" + buyerId +
                ", cookies='" + cookies + '\'' +
                ", ids=" + Arrays.toString(ids) +
                '}';
    }
}
