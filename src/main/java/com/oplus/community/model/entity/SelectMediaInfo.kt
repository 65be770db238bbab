package com.oplus.community.model.entity

/**
 * One entry of the "insert media" menu: its shown [name] and the kind of pick it starts.
 */
data class SelectMediaInfo(val name: String, val type: Int)
