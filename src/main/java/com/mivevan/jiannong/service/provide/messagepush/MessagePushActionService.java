/*
 * Declares the @ApiService contract for message push actions. Adding one from an
 * AddMessagePushActionEvt yields a Long in the response, updating uses an
 * UpdateMessagePushActionEvt, and querying yields MessagePushActionInfo records.
 */
package com.mivevan.jiannong.service.provide.messagepush;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.messagepush.evt.AddMessagePushActionEvt;
import com.mivevan.jiannong.service.provide.messagepush.evt.UpdateMessagePushActionEvt;
import com.mivevan.jiannong.service.provide.messagepush.info.MessagePushActionInfo;

@ApiService
@Desc("消息推送动作")
public interface MessagePushActionService {

    @Desc("添加消息动作")
    ServiceResp<Long> addMessagePushAction(AddMessagePushActionEvt evt);

    @Desc("更新消息动作")
    ServiceResp updateMessagePushAction(UpdateMessagePushActionEvt evt);

    /**
     * Takes no argument, so no filter or paging values reach the query through this signature.
     */
    @Desc("查询消息动作")
    ServiceQueryResp<MessagePushActionInfo> queryMessagePushAction();
}
