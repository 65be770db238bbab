/*
 * Binds the base web view client to the given fragment and overrides nothing, so all its behaviour
 * is the base class's.
 */
package com.platform.account.webview.client;

import androidx.annotation.NonNull;

import com.heytap.webpro.core.WebProFragment;
import com.heytap.webpro.core.WebProViewClient;

/**
 * Web view client of the account pages; the fragment adds its error and loading handling on top.
 */
public class AccountWebViewClient extends WebProViewClient {

    public AccountWebViewClient(@NonNull WebProFragment fragment) {
        super(fragment);
    }
}
