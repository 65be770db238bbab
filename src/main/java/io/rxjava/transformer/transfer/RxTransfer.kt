/*
 * Concrete transformer holding a swappable transfer; open for subclasses with fixed types.
 */
package io.rxjava.transformer.transfer

open class RxTransfer<T, R>(override var transfer: RxObservableTransfer<T, R>) :
    RxTransformerTransfer<T, R>
