package com.torlevex.usercenter.api.core;

/**
 * @Description 统一的回调
 */
public interface CommonCallback<T> {

    /**
     * 回调结果
     *
     * @param t 结果
     */
    void onResponse(T t);
}
