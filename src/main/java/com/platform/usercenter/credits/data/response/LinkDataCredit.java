/*
 * Link description as the server sends it, with a static converter to the router's LinkDataAccount
 * and a sortable package entry for links that name several packages.
 */
package com.platform.usercenter.credits.data.response;

import com.platform.usercenter.mcbasic.annotation.Keep;
import com.platform.usercenter.ucrouter.proxy.LinkDataAccount;

import java.util.List;

/**
 * A link sent by the credit server or page: NATIVE (an app, maybe one of several packages),
 * DOWNLOAD, or a web link.
 */
@Keep
public class LinkDataCredit {
    public String linkType;
    public String linkUrl;
    public String packageName;
    public long appVersion;
    public String appName;
    public String downloadLink;
    public List<PackageConfig> multiplePackages;

    /**
     * Copies the six single-package fields one to one. multiplePackages is not carried over, so
     * the account-side object only knows the primary package. A null input gives a null result.
     */
    public static LinkDataAccount Credit2AccountData(LinkDataCredit credit) {
        if (credit == null) {
            return null;
        }
        LinkDataAccount account = new LinkDataAccount();
        account.linkType = credit.linkType;
        account.linkUrl = credit.linkUrl;
        account.packageName = credit.packageName;
        account.appVersion = credit.appVersion;
        account.appName = credit.appName;
        account.downloadLink = credit.downloadLink;
        return account;
    }

    /**
     * Ordered by priority, lowest first.
     */
    @Keep
    public static class PackageConfig implements Comparable<PackageConfig> {
        public String packageName;
        public String linkUrl;
        public long appVersion;
        public int priority;

        @Override
        public int compareTo(PackageConfig o) {
            // Integer.compare gives the sign without the overflow that subtracting two ints can
            // hit. For example, priorities 1 and 3 give a negative result, so a sort places
            // priority 1 first. Equal priorities compare as 0 and keep no defined order among
            // themselves.
            return Integer.compare(priority, o.priority);
        }
    }
}
