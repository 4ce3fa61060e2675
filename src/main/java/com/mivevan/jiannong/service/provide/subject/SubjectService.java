/*
 * Declares the subject service operations: querying subjects, fetching an id, adding, editing and
 * deleting subjects, and adding or removing hotspot images and the hotspots on them. Each
 * operation takes one request object from the evt package, except getId, which takes none. Each
 * returns a ServiceResp, except the query, which returns a ServiceQueryResp of SubjectInfo.
 */
package com.mivevan.jiannong.service.provide.subject;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.subject.evt.AddHotpointEvt;
import com.mivevan.jiannong.service.provide.subject.evt.AddHotpointPicEvt;
import com.mivevan.jiannong.service.provide.subject.evt.AddSubjectEvt;
import com.mivevan.jiannong.service.provide.subject.evt.DelHotpointEvt;
import com.mivevan.jiannong.service.provide.subject.evt.DelHotpointPicEvt;
import com.mivevan.jiannong.service.provide.subject.evt.DelSubjectEvt;
import com.mivevan.jiannong.service.provide.subject.evt.EditHotpointEvt;
import com.mivevan.jiannong.service.provide.subject.evt.EditSubjectEvt;
import com.mivevan.jiannong.service.provide.subject.evt.QuerySubjectEvt;
import com.mivevan.jiannong.service.provide.subject.info.SubjectInfo;

@ApiService
@Desc("专题")
public interface SubjectService {
    @Desc("查询专题")
    @ApiService
    ServiceQueryResp<SubjectInfo> querySubject(QuerySubjectEvt evt);

    /**
     * Takes no request object, unlike every other operation in this interface.
     */
    @Desc("获取id")
    ServiceResp getId();

    @Desc("新增专题")
    ServiceResp addSubject(AddSubjectEvt evt);

    @Desc("修改专题")
    ServiceResp editSubject(EditSubjectEvt evt);

    @Desc("删除专题")
    ServiceResp delSubject(DelSubjectEvt evt);

    @Desc("新增热点图")
    ServiceResp addHotpointPic(AddHotpointPicEvt evt);

    @Desc("删除热点图")
    ServiceResp delHotpointPic(DelHotpointPicEvt evt);

    @Desc("新增热点")
    ServiceResp addHotpoint(AddHotpointEvt evt);

    /**
     * EditHotpointEvt and EditSubjectEvt belong to the same evt package as the other request
     * types.
     */
    @Desc("编辑热点")
    ServiceResp editHotpoint(EditHotpointEvt evt);

    @Desc("删除热点")
    ServiceResp delHotpoint(DelHotpointEvt evt);
}
