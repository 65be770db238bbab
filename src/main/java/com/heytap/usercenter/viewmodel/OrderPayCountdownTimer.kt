/*
 * Counts down a payment window in one-second ticks and writes the remaining time into
 * model.btPayNowText. When it finishes, it reloads the order list after one second if the user is
 * logged in, and otherwise calls setOrderCardVisible.
 */
package com.heytap.usercenter.viewmodel

import android.os.CountDownTimer
import com.heytap.store.base.core.util.postDelayed
import kotlin.math.ceil

class OrderPayCountdownTimer(millisInFuture: Long, private val model: ItemAllOrdersVModel) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        if (model.isLogin == true) {
            //延时1s刷新订单列表
            postDelayed(1000L) {
                model.getOrderList()
            }
            return
        }
        model.setOrderCardVisible()
    }

    override fun onTick(millisUntilFinished: Long) {
        val second = millisUntilFinished / 1000
        // Above 86400 s, whole days rounded up are shown (90000 s → 1.04 → 2 days); otherwise the
        // time is hours, minutes and seconds, so 3725 s gives 1, 2 and 5 before formatTime.
        val time = if (second > 24 * 60 * 60) {//大于24小时显示天数
            String.format(model.appService?.localString?.days ?: "", ceil(second.toDouble() / (24 * 60 * 60)).toInt())
        } else {
            val hour = second / 3600
            val minute = second % 3600 / 60
            val s = second % 60
            "${model.formatTime(hour)}:${model.formatTime(minute)}:${model.formatTime(s)}"
        }
        model.btPayNowText.set(String.format(model.appService?.me?.payIN ?: "", time))
    }
}
