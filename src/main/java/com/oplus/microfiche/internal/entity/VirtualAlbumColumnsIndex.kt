package com.oplus.microfiche.internal.entity

/**
 * 虚拟相册信息数据库字段对应的游标索引号
 *
 * @property id [VirtualAlbum.id] 对应的游标索引号
 * @property name [VirtualAlbum.name] 对应的游标索引号
 * @property count [VirtualAlbum.count] 对应的游标索引号
 *
 */
data class VirtualAlbumColumnsIndex(
    val id: Int,
    val name: Int,
    val count: Int
)
