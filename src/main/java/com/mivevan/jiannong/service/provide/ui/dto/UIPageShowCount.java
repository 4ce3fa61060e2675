/*
 * Holds an id with a maximum show count, and its equality and hashing cover both fields. Its
 * members match UIPageShowCountDTO, but equals requires the exact same class, so an instance never
 * equals a UIPageShowCountDTO with the same values.
 */
package com.mivevan.jiannong.service.provide.ui.dto;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;
import java.util.Objects;

/**
 * ui页面的
 */
@Desc("ui页面的")
public class UIPageShowCount implements Serializable {

    public UIPageShowCount() {
    }

    /**
     * Either argument may be null, and equals and hashCode accept that.
     */
    public UIPageShowCount(Long id, Integer showCount) {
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
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to this one, even with matching fields.
        if (o == null || getClass() != o.getClass()) return false;
        UIPageShowCount that = (UIPageShowCount) o;
        // Objects.equals treats two nulls as equal, so (null, 3) equals (null, 3) but not (null,
        // 4).
        return Objects.equals(id, that.id) &&
                Objects.equals(showCount, that.showCount);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects hash alike, and Objects.hash
        // accepts null fields.
        return Objects.hash(id, showCount);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UIPageShowCount{");
        sb.append("id=").append(id);
        sb.append(", showCount=").append(showCount);
        sb.append('}');
        return sb.toString();
    }
}
