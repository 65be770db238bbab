/*
 * Extends WebProChromeClient to supply a fallback video poster from the icon_empty drawable and to
 * route page console output into AccountLogUtil at a matching level.
 */
package com.platform.account.webview.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ConsoleMessage;

import com.heytap.webpro.core.WebProChromeClient;
import com.heytap.webpro.core.WebProFragment;
import com.platform.account.webview.R;
import com.platform.account.webview.api.AppContext;
import com.platform.account.webview.util.AccountLogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WebChromeClient
 */
public class AccountWebChromeClient extends WebProChromeClient {

    private static final String TAG = "AccountWebChromeClient";

    public AccountWebChromeClient(@NotNull WebProFragment fragment) {
        super(fragment);
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // The superclass poster is fetched twice; when it is null, the drawable is decoded through
        // AppContext, which needs init to have run.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.icon_empty);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public boolean onConsoleMessage(@NotNull ConsoleMessage consoleMessage) {
        super.onConsoleMessage(consoleMessage);
        // WARNING, ERROR and DEBUG map to their own log levels; every other level falls through to
        // info.
        switch (consoleMessage.messageLevel()) {
            case WARNING:
                AccountLogUtil.w(TAG, consoleMessage.message());
                break;
            case ERROR:
                AccountLogUtil.e(TAG, consoleMessage.message());
                break;
            case DEBUG:
                AccountLogUtil.d(TAG, consoleMessage.message());
                break;
            default:
                AccountLogUtil.i(TAG, consoleMessage.message());
        }
        // Returning true marks the message as handled after the superclass has also received it.
        return true;
    }
}
