/*
 * Builds SpHelper preference wrappers bound to one of three stores: the named webpro file, the
 * legacy uc_uws file, or whatever store the single-argument SpHelper constructor selects. Each
 * factory call makes a new wrapper rather than caching one. The no-argument variants take the
 * application context from ContextUtils and delegate to the context-taking versions.
 */
package com.heytap.webpro.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.basic.utils.ContextUtils;
import com.heytap.basic.utils.SpHelper;

/**
 * sp辅助类
 */
public final class CommonSpHelper extends SpHelper {

    private static final String SP_NAME = "webpro_sp_file";

    /**
     * Opened only through getOld, so its entries stay separate from those under SP_NAME.
     */
    private static final String OLD_SP_NAME = "uc_uws_sp_file";

    private CommonSpHelper(@NonNull Context appContext) {
        super(appContext);
    }

    private CommonSpHelper(@NonNull Context appContext, String spName) {
        super(appContext, spName);
    }

    /**
     * 获取对象
     */
    public static CommonSpHelper get(@NonNull Context context) {
        return new CommonSpHelper(context, SP_NAME);
    }

    /**
     * 获取默认sp文件
     */
    public static CommonSpHelper getDefault(@NonNull Context context) {
        // Uses the single-argument constructor, leaving the file choice to SpHelper.
        return new CommonSpHelper(context);
    }

    /**
     * 获取对象
     */
    public static CommonSpHelper getOld(@NonNull Context context) {
        return new CommonSpHelper(context, OLD_SP_NAME);
    }

    /**
     * 获取新对象，使用全局context
     */
    public static CommonSpHelper get() {
        return get(ContextUtils.getApplicationContext());
    }

    /**
     * 获取默认对象，使用全局context
     */
    public static CommonSpHelper getDefault() {
        return getDefault(ContextUtils.getApplicationContext());
    }

    /**
     * 获取旧对象，使用全局context
     */
    public static CommonSpHelper getOld() {
        return getOld(ContextUtils.getApplicationContext());
    }
}
