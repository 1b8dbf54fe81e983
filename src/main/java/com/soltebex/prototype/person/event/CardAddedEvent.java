package com.soltebex.prototype.person.event;

/**
 *   添加成功事件，通知列表页刷新
 */
public class CardAddedEvent {
}
