package com.soltebex.prototype.appointment.common.event;

/**
 * 预约成功：号源列表重新加载
 */
public class AppointmentRefreshEvent {
}
