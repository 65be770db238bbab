/*
 * Runtime retention lets this annotation be read by reflection while the app runs. It goes only on
 * classes, and members left unset stay empty strings and false.
 */
package com.platform.usercenter.tech_support.visit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names a page for the visit chain (pid, desc), or leaves it out (ignore). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VisitPage {
    String pid() default "";

    String desc() default "";

    boolean ignore() default false;
}
