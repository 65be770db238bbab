/*
 * Configures account-SDK networking through a lazily created singleton that can be reinitialized
 * on demand. getInstance builds the instance once with double-checked locking. When the static
 * reinitRequired flag is set, it reruns init with the caller's context, and init clears the flag.
 * Every network builder it configures gets a business header manager bound to the base class
 * context.
 */
package com.calnotec;

import android.content.Context;

import com.platform.account.net.netrequest.uc.NetworkModule;
import com.platform.account.net.utils.ApkInfoHelper;
import com.platform.account.net.utils.UCCommonXor8Provider;
import com.platform.account.net.utils.UCDeviceInfoUtil;
import com.platform.account.net.utils.UCRuntimeEnvironment;
import com.platform.usercenter.common.net.AcNetworkBase;
import com.platform.usercenter.common.util.AcLogUtil;

public class IdNetworkUtil extends AcNetworkBase {
    public static volatile IdNetworkUtil instance;
    public static boolean reinitRequired = false;

    public IdNetworkUtil(Context context) {
        super(context);
    }

    public static IdNetworkUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (IdNetworkUtil.class) {
                if (instance == null) {
                    instance = new IdNetworkUtil(context);
                }
            }
        }
        // The instance is reused as is; only when reinitRequired was set elsewhere is the current
        // call's context handed to init.
        if (reinitRequired) {
            instance.init(context);
            reinitRequired = false;
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        reinitRequired = false;
    }


    @Override
    public NetworkModule.Builder setNetworkBuilder(String type, NetworkModule.Builder builder) {
        // A null builder is returned as is; otherwise the same builder is modified in place and
        // returned.
        if (builder != null) {
            builder.setBizHeaderManager(new BizHeaderManagerImpl(mContext));
            return builder;
        }
        return builder;
    }

    @Override
    public boolean isOpen() {
        return false;

    }

    @Override
    public boolean isOverseaOnePlus() {
        // True only when the device passes isRed, the runtime is the export build, and the named
        // package is at version 82800 or later.
        boolean isOverseaOp = UCDeviceInfoUtil.isRed(mContext)
                && UCRuntimeEnvironment.sIsExp
                && ApkInfoHelper.getVersionCode(mContext, UCCommonXor8Provider.getPkgnameOpHtXor8()) >= 82800;
        AcLogUtil.i("AcIDNetworkUtil", "set isOverseaOp $isOverseaOp");
        return isOverseaOp;

    }
}
