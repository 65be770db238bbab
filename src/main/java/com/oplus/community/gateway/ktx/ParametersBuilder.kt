/*
 * Collects string key/value pairs through overloaded param calls and exposes them as an iterable
 * snapshot. The nullable overloads drop null values instead of storing them. buildToHashMap runs a
 * configuration block on a fresh builder and copies every entry into a HashMap.
 */
package com.oplus.community.gateway.ktx

class ParametersBuilder: Iterable<Map.Entry<String, String>> {
    private val params = mutableMapOf<String, String>()

    fun param(key: String, value: String?) {
        value?.let {
            // Repeated keys overwrite earlier values, so the last call for a key wins.
            params[key] = value
        }
    }

    fun param(key: String, value: Long) {
        params[key] = value.toString()
    }

    fun param(key: String, value: Int) {
        params[key] = value.toString()
    }

    /**
     * Any non-null value is stored as its toString() text.
     */
    fun param(key: String, value: Any?) {
        value?.let {
            params[key] = value.toString()
        }
    }

    fun <V> params(vararg pairs: Pair<String, V>) {
        pairs.forEach {
            params[it.first] = it.second.toString()
        }
    }

    override fun iterator(): Iterator<Map.Entry<String, String>> {
        // Iteration runs over a copy, so adding params while iterating does not affect the loop.
        return params.toMap().iterator()
    }

    companion object {

        fun buildToHashMap(block: (ParametersBuilder.() -> Unit)?): HashMap<String, Any> {
            val hashMap = hashMapOf<String, Any>()
            // A null block yields an empty map rather than null.
            if (block != null) {
                val builder = ParametersBuilder()
                builder.block()
                builder.forEach {
                    hashMap[it.key] = it.value
                }
            }
            return hashMap
        }

    }
}
