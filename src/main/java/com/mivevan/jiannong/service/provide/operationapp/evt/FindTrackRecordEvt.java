/*
 * Request that fetches a single track record by its id. Lombok generates the accessors and
 * constructors, and equals, hashCode and toString include the inherited ServiceEvt state.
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
public class FindTrackRecordEvt extends ServiceEvt{
    /**
     * The id must be non-null when the request is validated.
     */
    @Desc@NotNull
    private Long id;
}
