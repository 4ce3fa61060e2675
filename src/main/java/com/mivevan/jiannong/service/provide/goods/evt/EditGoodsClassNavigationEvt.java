/*
 * Carries an edit to a goods class navigation entry: its alias, icon, recommended classes and
 * brands, and two advertisements that each have an image and a link. Lombok generates getters and
 * setters only, so equals and hashCode are not generated in this class.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import lombok.Getter;
import lombok.Setter;

import javax.validation.constraints.NotNull;

@Getter
@Setter
public class EditGoodsClassNavigationEvt extends ServiceEvt {

    /**
     * Unlike the Long ids of the goods events, this id is a String, and Bean Validation requires
     * it to be non-null.
     */
    @Desc("id")
    @NotNull
    private String id;

    @Desc("分类别名")
    private String name;

    @Desc("分类图片")
    private String icon;

    @Desc("推荐分类")
    private String recommendClasses;

    @Desc("推荐品牌")
    private String recommendBrands;

    @Desc("广告1图")
    private String ac1Icon;

    @Desc("广告1链接")
    private String ac1Url;

    @Desc("广告2图")
    private String ac2Icon;

    @Desc("广告2链接")
    private String ac2Url;

    @Override
    public String toString() {
        // This hand-written toString wraps each string field in quotes but prints id without them.
        return "EditGoodsClassNavigationEvt{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", recommendClasses='" + recommendClasses + '\'' +
                ", recommendBrands='" + recommendBrands + '\'' +
                ", ac1Icon='" + ac1Icon + '\'' +
                ", ac1Url='" + ac1Url + '\'' +
                ", ac2Icon='" + ac2Icon + '\'' +
                ", ac2Url='" + ac2Url + '\'' +
                '}';
    }

}
