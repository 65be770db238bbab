/*
 * Holds the parts of an SQLite trigger and assembles them into a create-if-not-exists trigger
 * statement. generateSql returns null when the name, table or body is empty, or when the operation
 * type is not one of the three constants.
 */
package com.oplus.nearx.database.entity

/**
 *描述：数据库触发器
 */
class DbTrigger(
    private val mName: String,
    private val mTableName: String,
    private val mWhen: String,
    private val mDoSql: String,
    private val isAfter: Boolean,
    private val mOperationType: Int
) {

    companion object {
        const val TYPE_INSERT = 0
        const val TYPE_UPDATE = 1
        const val TYPE_DELETE = 2
    }

    private fun getOperationStr(operationType: Int): String? = when (operationType) {
        TYPE_INSERT -> "insert on "
        TYPE_UPDATE -> "update on "
        TYPE_DELETE -> "delete on "
        else -> null
    }

    fun generateSql(): String? {
        if (mName.isEmpty() || mTableName.isEmpty() || mDoSql.isEmpty()) {
            return null
        }
        val operationStr = getOperationStr(mOperationType)
        if (operationStr.isNullOrEmpty()) {
            return null
        }
        return StringBuilder().apply {
            append("create trigger if not exists ").append(mName)
            // Example: name t1, table log, isAfter true, TYPE_INSERT, empty mWhen and body X yield
            // "create trigger if not exists t1 after insert on log for each row begin X; end;".
            append(if (isAfter) " after " else " before ").append(operationStr)
            append(mTableName).append(" for each row")
            // mWhen is inserted verbatim after "for each row", so it must carry its own WHEN
            // keyword; an empty value adds no clause.
            if (mWhen.isNotEmpty()) {
                append(" ").append(mWhen)
            }
            append(" begin ")
                .append(mDoSql)
                .append("; end;")
        }.toString()
    }
}
