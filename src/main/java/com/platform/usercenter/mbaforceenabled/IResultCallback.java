package com.platform.usercenter.mbaforceenabled;

/**
 * 结果回调
 *
 */
public interface IResultCallback {
    /**
     * 开始加载
     * @param code
     * @param msg
     */
    default void onLoading(int code,String msg){}

    /**
     * Forwards to the deprecated onOpenView, so implementers that only override the old method
     * still get the success signal.
     */
    default void onSuccess(){
        onOpenView();
    }

    /**
     * Delegation chain onFail → err(code, msg) → err(code) keeps old overrides working; overriding
     * onFail stops the chain.
     */
    default void onFail(int code,String msg){
        err(code, msg);
    }

    /**
     * 功能不可用回调
     * @deprecated   use {@link #onFail(int, String)}
     */
    @Deprecated
    default void err(int code){}

    /**
     * 功能不可用回调
     * @deprecated   use {@link #onFail(int, String)}
     */
    @Deprecated
    default void err(int code,String msg){
        err(code);
    }

    /**
     * 执行功能
     * @deprecated use {@link #onSuccess()}
     */
    @Deprecated
    default void onOpenView(){}
}
