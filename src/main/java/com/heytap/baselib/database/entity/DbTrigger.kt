/*
 * Builds a SQLite "create trigger if not exists" statement from values fixed at construction.
 * generateSql returns null unless the name, table and body are non-empty and the operation code is
 * one of the companion constants.
 */
package com.heytap.baselib.database.entity

import android.text.TextUtils

class DbTrigger(private val mName: String, private val mTableName: String, private val mWhen: String, private val mDoSql: String, private val isAfter: Boolean, private val mOperationType: Int) {

    /**
     * Each phrase ends in "on " so the table name can follow directly; an unknown code gives null,
     * which generateSql rejects.
     */
    private fun getOperationStr(operationType: Int): String? {
        var operationStr: String? = null
        when (operationType) {
            TYPE_INSERT -> operationStr = "insert on "
            TYPE_UPDATE -> operationStr = "update on "
            TYPE_DELETE -> operationStr = "delete on "
        }
        return operationStr
    }

    /**
     * 生成创建触发器的SQL语句
     *
     * @return 触发器名、表名、执行语句或操作类型无效时返回null
     */
    fun generateSql(): String? {

        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mTableName) || TextUtils.isEmpty(mDoSql)) {
            return null
        }
        val operationStr = getOperationStr(mOperationType)
        if(TextUtils.isEmpty(operationStr)){
            return null
        }

        val builder = StringBuilder()

        // For example, name "t1", table "user", isAfter true, TYPE_INSERT, body "delete from log"
        // and an empty when give "create trigger if not exists t1 after insert on user for each
        // row begin delete from log; end;".
        builder.append("create trigger if not exists ")
                .append(mName)
                .append(if (isAfter) " after " else " before ")
                .append(operationStr)
                .append(mTableName)
                .append(" for each row")

        // A non-empty when text is appended right after "for each row", so it must carry its own
        // keyword, such as "when new.x > 0".
        if (!TextUtils.isEmpty(mWhen)) {
            builder.append(" ").append(mWhen)
        }

        // Only one statement terminator is added, after the whole body.
        builder.append(" begin ").append(mDoSql).append("; end;")

        return builder.toString()
    }

    /**
     * The operation codes the constructor accepts; only these three values yield SQL.
     */
    companion object {
        const val TYPE_INSERT = 0
        const val TYPE_UPDATE = 1
        const val TYPE_DELETE = 2
    }
}
