/*
 * Does nothing outside debug builds or for a null message; otherwise logs under WebProConsole as
 * message, source and line number.
 */
package com.heytap.webpro.config;

import android.webkit.ConsoleMessage;

import com.heytap.basic.utils.log.Logger;

/** Writes console messages to the log in debug builds. */
public class DefaultConsoleMessager implements IConsoleMessager {
    @Override
    public void output(ConsoleMessage consoleMessage) {
        if (Logger.isDebug() && consoleMessage != null) {
            Logger.d("WebProConsole", "%s (%s:%d)", consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
        }
    }
}
