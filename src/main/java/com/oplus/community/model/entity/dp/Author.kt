package com.oplus.community.model.entity.dp

import androidx.room.ColumnInfo

/**
 * An author with Room column mappings.
 *
 * @property id The ID of the author.
 * @property avatar The avatar of the author.
 * @property nickname The nickname of the author.
 * @property identityIconTag The identity icon tag of the author.
 * @property tag The tag of the author.
 * @property medalIcon The medal icon of the author.
 */
data class Author(
    @ColumnInfo(name = "author_id") val id: Long = 0L,
    @ColumnInfo(name = "avatar") val avatar: String = "",
    @ColumnInfo(name = "nickname") val nickname: String = "",
    @ColumnInfo(name = "iconLink") val identityIconTag: String? = null,
    @ColumnInfo(name = "tag") val tag: String? = null,
    @ColumnInfo(name = "medalIcon") val medalIcon: String? = null
)
