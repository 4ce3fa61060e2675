/*
 * Declares the messaging API: SMS, email, push and template sends, plus reading, deleting,
 * querying and sending notice messages. It also queries the SMS send log. Every method returns a
 * ServiceResp or a paged ServiceQueryResp, and each takes its input as one event object, except
 * sendEmail, which takes none.
 */
package com.mivevan.jiannong.service.provide.message;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.message.evt.DelNoticeMsgEvt;
import com.mivevan.jiannong.service.provide.message.evt.PushMsgEvt;
import com.mivevan.jiannong.service.provide.message.evt.QueryNoticeMsgEvt;
import com.mivevan.jiannong.service.provide.message.evt.QuerySmLogEvt;
import com.mivevan.jiannong.service.provide.message.evt.ReadNoticeMsgEvt;
import com.mivevan.jiannong.service.provide.message.evt.SendNoticeMsgEvt;
import com.mivevan.jiannong.service.provide.message.evt.SendSmEvt;
import com.mivevan.jiannong.service.provide.message.evt.SendTemplateMessageEvt;
import com.mivevan.jiannong.service.provide.message.info.NoticeMessageInfo;
import com.mivevan.jiannong.service.provide.message.info.SmLogInfo;

import org.springframework.scheduling.annotation.Async;

/**
 * <p>
 * 消息服务接口
 * </p>
 *
 */
@ApiService
@Desc("消息")
public interface MessageService {

    /**
     * The SendSmEvt chooses between plain content and template fields, and its sendMode defaults
     * to ASYNC.
     */
    @Desc("发送短信")
    ServiceResp sendSm(SendSmEvt evt);

    @Desc("发送电子邮件")
    ServiceResp sendEmail();

    @Desc("发送推送消息")
    ServiceResp sendPushMessage(PushMsgEvt evt);

    /**
     * With Spring async processing enabled and the call made through a proxy, this runs on another
     * thread and the caller does not wait for the send to finish.
     */
    @Desc("发送模板消息")
    @Async
    ServiceResp sendTemplateMessage(SendTemplateMessageEvt evt);

    @ApiService
    @Desc("读取通知消息")
    ServiceResp readNoticeMsg(ReadNoticeMsgEvt evt);

    @ApiService
    @Desc("删除通知消息")
    ServiceResp deleteNoticeMsg(DelNoticeMsgEvt evt);

    /**
     * Returns a ServiceQueryResp of NoticeMessageInfo rather than a single ServiceResp, so callers
     * receive a list-style result.
     */
    @ApiService
    @Desc("查询通知消息")
    ServiceQueryResp<NoticeMessageInfo> queryNoticeMsg(QueryNoticeMsgEvt evt);

    @Desc("发送通知消息")
    ServiceResp sendNoticeMsg(SendNoticeMsgEvt evt);

    /**
     * Queries the SMS send log as a ServiceQueryResp of SmLogInfo entries.
     */
    @Desc("查询短信发送日志")
    ServiceQueryResp<SmLogInfo> querySmLog(QuerySmLogEvt evt);
}
