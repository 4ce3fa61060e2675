/*
 * Carries the input of addLotteryPrize: one prize row tied to a lottery by lotteryId, with its
 * rank, name, prize, stock, chance and per-user limits. Every field except probability and imgUrl
 * is marked @NotNull. winLimit and dayWinLimit start at 0, so they satisfy that constraint unless
 * a caller sets them to null.
 */
package com.mivevan.jiannong.service.provide.activity.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/*
* 新增抽奖活动奖项
* */
public class AddLotteryPrizeEvt extends ServiceEvt implements Serializable {

    /**
     * Links this prize row to its lottery.
     */
    @Desc("活动ID")
    @NotNull
    private Long lotteryId;

    /**
     * Separates winning rows from non-winning ones; the service contract asks for at least one of
     * each per lottery.
     */
    @Desc("是否中奖项")
    @NotNull
    private Boolean win;

    /**
     * The rank order of this prize within its lottery.
     */
    @Desc("奖项序列")
    @NotNull
    private Integer seq;

    @Desc("奖项名称（如：一等奖）")
    @NotNull
    private String name;

    @Desc("奖品（如：iPad）")
    @NotNull
    private String title;

    /**
     * The stock of this prize, required on add.
     */
    @Desc("奖品数量")
    @NotNull
    private Integer maxLimit;

    @Desc("中奖概率，0-1，也可以是负数")
    private Double probability;

    /**
     * 0 means no limit, per the description; a value of 2 would let one user win this prize at
     * most twice in total.
     */
    @Desc("该奖项允许用户总中奖数，0表示不限制")
    @NotNull
    private Integer winLimit = 0;

    /**
     * Follows the same 0-means-unlimited rule, counted per day; a value of 1 allows one win of
     * this prize per user each day.
     */
    @Desc("允许用户每天最大中奖数，0表示不限制")
    @NotNull
    private Integer dayWinLimit = 0;

    @Desc("奖品图片")
    private String imgUrl;

    public Long getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(Long lotteryId) {
        this.lotteryId = lotteryId;
    }

    public Boolean getWin() {
        return win;
    }

    public void setWin(Boolean win) {
        this.win = win;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(Integer maxLimit) {
        this.maxLimit = maxLimit;
    }

    public Double getProbability() {
        return probability;
    }

    public void setProbability(Double probability) {
        this.probability = probability;
    }

    public Integer getWinLimit() {
        return winLimit;
    }

    public void setWinLimit(Integer winLimit) {
        this.winLimit = winLimit;
    }

    public Integer getDayWinLimit() {
        return dayWinLimit;
    }

    public void setDayWinLimit(Integer dayWinLimit) {
        this.dayWinLimit = dayWinLimit;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Prints lotteryId under the label "id" and leaves out imgUrl.
     */
    @Override
    public String toString() {
        return "AddLotteryPrizeEvt{" +
                "id=" + lotteryId +
                ", seq=" + seq +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", win=" + win +
                ", maxLimit=" + maxLimit +
                ", probability=" + probability +
                ", winLimit=" + winLimit +
                ", dayWinLimit=" + dayWinLimit +
                '}';
    }
}
