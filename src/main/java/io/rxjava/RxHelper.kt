package io.rxjava

/**
 * The app's hooks for the Rx processors: where errors are logged, toasted and handed on.
 * Set once with [initialize]; until then every hook is null.
 */
class RxHelper private constructor(builder: Builder) {
    val logger: ((String) -> Unit)? = builder.logger
    val toast: ((String) -> Unit)? = builder.toast
    val throwable: ((Throwable) -> Unit)? = builder.throwable

    class Builder {
        internal var logger: ((String) -> Unit)? = null
        internal var toast: ((String) -> Unit)? = null
        internal var throwable: ((Throwable) -> Unit)? = null

        fun setLogger(logger: (String) -> Unit) = apply { this.logger = logger }
        fun setToast(toast: (String) -> Unit) = apply { this.toast = toast }
        fun setThrowable(throwable: (Throwable) -> Unit) = apply { this.throwable = throwable }
    }

    companion object {
        @Volatile
        private var instance = RxHelper(Builder())

        @JvmStatic
        fun initialize(builder: Builder) {
            instance = RxHelper(builder)
        }

        @JvmStatic
        fun get(): RxHelper = instance
    }
}
