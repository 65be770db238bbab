/*
 * ARouter service contract that returns an IStore for a given Context and name.
 */
package com.torlevex.usercenter.api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.store.usercenter.core.IStore;

public interface ISpProvider extends IProvider {
    IStore getStore(Context context, String name);
}
