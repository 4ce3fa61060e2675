/*
 * Carries the input of editLotteryPrize: the prize setting id, which is the only @NotNull field,
 * plus optional new values for the row. No field has a default, so any value the caller leaves
 * unset stays null. This includes winLimit and dayWinLimit, which default to 0 on
 * AddLotteryPrizeEvt. The edit request also adds giftId, a field that the add request does not
 * have.
 */
package com.mivevan.jiannong.service.provide.activity.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/*
* 修改抽奖活动奖项
* */
public class EditLotteryPrizeEvt extends ServiceEvt implements Serializable {

    /**
     * Identifies the prize setting row to edit; unlike the add request, it points at the prize,
     * not at the lottery.
     */
    @Desc("设置ID")
    @NotNull
    private Long id;

    @Desc("奖项序列")
    private Integer seq;

    @Desc("奖项名称")
    private String name;

    /**
     * Optional here, although it is required when the prize is added.
     */
    @Desc("是否中奖")
    private Boolean win;

    @Desc("奖品")
    private String title;

    /**
     * Links the prize to a points-exchange goods item, per its description. AddLotteryPrizeEvt has
     * no such field, so of these two requests only the edit can set it.
     */
    @Desc("关联积分兑换商品ID")
    private Long giftId;

    @Desc("奖品数量")
    private Integer maxLimit;

    /**
     * Follows the same range rule as on add: 0 to 1, with negative values allowed.
     */
    @Desc("中奖概率，0-1，也可以是负数")
    private Double probability;

    /**
     * 0 means no limit; the field is null when unset because there is no default here.
     */
    @Desc("该奖项允许用户最大中奖数，0表示不限制")
    private Integer winLimit;

    /**
     * 0 means no daily limit; the field is also null when unset.
     */
    @Desc("允许用户每天最大中奖数，0表示不限制")
    private Integer dayWinLimit;

    @Desc("奖品图片")
    private String imgUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Boolean getWin() {
        return win;
    }

    public void setWin(Boolean win) {
        this.win = win;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getGiftId() {
        return giftId;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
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
     * Includes giftId but leaves out imgUrl.
     */
    @Override
    public String toString() {
        return "EditLotteryPrizeEvt{" +
                "id=" + id +
                ", seq=" + seq +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", giftId=" + giftId +
                ", win=" + win +
                ", maxLimit=" + maxLimit +
                ", probability=" + probability +
                ", winLimit=" + winLimit +
                ", dayWinLimit=" + dayWinLimit +
                '}';
    }
}
