/*
 * Describes a progress dialog's state (tip, shown, cancelable, loading type); the constructor is
 * private, so instances come only from the companion's create overloads.
 */
package com.platform.usercenter.sdk.verifysystembasic.data

/**
 * @Desc 验证系统SDK请求框显示bean
 **/
class VerifySysProgressBean private constructor(val tip: Int, val isShow: Boolean, val isCancel: Boolean,
		val loadingType: String) {

	override fun toString(): String {
		return "VerifySysProgressBean(mTip=$tip, mIsShow=$isShow, mIsCancel=$isCancel, mLoadingType='$loadingType')"
	}

	companion object {
		/**
		 * Shorthand that makes the dialog not cancelable by passing false.
		 */
		fun create(tip: Int, isShow: Boolean, loadingType: String): VerifySysProgressBean {
			return create(tip, isShow, false, loadingType)
		}

		fun create(tip: Int, isShow: Boolean, isCancel: Boolean,
				loadingType: String): VerifySysProgressBean {
			return VerifySysProgressBean(tip, isShow, isCancel, loadingType)
		}
	}
}
