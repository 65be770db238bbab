/*
 * Wraps a raw Map in a new AccessibilityNodeInfo.TouchDelegateInfo. This method checks neither the
 * key nor the value types of the map.
 */
package com.veldatia.credits;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class TouchDelegateInfoFactory {

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }
}
