/*
 * Request that edits an existing track record, selected by id. The title, content, operator and
 * record date carry @UpdateColumn. Lombok generates the accessors and constructors, plus equals,
 * hashCode and toString that include ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.operationapp.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.update.UpdateColumn;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("编辑溯源记录")
@Data@EqualsAndHashCode(callSuper = true)@ToString(callSuper = true)@AllArgsConstructor@NoArgsConstructor
public class EditTrackRecordEvt extends ServiceEvt{
    /**
     * Only the id is required, so any of the other fields may arrive null.
     */
    @Desc@NotNull
    private Long id;
    @Desc("标题")@UpdateColumn
    private String title;
    @Desc("内容")@UpdateColumn
    private String content;
    @Desc("操作员")@UpdateColumn
    private String operator;
    @Desc("附图")@Ignore
    private String[] images;
    @Desc("记录日期")@UpdateColumn
    private Date atTime;
}
