/*
 * Marks an executor class with the minimum domain score it needs and a permission group. Runtime
 * retention is required because WebProScoreManager.checkPermission reads it with getAnnotation.
 * The defaults, 0 and PERMISSION_NONE, put no limit on the executor.
 */
package com.heytap.webpro.score;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The domain score a page needs before this executor may run for it, and the permission group
 * (DomainScoreEntity.PERMISSION_*) whose score counts too.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SecurityExecutor {
    int score() default 0;

    int permissionType() default DomainScoreEntity.PERMISSION_NONE;
}
