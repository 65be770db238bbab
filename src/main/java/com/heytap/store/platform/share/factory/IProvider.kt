package com.heytap.store.platform.share.factory

import com.heytap.store.platform.share.factory.service.IService

/**
 * 对象工厂类的构建器
 */
interface IProvider<T : IService> {

    /**
     * 创建具体的对象实例
     */
    fun newService(): T

}
