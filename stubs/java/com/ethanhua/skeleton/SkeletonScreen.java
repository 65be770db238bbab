// Stand-in for com.ethanhua:skeleton (JCenter-only, not served by Maven): the skeleton-screen API the app calls.
package com.ethanhua.skeleton;

/** A placeholder shown over a view while its data loads. */
public interface SkeletonScreen {
    void show();

    void hide();
}
