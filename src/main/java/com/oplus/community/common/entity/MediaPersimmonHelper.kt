/*
 * Chooses the media read permissions for the running Android release and registers their request
 * through the RequestPersimmonHelper base class, giving it a need-permission message and the label
 * of a button that opens the permission settings.
 */
package com.oplus.community.common.entity

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.oplus.community.common.BaseApp
import com.oplus.community.resources.R

/**
 * Read access to the user's photos and videos (the media picker's albums): READ_MEDIA_IMAGES and
 * READ_MEDIA_VIDEO from Android 13, READ_EXTERNAL_STORAGE before.
 */
class MediaPersimmonHelper(activity: FragmentActivity) : RequestPersimmonHelper(activity) {

    /**
     * From API 33 (TIRAMISU), media reads are split into images and video, so both are requested;
     * older releases request only READ_EXTERNAL_STORAGE.
     */
    override fun getRequiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    fun registerPermissions(fragment: Fragment? = null) {
        // The message is resolved to text here through BaseApp, while the button label is passed
        // on as a resource id.
        commonRegisterPermissions(
            fragment,
            BaseApp.getInstance().getNormalString(R.string.nova_community_error_need_permission),
            R.string.nova_community_button_launch_permission_settings
        )
    }
}
