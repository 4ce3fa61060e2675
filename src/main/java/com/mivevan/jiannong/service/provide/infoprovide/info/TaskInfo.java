/*
 * Serializable task record carrying one reward amount in whole fen, so 500 means 5.00 yuan.
 */
package com.mivevan.jiannong.service.provide.infoprovide.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 任务
 */
@Desc("任务")
public class TaskInfo implements Serializable {

    @Desc("奖励金额(分)")
    private Integer money;

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }
}
