/*
 * Routes third-party channel login and logout, and carrier traffic login, to implementations
 * chosen by type. init stores the context and registers classes looked up by name into a static
 * EnumMap shared by all instances. getThirdParty then builds each class reflectively on first use
 * and caches it per instance. login and logout make this object an observer of the calling
 * activity's lifecycle, which tracks live activities by hash code; when the last one is destroyed,
 * cached implementations are released.
 */
package com.platform.usercenter.account.third

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.platform.usercenter.account.third.api.ICtTrafficProvider
import com.platform.usercenter.account.third.api.ICuTrafficProvider
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider
import com.platform.usercenter.account.third.api.ITrafficProvider
import com.platform.usercenter.account.third.data.ThirdPartyBean
import com.platform.usercenter.account.third.utils.SimUtils
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.components.HtClient
import com.platform.usercenter.tools.log.UCLogUtil
import java.lang.reflect.InvocationTargetException
import java.util.EnumMap

@Route(name = "三方登录入口", path = "/third_client/provider")
class ThirdClient : ITrafficProvider, IThirdPartyLoginProvider, LifecycleEventObserver {

    companion object {
        /**
         * Shared by every ThirdClient; registering a type again replaces its class, and a type
         * never registered has no implementation.
         */
        private val MODULE_MAP = EnumMap<ThirdType, Class<out IThirdParty>>(ThirdType::class.java)

        @JvmStatic
        fun register(
            type: ThirdType,
            provider: Class<out IThirdParty>
        ) {
            MODULE_MAP[type] = provider
        }
    }

    private var mContext: Context? = null

    // 缓存通过反射构造函数创建的登录器
    private val cacheMap = EnumMap<ThirdType, IThirdParty?>(ThirdType::class.java)

    // 记录三方登录拉起到页面的栈
    private val activityBackStack = hashSetOf<Int>()

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getThirdParty(type: ThirdType): IThirdParty? {
        // A cached instance wins; otherwise a context and a registered class are needed,
        // reflection errors reach the caller, and only a successfully built instance is cached, so
        // a null result is retried next call.
        val thirdParty = cacheMap[type] ?: if (mContext == null) null
        else MODULE_MAP[type]?.getDeclaredConstructor(Context::class.java)?.newInstance(mContext)
            ?.also { cacheMap[type] = it }
        return thirdParty
    }

    override fun init(context: Context?) {
        mContext = context
        // 通过字符串类名找到Class进行注册
        mapOf(
            ThirdType.WEI_XIN to "com.platform.usercenter.account.weixin.WxThirdParty",
            ThirdType.LN to "com.platform.usercenter.account.ln.LineThirdParty",
            ThirdType.FB to "com.platform.usercenter.account.lianshu.FBThirdParty",
            ThirdType.KOU_KOU to "com.platform.usercenter.account.koukou.KouKouThirdParty",
            ThirdType.GG to "com.platform.usercenter.account.gg.GGThirdParty"
        ).forEach { (key, value) ->
            runCatching {
                // Class.forName throws when the class is not on the classpath; runCatching logs it
                // and that type stays unregistered, so supportType never lists it.
                @Suppress("UNCHECKED_CAST") val className = Class.forName(value) as Class<IThirdParty>
                UCLogUtil.d("register:className:${className.simpleName}")
                register(key, className)
            }.getOrElse { UCLogUtil.e(it) }
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun login(
        activity: FragmentActivity?,
        type: ThirdType
    ): LiveData<Resource<ThirdPartyBean>> {
        if (activity == null) {
            return DefaultLiveData(-3000, "activity is null")
        }
        // Adding the observer replays events up to the activity's current state, so onStateChanged
        // records the activity at once; adding it again for the same activity has no effect.
        activity.lifecycle?.addObserver(this@ThirdClient)

        val thirdParty = getThirdParty(type)
        return if (thirdParty == null) {
            // Emits code -3000 with the message "-3000 + login fail", since the number is
            // interpolated before the literal text.
            DefaultLiveData(-3000, "${-3000} + login fail")
        } else thirdParty.login(activity)
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun logout(activity: FragmentActivity, type: ThirdType): LiveData<Resource<ThirdPartyBean>> {
        //生命周期同步
        activity.lifecycle.addObserver(this)
        val thirdParty = getThirdParty(type)
        return if (thirdParty == null) {
            DefaultLiveData(-3000, "${-3000} + login fail")
        } else thirdParty.logout(activity)
    }

    /**
     * Every other event adds the owner's hash code and the set drops repeats; with activities A
     * and B observed, destroying A leaves {B} and nothing is released, while destroying B empties
     * the set.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            activityBackStack.remove(source.hashCode())
            if (activityBackStack.isEmpty()) {
                MODULE_MAP.keys.forEach { type ->
                    val party = cacheMap.remove(type) ?: return@forEach
                    party.release()
                }
            }
        } else {
            activityBackStack.add(source.hashCode())
        }
    }

    override fun supportType(): List<ThirdType> {
        // Keeps enum declaration order, since EnumMap iterates that way and filter preserves it;
        // before init, isApkAvailable is given a null context.
        return MODULE_MAP.filter {
            // apk是否安装
            it.key.isApkAvailable(mContext)
        }.entries.map {
            return@map it.key
        }
    }

    /**
     * getThirdParty needs a constructor taking one Context; release runs when the last observed
     * activity is destroyed.
     */
    interface IThirdParty {
        fun login(activity: FragmentActivity?): LiveData<Resource<ThirdPartyBean>>
        fun logout(activity: FragmentActivity): LiveData<Resource<ThirdPartyBean>>
        fun release() {}
    }

    @SuppressLint("MissingPermission")
    override fun trafficLogin(): LiveData<Resource<String>> {
        return try {
            // The !! throws before init; the catch turns that, and any failure from the operator
            // providers, into a LiveData holding no value.
            val operatorType = SimUtils.getOperatorType(mContext!!)
            when (operatorType) {
                ITrafficProvider.CU -> {
                    // 通知 联通 开始拉起取号认证
                    val iCuTrafficProvider = HtClient.get().componentService.getProvider(ICuTrafficProvider::class.java)
                    iCuTrafficProvider.preGetToken()
                }
                ITrafficProvider.CT -> {
                    // 通知 电信 开始拉起取号认证
                    val iCtTrafficProvider = HtClient.get().componentService.getProvider(ICtTrafficProvider::class.java)
                    iCtTrafficProvider.requestPreLogin(ITrafficProvider.CT)
                }
                ITrafficProvider.CM -> {
                    // 通知 移动 开始拉起取号认证
                    val iCtTrafficProvider = HtClient.get().componentService.getProvider(ICtTrafficProvider::class.java)
                    iCtTrafficProvider.requestPreLogin(ITrafficProvider.CM)
                }
                else -> {
                    // UN or any other code also yields a LiveData that never receives a value.
                    object : LiveData<Resource<String>>() {}
                }
            }
        } catch (e: Exception) {
            object : LiveData<Resource<String>>() {}
        }
    }

    /**
     * Sets the error each time its active observer count rises from zero, so those observers see
     * this code and message with null data.
     */
    open class DefaultLiveData(var code: Int, var message: String?) :
        LiveData<Resource<ThirdPartyBean>>() {
        override fun onActive() {
            super.onActive()
            value = Resource.error(code, message, null)
        }
    }
}
