/*
 * Loads an optional identifier SDK class by reflection, using a class name stored Base64-encoded
 * and decoded when the class loads. It initialises that SDK once with the application context and
 * asks whether it is supported. The DUID, GUID and OUID getters call the matching static methods
 * only when that check passed. They return an empty string when it did not pass or the call fails.
 */
package com.heytap.statistics.provider;

import android.content.Context;

import com.heytap.statistics.helper.ContextGetter;
import com.heytap.statistics.reflect.ReflectionCache;
import com.heytap.statistics.util.Base64Util;
import com.heytap.statistics.util.LogUtil;

class IdentifierManager {
	private static final String TAG = "IdentifierManager";

	private static final String OID_SDK_PORT_CLASS_NAME = Base64Util.base64Decode("Y29tLmhleXRhcC5vcGVuaWQuc2RrLkhleXRhcElEU0RL");

	/**
	 * Created lazily with double-checked locking; volatile makes the fully built instance visible
	 * to other threads.
	 */
	private volatile static IdentifierManager sInstance;
	private boolean mIsSupported = false;
	private Class<?> mOidClazz;

	static IdentifierManager getInstance() {
		if (sInstance == null) {
			synchronized (IdentifierManager.class) {
				if (sInstance == null) {
					sInstance = new IdentifierManager();
				}
			}
		}
		return sInstance;
	}

	/**
	 * Any failure, including a missing class, a missing method or isSupported returning null
	 * (which fails when unboxed), leaves mIsSupported false. Every getter then returns an empty
	 * string.
	 */
	private IdentifierManager() {
		try {
			mOidClazz = ReflectionCache.build().forName(OID_SDK_PORT_CLASS_NAME);
			if (mOidClazz != null) {
				// init must run before isSupported and the id getters. The null receiver means
				// these are static methods.
				ReflectionCache.build().getMethod(mOidClazz, "init", Context.class)
						.invoke(null, ContextGetter.getAppContext());
				mIsSupported = (Boolean) ReflectionCache.build().getMethod(mOidClazz, "isSupported").invoke(null, null);
			} else {
				LogUtil.e(TAG, "You hasn't contain the oid jar in your apk yet!");
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "Oid init fail = %s", e);
		}
	}

	String getDUID() {
		try {
			if (mIsSupported) {
				return (String) ReflectionCache.build().getMethod(mOidClazz, "getDUID", Context.class)
						.invoke(null, ContextGetter.getAppContext());
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "getDUID fail = %s", e);
		}
		return "";
	}

	String getGUID() {
		try {
			if (mIsSupported) {
				return (String) ReflectionCache.build().getMethod(mOidClazz, "getGUID", Context.class)
						.invoke(null, ContextGetter.getAppContext());
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "getGUID fail = %s", e);
		}
		return "";
	}

	String getOUID() {
		try {
			if (mIsSupported) {
				return (String) ReflectionCache.build().getMethod(mOidClazz, "getOUID", Context.class)
						.invoke(null, ContextGetter.getAppContext());
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "getOUID fail = %s", e);
		}
		return "";
	}
}
