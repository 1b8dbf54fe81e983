/*
 * Gives a proxy method parameter the query key that ApiClient writes before its value; runtime
 * retention lets reflection read it.
 */
package com.soltebex.prototype.baselibrary.configable.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 参数
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {
    String name() default "";
}
