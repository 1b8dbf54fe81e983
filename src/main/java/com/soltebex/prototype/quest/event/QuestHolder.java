/*
 * Wraps a single QuestBean so it can be passed around as an event object and replaced through its
 * setter.
 */
package com.soltebex.prototype.quest.event;

import com.soltebex.txutils.network.model.QuestBean;

public class QuestHolder {
    private QuestBean quest;

    public QuestHolder(QuestBean quest) {
        this.quest = quest;
    }

    public QuestBean getQuest() {
        return quest;
    }

    public void setQuest(QuestBean quest) {
        this.quest = quest;
    }
}
