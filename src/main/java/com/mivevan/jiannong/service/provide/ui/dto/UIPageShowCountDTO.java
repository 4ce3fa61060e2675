/*
 * Carries the result of getUiDialogShowCount: an id and the most times the dialog may be shown,
 * compared and hashed by both fields. Because that method is cached under "count_" keys, an
 * instance stays in UI_PAGE until any UIPageService write, or a ComponentService item write,
 * clears the cache.
 */
package com.mivevan.jiannong.service.provide.ui.dto;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;
import java.util.Objects;

/**
 * ui页面的显示此次
 */
@Desc("ui页面的显示此次")
public class UIPageShowCountDTO implements Serializable {

    public UIPageShowCountDTO() {
    }

    /**
     * Stores both values as given, null included.
     */
    public UIPageShowCountDTO(Long id, Integer showCount) {
        this.id = id;
        this.showCount = showCount;
    }

    @Desc("id")
    private Long id;

    @Desc("最大显示次数")
    private Integer showCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getShowCount() {
        return showCount;
    }

    public void setShowCount(Integer showCount) {
        this.showCount = showCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a UIPageShowCount with equal fields is not equal to
        // this.
        if (o == null || getClass() != o.getClass()) return false;
        UIPageShowCountDTO that = (UIPageShowCountDTO) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(showCount, that.showCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, so, for example, (1, 3) and (1, 3) land in the
        // same hash bucket.
        return Objects.hash(id, showCount);
    }

    @Override
    public String toString() {
        // Prints the form UIPageShowCountDTO{id=1, showCount=3}, with "null" for unset fields.
        final StringBuilder sb = new StringBuilder("UIPageShowCountDTO{");
        sb.append("id=").append(id);
        sb.append(", showCount=").append(showCount);
        sb.append('}');
        return sb.toString();
    }
}
