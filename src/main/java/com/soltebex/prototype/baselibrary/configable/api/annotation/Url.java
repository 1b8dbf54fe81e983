/*
 * Holds the base address that ApiClient reads by reflection from each proxied method; runtime
 * retention keeps it visible then.
 */
package com.soltebex.prototype.baselibrary.configable.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * URL
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Url {
    String url() default "";
}
