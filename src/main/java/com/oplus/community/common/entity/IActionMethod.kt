package com.oplus.community.common.entity

/**
 * Action for opening a user's profile.
 */
interface IActionMethod {

    /**
     * Views the profile of a user by their user ID.
     *
     * @param userId The ID of the user to be viewed.
     */
    fun viewUserProfile(userId: Long)

}
