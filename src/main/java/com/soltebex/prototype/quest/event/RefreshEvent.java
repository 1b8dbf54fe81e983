/*
 * Carries no data; QuestSubReplyActivity posts it after each successful like or unlike.
 */
package com.soltebex.prototype.quest.event;

public class RefreshEvent {
}
