/*
 * Appends the suffix to the caller's builder in place, then logs the builder's full contents at
 * info level.
 */
package com.calnotec;

import com.platform.usercenter.common.util.AcLogUtil;

public final class AppendLog {
    public static void appendAndLog(StringBuilder builder, String suffix, String tag) {
        builder.append(suffix);
        AcLogUtil.i(tag, builder.toString());
    }
}
