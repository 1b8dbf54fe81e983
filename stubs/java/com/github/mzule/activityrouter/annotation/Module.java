// Replaces the ActivityRouter library's @Module annotation (com.github.mzule.activityrouter):
// working replacement (it only names a module; no annotation processor runs here).
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Module {
    String value();
}
