/*
 * Carries one recovery request into MbaAgent.recover; pkg and autoOpen are set after construction,
 * and a null or empty pkg fails with 5400.
 */
package com.platform.usercenter.member.mba.entity;

import android.view.View;

/** What to recover (pkg, at least minVersion), how, and whether to open it afterwards. */
public class RecoverParam {
    public final RecoverTypeEnum recoverTypeEnum;
    public final int snackBarDuration;
    /**
     * Compared against the installed long version code; 0 accepts any installed version.
     */
    public final int minVersion;
    public final View rootView;
    public boolean autoOpen;
    public String pkg;

    public RecoverParam(RecoverTypeEnum recoverTypeEnum, int snackBarDuration, int minVersion, View rootView) {
        this.recoverTypeEnum = recoverTypeEnum;
        this.snackBarDuration = snackBarDuration;
        this.minVersion = minVersion;
        this.rootView = rootView;
    }
}
