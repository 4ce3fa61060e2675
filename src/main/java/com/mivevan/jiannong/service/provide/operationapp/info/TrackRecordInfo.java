/*
 * A serializable trace record whose getters, setters, equals, hashCode and toString are generated
 * by Lombok's @Data over all seven fields.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@Desc("溯源记录")
public class TrackRecordInfo implements Serializable {
    @Desc("ID")
    private Long id;

    @Desc("来源编码")
    private String sourceCode;

    @Desc("标题")
    private String title;

    @Desc("内容")
    private String content;

    @Desc("操作员")
    private String operator;

    @Desc("附图")
    private String[] images;

    @Desc("记录日期")
    private Date atTime;
}
