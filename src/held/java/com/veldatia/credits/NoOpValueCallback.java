/*
 * Implements ValueCallback with a handler that discards every value it receives.
 */
package com.veldatia.credits;

import com.heytap.browser.export.webview.ValueCallback;

public final class NoOpValueCallback implements ValueCallback {

    @Override
    public void onReceiveValue(Object value) {
    }
}
