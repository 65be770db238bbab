/*
 * Invokes a function on a Kotlin class's companion object by name, choosing the first declared
 * companion function whose parameter count and types accept the given arguments, then calling it
 * on the companion instance.
 */
package com.oplus.community.common.utils

import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.declaredFunctions
import kotlin.reflect.full.defaultType
import kotlin.reflect.full.isSubtypeOf
import kotlin.reflect.full.withNullability

object KotlinReflectUtils {

    @Throws(Exception::class)
    fun invokeCompanionMethod(cls: Class<*>, name: String, vararg args: Any?): Any? {

        val kClass = cls.kotlin

        val companionClass = kClass.companionObject

        val companionMethod = companionClass?.declaredFunctions?.firstOrNull { method ->

            val parameters = method.parameters

            // The parameter list includes the companion receiver, so two arguments require three
            // parameters.
            if (method.name != name || parameters.size != args.size + 1) {

                return@firstOrNull false

            }

            // the first parameter is the companion instance itself
            val restParameters = parameters.subList(1, parameters.size)

            restParameters.forEachIndexed { index, value ->

                val argType = value.type

                val arg = args[index]

                // Null matches only nullable parameters; non-null arguments are checked by runtime
                // class against the non-null form of the type, so an Int matches Int?.
                var typeMatch = if (argType.isMarkedNullable && arg == null) {

                    true

                } else if (argType.isMarkedNullable) {

                    val notNullableType = argType.withNullability(false)

                    arg!!::class.defaultType.isSubtypeOf(notNullableType)

                } else {

                    arg != null && arg::class.defaultType.isSubtypeOf(argType)

                }


                if (!typeMatch) return@firstOrNull false

            }

            true

        } ?: throw Exception("no companion method named : $name")

        // Missing companion or no matching function already threw; arguments are passed
        // positionally after the companion receiver.
        return companionMethod.call(kClass.companionObjectInstance, *args)

    }

}
