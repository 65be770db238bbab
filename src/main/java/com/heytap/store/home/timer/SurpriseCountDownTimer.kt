/*
 * Wraps Android's CountDownTimer so that each tick passes the remaining milliseconds to a supplied
 * callback; finishing does nothing.
 */
package com.heytap.store.home.timer

import android.os.CountDownTimer

class SurpriseCountDownTimer(
    remainTimeMills: Long,
    countDownInterval: Long,
    private val tickCallback: (Long) -> Unit
) :
    CountDownTimer(remainTimeMills, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        tickCallback.invoke(millisUntilFinished)
    }

    override fun onFinish() {
    }
}
