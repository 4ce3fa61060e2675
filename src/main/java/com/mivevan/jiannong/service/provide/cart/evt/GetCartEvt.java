/*
 * Request naming one cart line by id, which Bean Validation requires to be non-null; the
 * one-argument constructor sets the id directly.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("获取购物车")
public class GetCartEvt extends ServiceEvt {
    @Desc("ID")
    @NotNull
    private Long id;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public GetCartEvt() {
    }

    public GetCartEvt(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "GetCartEvt{" +
                "id=" + id +
                '}';
    }
}
