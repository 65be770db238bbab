/*
 * Kept at runtime and allowed on types only. Neither member has a default, so every annotated
 * fragment must name both its activity and its style.
 */
package com.heytap.webpro.annotation;

import androidx.fragment.app.FragmentActivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a WebProFragment to the activity that hosts it and to the style name it is opened by.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Style {
    Class<? extends FragmentActivity> activity();

    String name();
}
