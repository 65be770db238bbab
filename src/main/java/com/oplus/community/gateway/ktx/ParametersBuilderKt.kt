/*
 * Top-level helpers that build parameter maps. paramMap gives an empty map for a null value.
 * paramsMap stores each pair's value as its toString() text.
 */
@file:JvmName("ParametersBuilderKt")

package com.oplus.community.gateway.ktx

fun ParametersBuilder.param(key: String, value: Any?) {
    value?.let {
        param(key, value)
    }
}

fun paramMap(key: String, value: Any?): HashMap<String, Any> {
    if (value == null) {
        return hashMapOf()
    }
    // The value is stored as-is, not converted to a string as paramsMap does.
    return hashMapOf(key to value)
}

fun <V> paramsMap(vararg pairs: Pair<String, V>): HashMap<String, Any> {
    val params = hashMapOf<String, Any>()
    pairs.forEach {
        params[it.first] = it.second.toString()
    }
    return params
}
