package com.soltebex.prototype.baselibrary.event;

/**
 * 不带数据的事件，事件类型本身就是消息
 */
public class EmptyEvent {
}
