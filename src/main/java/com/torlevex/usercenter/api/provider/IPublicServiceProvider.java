package com.torlevex.usercenter.api.provider;

import android.app.Activity;
import android.util.SparseArray;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.ref.Reference;
import java.util.List;

/** Public services of the user centre (ARouter "/PublicService/provider"). */
public interface IPublicServiceProvider extends IProvider {
    /** The cloud config value under the key, or null. */
    String getCloudConfig(String key);

    /** The live activities, by task id. */
    SparseArray<List<Reference<Activity>>> getCreateActivity();
}
