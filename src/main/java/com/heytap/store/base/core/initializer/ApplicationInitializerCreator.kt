package com.heytap.store.base.core.initializer

/**
 * 创建接口
 */
interface ApplicationInitializerCreator<out T : ApplicationInitializer> {

    /**
     * @return Pair<创建者类名, Instance> 返回当前初始化实例对象
     */
    fun create(): Pair<String, T> {
        // With no arguments, createInitializer receives an empty map, never null.
        return create(emptyMap())
    }

    /**
     * @param parameter 需要传递的参数
     * @return Pair<创建者类名, Instance> 返回当前初始化实例对象
     */
    fun create(parameter: Map<String, Any?>): Pair<String, T> {
        // The first element of the pair is the class name of the concrete creator, not of the
        // initializer it builds.
        return createInitializer(parameter).let {
            Pair(this.javaClass.name, it)
        }
    }

    /**
     * @param parameter 需要传递的参数
     * @return 返回初始化实例对象
     */
    fun createInitializer(parameter: Map<String, Any?>): T
}
