package com.oplus.microfiche.compressor

/**
 * Base class for all [Options] of [Compressor]s.
 */
abstract class Options protected constructor(){
    abstract class Builder<O: Options> {
        abstract fun build(): O
    }
    companion object {
        /**
         * Marks a value as unset; a real setting never equals Int.MIN_VALUE or Long.MIN_VALUE.
         */
        const val INT_VALUE_NOT_SET = Int.MIN_VALUE
        const val LONG_VALUE_NOT_SET = Long.MIN_VALUE
    }
}
