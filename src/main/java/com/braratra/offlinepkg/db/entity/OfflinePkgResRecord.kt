/*
 * Room entity for one offline package resource, stored as a row of offline_pkg_res_record.
 */
package com.braratra.offlinepkg.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * url, not id, is the primary key, so insertAll's REPLACE strategy overwrites any row with the
 * same url.
 */
@Keep
@Entity(tableName = "offline_pkg_res_record") // 指定表名为 "offline_pkg_res_record"
data class OfflinePkgResRecord(
    var id :Long = 0,
    var appId:String,
    var pkgId:Int,
    var pkgVersion:Int,
    @PrimaryKey
    var url: String,
    var name: String,
    var md5:String,
    var type:String,
    var headers:String
)
