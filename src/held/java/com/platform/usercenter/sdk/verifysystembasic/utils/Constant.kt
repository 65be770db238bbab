/*
 * Shared Intent keys, result codes and fixed strings for the verification SDK. ApkInfoUtil uses
 * the parameter, messenger and extra-param keys when it builds the launch Intent.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.platform.usercenter.basic.annotation.Keep

@Keep
object Constant {
    /**
     * 获取账户服务参数的Key
     */
    const val KEY_VERIFY_PARAM = "key_verify_param"
    /**
     * Carries the Messenger that returns results to the caller's Handler.
     */
    const val KEY_MESSENGER = "key_messenger"
    /**
     * The value is the JSON of VerifyBusinessExtraParams.
     */
    const val KEY_EXTRA_PARAMS = "key_extra_params"

    /**
     * 参数包名
     */
    const val KEY_PACKAGE_PARAM = "KEY_PACKAGE_PARAM"

    /**
     * 场景id
     */
    const val KEY_SCENE_PARAM = "KEY_SCENE_PARAM"

    //H5调用JS后的广播事件key
    const val ON_JS_FINISH = "onJsFinish"

    //H5结果key
    const val SUCCESS = "success"

    /**
     * A plain val, unlike the const values around it, so it is read through the object instance
     * rather than inlined.
     */
    val APPCET = "APPCET_PLACEHOLDER"

    // 服务端请求公钥
    const val BIZK = "BIZK_PLACEHOLDER"

    //请求后，客户端处理返回结果的Intent参数
    const val KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT = "KEY_REQUEST_INTENT_EXTRA_VERIFY_RESULT"

    const val KEY_PROCESS_TOKEN_PARAM = "KEY_PROCESS_TOKEN_PARAM"

    /**
     * Fully qualified class names held only as strings.
     */
    const val ALI_FACE_TASK_CLASS_PATH = "com.veldatia.alifaceverify.AliFaceVerifyWrapper"
    const val TENCENT_FACE_TASK_CLASS_PATH = "com.veldatia.tefaceverify.TeFaceVerifyWrapper"


    /**
     * 验证结果
     */
    const val COMPLETE_RESULT_CODE_SUCCESS = "COMPLETE_RESULT_CODE_SUCCESS"
    const val COMPLETE_RESULT_CODE_FAILED = "COMPLETE_RESULT_CODE_FAILED"
    const val COMPLETE_RESULT_CODE_CANCEL = "COMPLETE_RESULT_CODE_CANCEL"
    const val COMPLETE_RESULT_CODE_EXIST = "COMPLETE_RESULT_CODE_EXIST"

    /**
     * VERIFY_RESULT_CODE_FAILED is what startAccountApk reports when the launch throws.
     */
    const val VERIFY_RESULT_CODE_SUCCESS = "VERIFY_RESULT_CODE_SUCCESS"
    const val VERIFY_RESULT_CODE_FAILED = "VERIFY_RESULT_CODE_FAILED"
    const val VERIFY_RESULT_CODE_CANCEL = "VERIFY_RESULT_CODE_CANCEL"
}
