/*
 * Carries a template-based message request: a template code, a recipient given either as a target
 * map or as a memberId, name-to-value variables, and a notice type. There are no validation
 * annotations, so nothing here enforces that a code or a recipient is present.
 */
package com.mivevan.jiannong.service.provide.message.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MessageTemplateType;
import com.mivevan.jiannong.enums.NoticeMessageType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Map;

public class SendTemplateMessageEvt extends ServiceEvt {

    @Desc("模板编码")
    private String code;

    /**
     * Keys are MessageTemplateType values and the values are untyped Objects, so each entry's
     * value type depends on how the consumer reads that key.
     */
    @Desc("发送目标（target和memberId，可选一项）")
    private Map<MessageTemplateType, Object> target;

    @Desc("发送用户")
    private Long memberId;

    /**
     * Variable values for the template, keyed by variable name.
     */
    @Desc("变量参数")
    private Map<String, String> params;

    @Desc("消息通知类型")
    private NoticeMessageType type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Map<MessageTemplateType, Object> getTarget() {
        return target;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setTarget(Map<MessageTemplateType, Object> target) {
        this.target = target;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public NoticeMessageType getType() {
        return type;
    }

    public void setType(NoticeMessageType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field, with the maps shown through their own toString.
        return "SendTemplateMessageEvt{" +
                "code='" + code + '\'' +
                ", memberId=" + memberId +
                ", target=" + target +
                ", params=" + params +
                ", type=" + type +
                '}';
    }
}
