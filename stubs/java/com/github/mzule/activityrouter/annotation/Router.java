// Replaces the ActivityRouter library's @Router annotation (com.github.mzule.activityrouter):
// working replacement. Elements: those the tree uses (value, stringParams; the ProGuard-shortened
// @c(a, b, c, e) forms are value, stringParams, intParams, booleanParams).
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] stringParams() default {};

    String[] intParams() default {};

    String[] booleanParams() default {};
}
