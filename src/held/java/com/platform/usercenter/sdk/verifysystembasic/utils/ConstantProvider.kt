/*
 * Gives the verify module its fixed strings and device checks. Each string getter hands a fixed
 * encoded literal to UCCommonXor8Provider.getNormalStrByDecryptXOR8 and returns the decoded
 * result, so each call decodes it again. These strings cover an app code, a secret, several
 * package names, an action and an extra key. The fold and phone checks read the device through
 * BaseApp.mContext on every call, so that context must be set before they are used.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.platform.usercenter.BaseApp
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.basic.provider.UCCommonXor8Provider
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.device.UCDeviceTypeFactory

/**
 * @Description provider
 */
@Keep
object ConstantProvider {
    /**
     * 通过provider获取AppCode
     * @return AppCode
     */
    @JvmStatic
    fun getProviderNameAppCodXor8():String{
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("ixxKglm")
    }

    /**
     * 通过provider获取密钥,
     * @return AppSecret
     */
    @JvmStatic
    fun getProviderSecreXor8():String{
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("{mkzmCmq")
    }

    /**
     * 判断是否是折叠屏
     * @return 是否是折叠屏
     */
    @JvmStatic
    fun isScreenFold():Boolean{
        // True only when getFoldMode returns exactly the string "0"; any other value, including
        // null, gives false.
        return "0" == UCDeviceInfoUtil.getFoldMode(BaseApp.mContext)
    }
    /*
    *------------------以下为所有包名-------------------------------
     */

    //获取账号中心绿版包名
    fun getGreenPackageName(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxxg&}{mzkmf|mz")
    }

    //获取账号中心红版包名
    fun getRedPackageName(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&`mq|ix&~ax")
    }

    //获取账号中心HT版包名
    fun getHTPackageName(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&`mq|ix&}{mzkmf|mz")
    }

    //新账号中心包名
    fun getPackageNameNewUserCenterXor8(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxd}{&~ax")
    }

    //OP 包名
    fun getOPPackageName(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gfmxd}{&ikkg}f|")
    }

    //ac 包名
    fun getACPackageName(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&gxd}{&ikkg}f|")
    }

    //verify action
    fun getVerifyActionStr(): String {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("kge&xdi|ngze&}{mzkmf|mz&{inm&kgf|iafmz")
    }

    fun getExtraNameAppInfoXor8(): String? {
        return UCCommonXor8Provider.getNormalStrByDecryptXOR8("mp|ziWik|agfWixxafngWcmq")
    }

    /**
     * The getter asks UCDeviceTypeFactory again on each read, so it never caches. The comparison
     * is case-sensitive, so it and isMobilePhone can never both be true.
     */
    @JvmStatic
    val isFoldPhone: Boolean
        get() = "foldPhone" == UCDeviceTypeFactory.getDeviceType(BaseApp.mContext)


    @JvmStatic
    val isMobilePhone: Boolean
        get() = "Mobile" == UCDeviceTypeFactory.getDeviceType(BaseApp.mContext)

}
