package com.platform.account.webview.logreport.upload.limit;

/**
 * 每轮上传条目数量限制
 *
 */
public interface ILogUploadLimit {

    /**
     * 上传成功后重新设置下次上传限制
     */
    void setNextLimitOnSuccess();

    /**
     * 上传超出限制后重新设置下次上传限制
     */
    void setNextLimitOnExceed();
}
