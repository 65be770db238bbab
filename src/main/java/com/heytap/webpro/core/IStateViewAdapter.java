/*
 * Three states, one call each; showError receives the error code and description.
 */
package com.heytap.webpro.core;

/**
 * Shows a page's loading, content and error states.
 */
public interface IStateViewAdapter {
    void showLoading();

    void showContent();

    void showError(int errorCode, String description);
}
