/*
 * Request that uploads a new track record for a source code. The source code, title, content and
 * operator are required. Lombok generates the accessors, constructors, and equals, hashCode and
 * toString calling ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.operationapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("上传溯源记录")
@Data@EqualsAndHashCode(callSuper = true)@ToString(callSuper = true)@AllArgsConstructor@NoArgsConstructor
public class UploadTrackRecordEvt extends ServiceEvt{
    @Desc("来源编码")@NotNull
    private String sourceCode;
    @Desc("标题")@NotNull
    private String title;
    @Desc("内容")@NotNull
    private String content;
    @Desc("操作员")@NotNull
    private String operator;
    /**
     * Neither the images nor atTime is required, so either may be null.
     */
    @Desc("附图")
    private String[] images;
    @Desc("记录日期")
    private Date atTime;
}
