package com.soltebex.prototype.appointment.common.event;

/**
 * 关注或取消关注了专家：我的医生列表重新加载
 */
public class AttentionChangedEvent {
}
