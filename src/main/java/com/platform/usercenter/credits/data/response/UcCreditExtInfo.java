/*
 * Field-only record of the installed app: its package, version name and code, an enabled flag and
 * a store-support flag.
 */
package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.mcbasic.annotation.Keep;

/**
 * The user-centre app as installed: package, version and whether it is enabled.
 */
@Keep
public class UcCreditExtInfo {
    public String ucPkgName;
    public String ucVerName;
    public long ucVerCode;
    public boolean ucEnabled;
    public boolean isSupportHeytapStore;
}
