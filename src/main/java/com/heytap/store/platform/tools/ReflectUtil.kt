/*
 * Walks from the target's runtime class up through its superclasses and sets the first field whose
 * name matches, bypassing access checks.
 */
package com.heytap.store.platform.tools

object ReflectUtil {
    /** Sets the field [name] (declared on [owner] or its superclasses) of [target] to [value]. */
    fun setFieldValue(target: Any, name: String, owner: Class<*>?, value: Any?) {
        var clazz: Class<*>? = target.javaClass
        while (clazz != null) {
            // owner is compared with the field's declared type exactly, so a subtype or a boxed
            // type won't match, while null accepts any type; a field in a subclass shadows one of
            // the same name higher up.
            val field = clazz.declaredFields.firstOrNull { it.name == name && (owner == null || it.type == owner) }
            if (field != null) {
                field.isAccessible = true
                // A value of the wrong type makes set throw IllegalArgumentException.
                field.set(target, value)
                return
            }
            clazz = clazz.superclass
        }
        // Reached only when no class in the chain declares a matching field.
        throw NoSuchFieldException(name)
    }
}
