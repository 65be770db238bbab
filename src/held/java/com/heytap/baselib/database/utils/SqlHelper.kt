/*
 * Builds SQLite DDL text from parsed column metadata: table creation, index creation and adding a
 * column. The private type mapper turns each column's Java class into a storage type name, and
 * both the table and add-column builders use it. The methods only assemble strings and do not run
 * them. Names are inserted as given, without quoting. Each builder returns null when the table
 * name is empty.
 */
package com.heytap.baselib.database.utils

import com.heytap.baselib.database.annotation.parse.result.DbColumnParseResult

/**
 * sql语句生成辅助类
 *
 */
class SqlHelper {

    companion object{
        /**
         * Returns the declared type of a column.
         */
        private fun getColumnType(columnType: Class<*>?): String? {
            // Primitive and boxed classes map alike, so Int and Integer both give "integer", and
            // Boolean is stored as an integer too. Classes are matched exactly, so only the List
            // interface itself gives "text"; any other class, including a list implementation
            // class, gives null.
            return if (columnType==null) null
            else if (columnType == Int::class.javaPrimitiveType || columnType == Int::class.javaObjectType)
                "integer"
            else if (columnType == Long::class.javaPrimitiveType || columnType == Long::class.javaObjectType)
                "integer"
            else if (columnType == Boolean::class.javaPrimitiveType || columnType == Boolean::class.javaObjectType)
                "integer"
            else if (columnType == Double::class.javaPrimitiveType || columnType == Double::class.javaObjectType)
                "real"
            else if (columnType == Float::class.javaPrimitiveType || columnType == Float::class.javaObjectType)
                "real"
            else if (columnType === ByteArray::class.java)
                "blob"
            else if (columnType === String::class.java) {
                "text"
            } else if (columnType === MutableList::class.java) {
                "text"
            } else {
                null
            }
        }

        /**
         * @param tableName 表名
         * @param indexName 索引名
         * @param indexColumnList 索引字段
         */
        fun getCreateIndicesSql(indexName: String, tableName: String, indexColumnList: List<String>?): String? {
            if (tableName.isEmpty()) {
                return null
            }
            val sb = StringBuilder()
            sb.append("CREATE INDEX IF NOT EXISTS $indexName ON $tableName")
            if (!indexColumnList.isNullOrEmpty()) {
                sb.append("(")
                // The counter only separates the first column from the rest. For example, columns
                // ["a","b"] on table "t" with index "i" give "CREATE INDEX IF NOT EXISTS i ON t(a,
                // b)".
                var index = 0
                for (column in indexColumnList) {
                    if (index == 0) {
                        sb.append(column)
                    } else {
                        sb.append(", $column")
                    }
                    index++
                }
                sb.append(")")
            }

            return sb.toString()
        }

        /**
         * 生成创建数据表的SQL语句
         *
         * @param tableName 数据表名
         * @param columnMap 数据表字段
         * @return 建表语句，表名或字段为空时返回null
         */
        fun getCreateTableSql(tableName: String?, columnMap: Map<String, DbColumnParseResult>?): String? {
            if (tableName == null || tableName.isEmpty()) {
                return null
            }
            if (columnMap == null) {
                return null
            }
            val builder = StringBuilder()

            // Every table gets an auto-increment _id primary key ahead of the mapped columns, and
            // the mapped columns follow after its trailing comma.
            builder.append("create table ").append(tableName)
                    .append(" ( _id integer primary key autoincrement, ")

            var index = 0
            val size = columnMap.size
            // index is raised before the empty-key check, so it follows map position; the entry
            // that brings index up to size writes ")", and every other entry writes ", ". For
            // example, one entry name→(name, String, unique) on table "t" gives "create table t (
            // _id integer primary key autoincrement, name text not null unique)".
            columnMap.forEach { (key, parseResult) ->
                index++
                if (key.isEmpty()) return@forEach
                // The map key is only tested for emptiness; the SQL column name comes from the
                // parse result.
                val columnName = parseResult.columnName
                val columnTypeName = getColumnType(parseResult.columnType)
                builder.append(columnName)
                        .append(" ")
                        .append(columnTypeName)
                if (parseResult.isUnique){
                    builder.append(" not null unique")
                }
                if (index == size) {
                    builder.append(")")
                } else {
                    builder.append(", ")
                }
            }
            return builder.toString()
        }

        /**
         * 给表添加新字段
         */
        fun getNewColumnSql(tableName: String, column: DbColumnParseResult): String? {
            if (tableName.isEmpty()) {
                return null
            }
            val sb = StringBuilder()
            // For example, a Long column "age" on table "user" gives "ALTER TABLE user ADD COLUMN
            // age integer".
            sb.append("ALTER TABLE $tableName")
            sb.append(" ADD COLUMN ${column.columnName}")
            sb.append(" ${getColumnType(column.columnType)}")
            if (column.isUnique){
                sb.append(" NOT NULL UNIQUE")
            }
            return sb.toString()
        }
    }
}
