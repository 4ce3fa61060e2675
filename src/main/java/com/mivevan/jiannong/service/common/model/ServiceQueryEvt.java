/*
 * Base class for query requests. It carries paging (page 1 and size 20 by default), a query type,
 * a cache flag, a total and parallel arrays of sort fields and directions, all marked @Ignore.
 * Sort data is set either through the two array setters or through setDefOrderBy. isOrderBy checks
 * it, and getOrderByArr then filters each pair and turns it into an "alias.field direction"
 * clause. getJoin builds a fetch-join fragment from relation names. ServiceQueryResp copies the
 * page, type and size from an instance into its PageInfo.
 */
package com.mivevan.jiannong.service.common.model;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.enums.QueryType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查询请求基类
 */
public class ServiceQueryEvt extends ServiceEvt {
    /**
     * 排序信息
     */
    @Ignore
    @Desc("排序字段")
    private String[] orderBy;
    /**
     * 排序规则 asc/desc
     */
    @Ignore
    @Desc("排序类型，\"asc\"升序，\"desc\"降序，必须与orderBy一一对应")
    private String[] orderType;
    /**
     * 查询类型
     */
    @Ignore
    @Desc("查询类型")
    private QueryType queryType = QueryType.QUERY_RESET;
    /**
     * 查询页码
     */
    @Ignore
    @Desc("查询页码")
    private Integer queryPage = 1;
    /**
     * 查询大小
     */
    @Ignore
    @Desc("查询大小")
    private Integer querySize = 20;

    @Ignore
    @Desc("是否使用缓存")
    private Boolean fromCache = false;

    @Ignore
    @Desc("查询总数")
    private Integer total = 0;


    public QueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    public Integer getQueryPage() {
        return queryPage;
    }

    public void setQueryPage(Integer queryPage) {
        this.queryPage = queryPage;
    }

    public Integer getQuerySize() {
        return querySize;
    }

    public void setQuerySize(Integer querySize) {
        this.querySize = querySize;
    }

    public String[] getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String[] orderBy) {
        this.orderBy = orderBy;
    }

    public String[] getOrderType() {
        return orderType;
    }

    public void setOrderType(String[] orderType) {
        this.orderType = orderType;
    }

    public Boolean getFromCache() {
        return fromCache;
    }

    public void setFromCache(Boolean fromCache) {
        this.fromCache = fromCache;
    }

    /**
     * Checks only the overall shape: both arrays present, non-empty and equal in length, with a
     * non-empty first entry in each. Later entries are filtered in getOrderByArr.
     */
    public boolean isOrderBy() {
        return getOrderBy() != null && getOrderBy().length > 0 && getOrderType() != null && getOrderType().length > 0
                && getOrderBy().length == getOrderType().length && getOrderBy()[0] != null && !getOrderBy()[0].isEmpty()
                && getOrderType()[0] != null && !getOrderType()[0].isEmpty();
    }

    /**
     * 按 字段, 排序类型, 字段, 排序类型 ... 的顺序设置默认排序
     */
    public void setDefOrderBy(String... orderStr) {
        // Pairs are read two at a time, so an odd trailing element is dropped: ("name", "asc",
        // "id") gives orderBy [name] and orderType [asc]. No arguments give empty arrays, which
        // isOrderBy rejects.
        orderBy = new String[orderStr.length / 2];
        orderType = new String[orderStr.length / 2];
        for (int i = 0; i < (orderStr.length / 2); i++) {
            orderBy[i] = orderStr[i * 2];
            orderType[i] = orderStr[i * 2 + 1];
        }
    }


    public String[] getOrderByArr() {
        return getOrderByArr(null);
    }

    public String[] getOrderByArr(String alias) {
        String[] arr;
        // Any failed shape check yields an empty array, never null.
        if (!isOrderBy()) {
            arr = new String[0];
        } else {
            String s = alias == null ? "" : alias + ".";
            List<String> list = new ArrayList<>(orderBy.length);
            for (int i = 0; i < orderBy.length; i++) {
                // Each pair is trimmed and kept only if the field is a dotted identifier path and
                // the type is asc or desc, with the type's original case kept. With alias t,
                // fields [user.name, x y] and types [DESC, asc] give [t.user.name DESC].
                String field = orderBy[i] == null ? null : orderBy[i].trim();
                String type = orderType[i] == null ? null : orderType[i].trim();
                if (isFieldPath(field) && isOrderType(type)) {
                    list.add(s + field + " " + type);
                }
            }
            arr = list.toArray(new String[0]);
        }
        return arr;
    }

    private static boolean isFieldPath(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        // The -1 limit keeps trailing empty segments, so "a." and "a..b" fail the empty-part
        // check. Every segment must start and continue as a Java identifier.
        for (String part : name.split("\\.", -1)) {
            if (part.isEmpty() || !Character.isJavaIdentifierStart(part.charAt(0))) {
                return false;
            }
            for (int i = 1; i < part.length(); i++) {
                if (!Character.isJavaIdentifierPart(part.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isOrderType(String type) {
        return "asc".equalsIgnoreCase(type) || "desc".equalsIgnoreCase(type);
    }

    /**
     * Blank or null relation names are skipped. Alias t with joins (a, null, b) gives " left join
     * fetch t.a left join fetch t.b", with a leading space, and no joins give an empty string.
     */
    public String getJoin(String alias, String... joins) {
        String join;
        if (joins != null && joins.length != 0) {
            String s = alias == null ? "" : alias + ".";
            join = "";
            for (int i = 0; i < joins.length; i++) {
                if (joins[i] != null && !joins[i].isEmpty()) {
                    join += " left join fetch " + s + joins[i];
                }
            }
        } else {
            join = "";
        }
        return join;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ServiceQueryEvt{");
        sb.append("queryType=").append(queryType);
        sb.append(", queryPage=").append(queryPage);
        sb.append(", querySize=").append(querySize);
        sb.append(", orderBy=").append(Arrays.toString(orderBy));
        sb.append(", orderType=").append(Arrays.toString(orderType));
        sb.append(", fromCache=").append(fromCache);
        sb.append(", total=").append(total);
        sb.append('}');
        return sb.toString();
    }
}
