/*
 * Kept at runtime so it can be read by reflection, on classes or on methods.
 */
package com.heytap.webpro.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the JS method ("product.method", or just "method" with no product) that an executor class,
 * or a method of a WebProFragment taking (JsApiObject, IJsApiCallback), answers.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface JsApi {
    String method();

    // With product "a" and method "b" the name is "a.b"; the empty default leaves just "b".
    String product() default "";

    /** false: the executor runs on a worker thread. */
    boolean uiThread() default true;
}
