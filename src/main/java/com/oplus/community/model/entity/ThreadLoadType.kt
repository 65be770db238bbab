/*
 * Tags a thread-load request with its origin. Every origin carries the same local-draft flag and
 * ThreadLoadParams, passed unchanged to the base class. Subclasses add no members, so callers tell
 * origins apart only by type checks, and a when over this sealed type can be exhaustive.
 */
package com.oplus.community.model.entity

/**
 * isLoadLocalDraft is a var, so callers can change it after construction, while params stays
 * fixed.
 */
sealed class ThreadLoadType(
    var isLoadLocalDraft : Boolean,
    val params: ThreadLoadParams
){
    class DefaultType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) : ThreadLoadType(isLoadLocalDraft, params)
    class FromAlbumShareType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) : ThreadLoadType(isLoadLocalDraft, params)
    class FromCirclePlazaType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) :
        ThreadLoadType(isLoadLocalDraft, params)
    class FromDraftsType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) : ThreadLoadType(isLoadLocalDraft, params)
    class FromThreadDetailsType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) : ThreadLoadType(isLoadLocalDraft, params)
    class FromTopicPlazaType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) : ThreadLoadType(isLoadLocalDraft, params)
    class FromJsType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) : ThreadLoadType(isLoadLocalDraft, params)
    class FromMemoryLowType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) :
        ThreadLoadType(isLoadLocalDraft, params)
    class FromPrefillType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) :
        ThreadLoadType(isLoadLocalDraft, params)
    class FromWallpaperType(isLoadLocalDraft: Boolean, params: ThreadLoadParams) :
        ThreadLoadType(isLoadLocalDraft, params)
}
