/*
 * WebView subclass that adds a domain score check for its current URL and declares an abstract
 * WebProViewClient with a network-error hook.
 */
package com.platform.usercenter.mws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.core.WebProViewClient;
import com.heytap.webpro.score.WebProScoreManager;

import org.jetbrains.annotations.NotNull;

public class MwsWebView extends WebView {

    public MwsWebView(Context context) {
        super(context);
    }

    public MwsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MwsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当前url的域名评分是否不低于100
     *
     * @return 评分不低于100时为true
     */
    public boolean isAvailableDomain() {
        // Looks up the current URL's score in the WebPro score manager; a score of 100 gives true,
        // 99 gives false.
        return WebProScoreManager
                .getInstance()
                .getScoreByUrl(this.getUrl()) >= 100;
    }

    /**
     * Subclasses must implement onReceiveNetError to handle network errors.
     */
    public static abstract class NetCheckWebViewClient extends WebProViewClient {

        public NetCheckWebViewClient(@NotNull WebProFragment fragment) {
            super(fragment);
        }

        public abstract void onReceiveNetError(int errorCode, String description);
    }
}
