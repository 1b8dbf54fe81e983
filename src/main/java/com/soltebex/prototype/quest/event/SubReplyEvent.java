/*
 * Carries one sub-reply to EventBus subscribers. QuestSubReplyActivity adds it to its list and
 * ignores the event when the sub-reply is null.
 */
package com.soltebex.prototype.quest.event;

import com.soltebex.txutils.network.model.QuestDetailBean;

public class SubReplyEvent {
    private QuestDetailBean.RepliesBean.SubBean subBean;

    public SubReplyEvent(QuestDetailBean.RepliesBean.SubBean subBean) {
        this.subBean = subBean;
    }

    public QuestDetailBean.RepliesBean.SubBean getSubBean() {
        return subBean;
    }

    public void setSubBean(QuestDetailBean.RepliesBean.SubBean subBean) {
        this.subBean = subBean;
    }
}
