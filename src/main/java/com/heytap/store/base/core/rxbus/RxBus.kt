/*
 * Acts as one shared event bus: sendEvent wraps a name and payload in an RxEvent and pushes it
 * into a serialized PublishSubject, and receiveEvent filters that stream by exact name and payload
 * type. Subscribers see only events sent after they subscribe.
 */
package com.heytap.store.base.core.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RxBus private constructor(){
    /**
     * toSerialized lets sendEvent be called from several threads at once.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private fun <T> isRxEvent(eventName: String,event: Any, type: Class<T>) =
        event is RxEvent && type.isInstance(event.second) && eventName == event.first


    fun <T> receiveEvent(eventName: String, type: Class<T>): Observable<T> {
        return bus.filter { isRxEvent(eventName, it, type) }
            .map { (it as RxEvent).second as T }
    }

    fun sendEvent(eventName: String, eventData: Any) {
        bus.onNext(RxEvent(eventName, eventData))
    }

    companion object {
        private val instance: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RxBus() }
        fun get(): RxBus = instance
    }

}
