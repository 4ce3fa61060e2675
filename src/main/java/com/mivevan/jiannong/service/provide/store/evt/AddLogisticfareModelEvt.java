/*
 * Request for creating a freight template and its address price rows in one call. The four
 * @NotNull fields describe the template and the store that owns it, and the list carries
 * LogisticfareAddressInfo entries. The list starts empty, so a caller that never sets it reads an
 * empty list rather than null.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.CharingRule;
import com.mivevan.jiannong.enums.LogisticfarePayfrom;
import com.mivevan.jiannong.service.provide.store.info.LogisticfareAddressInfo;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * 类描述：新增运费模板
 */
@Desc("新增运费模板")
public class AddLogisticfareModelEvt {

    @Desc("模板名称")
    @NotNull
    private String name;

    @Desc("运费承担")
    @NotNull
    private LogisticfarePayfrom payfrom;

    @Desc("计费规则")
    @NotNull
    private CharingRule rule;

    @Desc("商铺ID")
    @NotNull
    private Long storeId;

    @Desc("运费地址")
    private List<LogisticfareAddressInfo> LogisticfareAddressInfos = new ArrayList<>();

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
        return LogisticfareAddressInfos;
    }

    public void setLogisticfareAddressInfos(List<LogisticfareAddressInfo> logisticfareAddressInfos) {
        LogisticfareAddressInfos = logisticfareAddressInfos;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
