package com.soltebex.prototype.person.event;

/**
 *   删除就诊卡事件
 */
public class CardDeletedEvent {
}
