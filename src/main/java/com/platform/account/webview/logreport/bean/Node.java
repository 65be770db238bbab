/*
 * A string map of one chain step's fields; setSource writes the "source" key and replaces any
 * earlier value.
 */
package com.platform.account.webview.logreport.bean;

import androidx.annotation.Keep;

import java.util.HashMap;

/**
 * One step of a log chain, as the page or the app reports it: its fields by name.
 */
@Keep
public class Node extends HashMap<String, String> {
    public void setSource(String source) {
        put("source", source);
    }
}
