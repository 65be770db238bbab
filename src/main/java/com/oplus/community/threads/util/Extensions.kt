/*
 * Helpers for the threads UI. The login helper opens the ShortsEnvoy login flow and, on success,
 * reloads start data through the global presenter with the new access token. A binding adapter
 * sets an ImageView's activated state from layouts. Two mappers turn a CommentDTO into a
 * CommentView.Comment, one for display and one for editing.
 */
package com.oplus.community.threads.util

import android.content.Context
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.oplus.community.api.model.LoginResult
import com.oplus.community.common.BaseApp
import com.oplus.community.internal.ShortsEnvoy
import com.oplus.community.logger.LogUtils
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.common.utils.getActivity
import com.oplus.community.threads.details.ui.widget.CommentView

internal fun getOpCommunitySDKVersion(): String {
    return "1.0.8-SNAPSHOT"
}

fun Context.gotoLogin() {
    LogUtils.e("OpCommunity", "Login gotoLogin")
    // If getActivity() gives null, the plain Context is passed instead; if
    // ShortsEnvoy.getInstance() is null, nothing happens and the callback never runs.
    ShortsEnvoy.getInstance()?.gotoLogin(this.getActivity() ?: this) {
        LogUtils.e("OpCommunity", "Login loginResult")
        when (it) {
            is LoginResult.Success -> {
                val accessToken = it.accessToken
                LogUtils.e("OpCommunity", "Login Success")
                // Only success reloads start data, passing the token and true; cancel and failure
                // are just logged.
                BaseApp.instance.globalPresenter.loadStartData(accessToken, true)
            }
            is LoginResult.Cancel -> {
                LogUtils.e("OpCommunity", "Login cancel")
            }
            is LoginResult.Failure -> {
                LogUtils.e("OpCommunity", "Login error:${it.exception.message}")
            }
        }
    }
}

/**
 * Layouts bind this through the "recommend_like_activated" attribute, so the activated drawable
 * state follows the boolean.
 */
@BindingAdapter("recommend_like_activated")
fun ImageView.setRecommendLikeActivated(activated: Boolean) {
    isActivated = activated
}

/**
 * 类型转换
 */
fun CommentDTO.toCommentView(): CommentView.Comment {
    // The display form leaves isEdit and quotable out, so they keep CommentView.Comment's
    // defaults.
    return CommentView.Comment(
        isReply = isReply,
        comId = id,
        parentId = parentCid,
        fromAuthor = author,
        toAuthor = receiver,
        content = content,
        attachmentList = attachmentList
    )
}

fun CommentDTO.toEditComment(): CommentView.Comment {
    // Both branches set isEdit and quotable; they differ only in isReply, which the else branch
    // leaves at its default.
    return if (isReply) {
        CommentView.Comment(
            isReply = true, isEdit = true,
            comId = id, parentId = parentCid,
            fromAuthor = author, toAuthor = receiver, content = content,
            quotable = quote, attachmentList = attachmentList
        )
    } else {
        CommentView.Comment(
            isEdit = true,
            comId = id, parentId = parentCid,
            fromAuthor = author, toAuthor = receiver,
            content = content, quotable = quote, attachmentList = attachmentList
        )
    }
}
