/*
 * A null or empty url is accepted without asking; any other url is accepted when
 * WebProScoreManager.isAvailableDomain says so.
 */
package com.platform.usercenter.util;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.webpro.score.WebProScoreManager;

/** Which urls the user-centre pages may open: none given (the page's own home) or a domain the web container trusts. */
public class WhiteListManager {
    public static boolean isInWhiteLists(Context context, String url) {
        return TextUtils.isEmpty(url) || WebProScoreManager.getInstance().isAvailableDomain(url);
    }
}
