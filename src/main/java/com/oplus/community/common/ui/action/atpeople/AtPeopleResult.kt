/*
 * Activity-result contract for picking a user to mention: it routes the launch to the members
 * mention screen with the caller's article type, then turns the returned intent into a
 * SlimUserInfo.
 */
package com.oplus.community.common.ui.action.atpeople

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.oplus.community.common.entity.SlimUserInfo
import com.therouter.TheRouter

class AtPeopleResult : ActivityResultContract<RefererInfo, SlimUserInfo?>() {
    override fun createIntent(context: Context, input: RefererInfo): Intent = TheRouter
        .build("members/mention")
        .withInt("key_article_type", input.articleType)
        .createIntent(context)

    override fun parseResult(resultCode: Int, intent: Intent?): SlimUserInfo? {
        // A missing intent or any non-OK result code yields null, so a cancelled pick looks the
        // same as no selection.
        return if (intent == null || resultCode != Activity.RESULT_OK) null
        else SlimUserInfo.fromIntent(intent)
    }
}
