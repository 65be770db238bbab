/*
 * Plain fields filled by the caller and read by LinkInfoHelp; downloadLink is used only when a
 * native app is missing.
 */
package com.platform.usercenter.ucrouter.proxy;

/** A link the user-centre router opens: a native app page, a download or a web page. */
public class LinkDataAccount {
    public String linkType;
    public String linkUrl;
    public String packageName;
    public long appVersion;
    public String appName;
    public String downloadLink;
}
