/*
 * Declares a launcher-apps access point for shortcut queries, share targets, shortcut icons and
 * shortcut launching. Every constructor and method here throws RuntimeException, so no call
 * returns a value when this code runs.
 */
package android.content.pm;

import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.List;

public class OplusLauncherAppsManager {
    /**
     * Private, so getInstance is the only public way to obtain an instance, and it throws as well.
     */
    private OplusLauncherAppsManager() {
        throw new RuntimeException("stub");
    }

    public static OplusLauncherAppsManager getInstance() {
        throw new RuntimeException("stub");
    }

    public List<com.oplus.wrapper.content.pm.ShortcutManager.ShareShortcutInfo> getShareTargets(String packageName, IntentFilter intentFilter, int callingProfileId) {
        throw new RuntimeException("stub");
    }

    public List<ShortcutInfo> getShortcutInfos(LauncherApps.ShortcutQuery shortcutQuery, UserHandle user) {
        throw new RuntimeException("stub");
    }

    public Icon getShortcutIcon(ShortcutInfo shortcutInfo) {
        throw new RuntimeException("stub");
    }

    public void startShortcut(String s, String s1, Rect rect, Bundle startActivityOptions, UserHandle user) {
        throw new RuntimeException("stub");
    }

    /**
     * Takes a list of shortcut ids but is declared to return a single ShortcutInfo.
     */
    public ShortcutInfo getShortcuts(String callingPackage, ArrayList<String> shortcutIds, UserHandle user) {
        throw new RuntimeException("stub");
    }
}
