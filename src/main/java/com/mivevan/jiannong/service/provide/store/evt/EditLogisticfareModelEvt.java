/*
 * Request for editing a freight template together with its address rows. id selects the template,
 * name, payer and rule carry the new values, and the list carries LogisticfareAddressInfo rows.
 * Both id and the list are marked @Ignore. Unlike the create request, the list has no initial
 * value, so it reads null until set.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.CharingRule;
import com.mivevan.jiannong.enums.LogisticfarePayfrom;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.provide.store.info.LogisticfareAddressInfo;

import java.util.List;

/**
 * 类描述：编辑运费模板
 */
@Desc("编辑运费模板")
public class EditLogisticfareModelEvt extends ServiceEvt {

    @Ignore
    @Desc("模板ID")
    private Long id;

    @Desc("模板名称")
    private String name;

    @Desc("运费承担")
    private LogisticfarePayfrom payfrom;

    @Desc("计费规则")
    private CharingRule rule;

    /**
     * The getter and setter pass the list reference straight through, so callers share the same
     * list object.
     */
    @Ignore
    @Desc("地址详情")
    private  List<LogisticfareAddressInfo>  logisticfareAddressInfos;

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

    public List<LogisticfareAddressInfo> getLogisticfareAddressInfos() {
        return logisticfareAddressInfos;
    }

    public void setLogisticfareAddressInfos(List<LogisticfareAddressInfo> logisticfareAddressInfos) {
        this.logisticfareAddressInfos = logisticfareAddressInfos;
    }
}
