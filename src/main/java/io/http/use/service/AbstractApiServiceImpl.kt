package io.http.use.service

import io.http.use.proxy.IProxyCreator

/**
 * description: 抽象接口实现类
 *
 * 　　抽象接口接口实现，需要具备两个属性：一个代理单例，一个代理创建器单例
 *
 * @param S 接口泛型
 */
abstract class AbstractApiServiceImpl<S : Any> {
    /**
     * The companion's get() fails with a null error unless this is set when the impl is created.
     */
    internal abstract var apiProxy: S?
    internal abstract var proxyCreator: IProxyCreator<S>?
}
