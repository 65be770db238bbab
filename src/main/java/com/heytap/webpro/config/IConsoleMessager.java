/*
 * Called once for each console message a page writes.
 */
package com.heytap.webpro.config;

import android.webkit.ConsoleMessage;

/** Receives the pages' console output. */
public interface IConsoleMessager {
    void output(ConsoleMessage consoleMessage);
}
