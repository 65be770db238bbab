/*
 * open returns whether an activity was started or the link was handed to the router. WEBVIEW links
 * go to the installed router service. Everything else becomes an ACTION_VIEW intent, limited to
 * packageName for NATIVE links. Builder fills the public fields; appVersion and appName travel
 * with the link, but open does not read them.
 */
package com.platform.usercenter.ucrouter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.platform.usercenter.mctools.log.McLogUtil;

/**
 * A link the router opens: a web page (WEBVIEW) in the web page of the SDK that installed the router
 * service, a native page of an installed app (NATIVE: its url in that package), a download (DOWNLOAD)
 * or any other url, each of the others through an ACTION_VIEW intent.
 */
public class LinkInfo {
    private static final String TAG = "LinkInfo";
    public String linkType;
    public String linkUrl;
    public String packageName;
    public long appVersion;
    public String appName;

    public boolean open(Context context) {
        // A null context or an empty url is refused before anything starts.
        if (context == null || TextUtils.isEmpty(linkUrl)) {
            return false;
        }
        UcRouterAgent.IUcRouterService router = UcRouterAgent.getInstance().getRouterService();
        // Without an installed router service, a WEBVIEW link falls through to the ACTION_VIEW
        // intent below.
        if ("WEBVIEW".equals(linkType) && router != null) {
            router.openUrl(context, linkUrl);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            if ("NATIVE".equals(linkType) && !TextUtils.isEmpty(packageName)) {
                // setPackage limits resolution to that app, so the link fails instead of opening
                // elsewhere when the app cannot handle it.
                intent.setPackage(packageName);
            }
            if (!(context instanceof android.app.Activity)) {
                // Starting an activity from a non-Activity context, such as the application, needs
                // a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught; any other exception from startActivity reaches the
            // caller.
            McLogUtil.e(TAG, "open failed: " + e.getMessage());
            return false;
        }
    }

    public static class Builder {
        /**
         * build returns this same object, so setters called after build still change the built
         * link.
         */
        private final LinkInfo mInfo = new LinkInfo();

        public Builder linkType(String linkType) {
            mInfo.linkType = linkType;
            return this;
        }

        public Builder linkUrl(String linkUrl) {
            mInfo.linkUrl = linkUrl;
            return this;
        }

        public Builder packageName(String packageName) {
            mInfo.packageName = packageName;
            return this;
        }

        public Builder appVersion(long appVersion) {
            mInfo.appVersion = appVersion;
            return this;
        }

        public Builder appName(String appName) {
            mInfo.appName = appName;
            return this;
        }

        public LinkInfo build() {
            return mInfo;
        }
    }
}
