/*
 * Implementations send the batch of chain JSON strings and report the outcome through the
 * callback.
 */
package com.platform.account.webview.logreport.upload;

import java.util.List;

/**
 * Sends chains (each one JSON string) to the log server.
 */
public interface ILogReportUploader {
    void upload(List<String> chainJsonList, ILogUploadResponseCallback callback);
}
