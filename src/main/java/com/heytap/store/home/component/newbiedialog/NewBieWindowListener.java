/*
 * Callbacks through which the reward dialog reports scrolls, taps, closing and dismissal.
 */
package com.heytap.store.home.component.newbiedialog;

public interface NewBieWindowListener {
    public void onScroll(boolean isUp);

    public void onDismiss();

    public void onClick();

    public void onClose();
}
