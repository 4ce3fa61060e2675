/*
 * Request that lists the track records for one source code, which is its single required field.
 * Lombok generates the accessors, constructors, and equals, hashCode and toString calling
 * ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.operationapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import javax.validation.constraints.NotNull;

@Desc("获取溯源记录")
@Data@EqualsAndHashCode(callSuper = true)@ToString(callSuper = true)@AllArgsConstructor@NoArgsConstructor
public class GetTrackRecordsEvt extends ServiceEvt{
    /**
     * Uses the same description text as FindTrackRecordEvt, but it is keyed by source code rather
     * than by record id.
     */
    @Desc("来源编码")@NotNull
    private String sourceCode;
}
