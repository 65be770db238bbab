/*
 * Transformer whose transfer keeps the element type unchanged.
 */
package io.rxjava.transformer.interceptor

import io.rxjava.transformer.transfer.RxTransfer

class RxInterceptor<T>(interceptor: RxObservableInterceptor<T>) : RxTransfer<T, T>(interceptor)
