/*
 * Implements the account SDK extension hooks. The foreground state comes from the process-wide
 * monitor singleton, and the show-page flag is fixed at construction and never changes.
 */
package com.calnotec;

import com.heytap.usercenter.accountsdk.AcExtension;
import com.platform.usercenter.account.ams.helper.AcProcessForegroundMonitor;

public final class AcExtensionImpl implements AcExtension {
    public final boolean showAcPage;

    public AcExtensionImpl(boolean showAcPage) {
        this.showAcPage = showAcPage;
    }

    @Override
    public boolean isForeground() {
        return AcProcessForegroundMonitor.getInstance().isForeground();
    }

    @Override
    public boolean isShowAcPage() {
        return showAcPage;
    }
}
