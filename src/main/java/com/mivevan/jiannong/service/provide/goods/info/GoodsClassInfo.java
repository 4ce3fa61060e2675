/*
 * Serializable category node that contains itself: it holds an id, a name, an enable flag and a
 * list of child nodes of the same type, so a whole category tree travels as one object.
 */
package com.mivevan.jiannong.service.provide.goods.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;
import java.util.List;

/**
 * 商品分类
 */
@Desc("商品分类")
public class GoodsClassInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("名称")
    private String name;

    @Desc("是否启用")
    private Boolean enable;

    /**
     * Nothing here limits the depth of the tree, and a null list and an empty list both mean no
     * children.
     */
    @Desc("子分类")
    private List<GoodsClassInfo> subList;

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

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public List<GoodsClassInfo> getSubList() {
        return subList;
    }

    public void setSubList(List<GoodsClassInfo> subList) {
        this.subList = subList;
    }
}
