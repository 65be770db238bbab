/*
 * A method annotation kept at run time whose value names the response body format.
 */
package com.heytap.store.platform.network.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 存储数据返回格式的注解，方便网络框架根据注解的格式转换为JavaBean
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseFormat {
    /**
     * PROTO and JSON are the values that value() is expected to hold.
     */
    String PROTO = "pb";
    String JSON = "json";

    /**
     * The empty default means no format is declared.
     */
    String value() default "";
}
