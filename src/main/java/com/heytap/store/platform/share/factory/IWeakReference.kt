package com.heytap.store.platform.share.factory

import java.lang.ref.WeakReference

/**
 * 对象的弱引用
 */
interface IWeakReference<T> {

    /**
     * 弱引用对象
     */
    var weak: WeakReference<T>?

}
