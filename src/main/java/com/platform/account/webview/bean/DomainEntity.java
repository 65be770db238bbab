/*
 * Data holder for one domain url and its score, filled through its setters. @Keep stops the
 * shrinker from removing or renaming it.
 */
package com.platform.account.webview.bean;

import androidx.annotation.Keep;

/**
 * One white-listed domain and its score, in the JSON form WebProScoreManager reads.
 */
@Keep
public class DomainEntity {

    private String url;
    private int score;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
