package com.platform.usercenter.sdk.verifysystembasic.data

import android.os.Parcelable

import com.platform.usercenter.basic.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * @Desc 验证系统SDK返回结果数据类
 **/
@Keep
@Parcelize
data class VerifyResultData(var code: String? = "VERIFY_RESULT_CODE_FAILED",
		var msg: String? = "",
		var ticket: String? = null,
		var businessId: String? = null,
		var requestCode: String? = null
) : Parcelable
