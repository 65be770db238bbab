package com.platform.usercenter.mcbasic

import java.lang.ref.WeakReference

/** What a [doAsync] task sees: a weak reference to the object it was started on. */
class AsyncContext<T>(val weakRef: WeakReference<T>)
