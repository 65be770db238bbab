/*
 * Callback for accepting a dialog; onAccept defaults to doing nothing.
 */
package com.platform.usercenter.mws.view.observer;

public interface OnSupportDialogAcceptCallback {

    /**
     * 同意当前的提示框
     */
    default void onAccept(){

    }
}
