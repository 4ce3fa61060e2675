/*
 * Holds the three inputs for creating a freight template: its name, who bears the freight, and the
 * charging rule. Each is marked @NotNull, so a validator run on this object rejects a missing
 * value. Unlike most requests here, it does not extend ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.CharingRule;
import com.mivevan.jiannong.enums.LogisticfarePayfrom;

import javax.validation.constraints.NotNull;

/**
 * 类描述：新增运费模板
 */
@Desc("新增运费模板")
public class AddLogisticModelEvt {
    @Desc("模板名称")
    @NotNull
    private String name;

    @Desc("运费承担")
    @NotNull
    private LogisticfarePayfrom payfrom;

    @Desc("计费规则")
    @NotNull
    private CharingRule rule;

    public AddLogisticModelEvt() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LogisticfarePayfrom getPayfrom() {
        return payfrom;
    }

    public void setPayfrom(LogisticfarePayfrom payfrom) {
        this.payfrom = payfrom;
    }

    public CharingRule getRule() {
        return rule;
    }

    public void setRule(CharingRule rule) {
        this.rule = rule;
    }
}
