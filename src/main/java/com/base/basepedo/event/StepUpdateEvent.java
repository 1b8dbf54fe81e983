/*
 * Event object carrying one url string, fixed in the constructor and read through a public final
 * field.
 */
package com.base.basepedo.event;

/**
 * 封面已更换：url 为新封面的地址
 */
public class StepUpdateEvent {

    public final String url;

    public StepUpdateEvent(String url) {
        this.url = url;
    }
}
