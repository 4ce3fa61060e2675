/*
 * Request for editing a freight template by id. Name, freight payer and charging rule carry no
 * @NotNull, unlike the create request, so any of them may be left null. It does not extend
 * ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.CharingRule;
import com.mivevan.jiannong.enums.LogisticfarePayfrom;

/**
 * 类描述：编辑运费模板
 */
@Desc("编辑运费模板")
public class EditLogisticModelEvt {
    @Ignore
    @Desc("模板ID")
    private Long id;

    @Desc("模板名称")
    private String name;

    @Desc("运费承担")
    private LogisticfarePayfrom payfrom;

    @Desc("计费规则")
    private CharingRule rule;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
