/*
 * Static factory that returns a new Notification.ProgressStyle on each call.
 */
package com.veldatia.credits;

import android.app.Notification;

public abstract class ProgressStyles {

    public static Notification.ProgressStyle newProgressStyle() {
        return new Notification.ProgressStyle();
    }
}
