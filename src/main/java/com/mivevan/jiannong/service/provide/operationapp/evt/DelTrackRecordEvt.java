/*
 * Request that names one track record by id for deletion. Lombok generates the accessors, both
 * constructors, and equals, hashCode and toString, which also cover the inherited ServiceEvt
 * state.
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

@Desc("删除溯源记录")
@Data@EqualsAndHashCode(callSuper = true)@ToString(callSuper = true)@AllArgsConstructor@NoArgsConstructor
public class DelTrackRecordEvt extends ServiceEvt{
    /**
     * This is the only field, and it must be non-null when validated.
     */
    @Desc@NotNull
    private Long id;
}
