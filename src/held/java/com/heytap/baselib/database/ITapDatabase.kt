package com.heytap.baselib.database

import android.content.ContentValues
import com.heytap.baselib.database.param.QueryParam

/**
 * Contract for table access keyed by entity class: each method takes the Class whose mapped table
 * it reads or writes, and insert reports one database id slot per entity, so results can be
 * matched to inputs by position.
 */
interface ITapDatabase {
    /**
     * Chooses what insert does when a new row collides on the primary key; the choice applies to
     * the whole entity list of one call.
     */
    enum class InsertType {
        /**
         * Keeps the existing row and drops the new one, so the stored data stays as it was.
         */
        TYPE_INSERT_IGNORE_ON_CONFLICT,
        /**
         * Overwrites the existing row with the new entity's values.
         */
        TYPE_INSERT_REPLACE_ON_CONFLICT,
    }

    /**
     * 执行 sql
     *
     * @param sql sql 语句
     */
    fun execSql(sql: String)

    /**
     * 获取总条数
     *
     * @param classType 表对应的 class 类型
     *
     * @return 返回总条数.
     */
    fun queryDataCount(classType: Class<*>): Int

    /**
     * 获取总条数
     *
     * @param classType 表对应的 class 类型
     * @param whereClause 查询的过滤条件
     *
     * @return 返回总条数.
     */
    fun queryDataCount(classType: Class<*>, whereClause: String?): Int

    /**
     * 删除数据
     *
     * @param whereClause 需要删除的数据的where条件，如果需要删除表的所有数据的话，此处为 null
     * @param classType 表对应的 class 类型
     *
     * @return 删除的行数
     */
    fun delete(whereClause: String?, classType: Class<*>): Int

    /**
     * 更新数据
     *
     * @param values 需要更新的字段名称和值
     * @param whereClause 数据过滤条件
     * @param classType 表对应的 class 类型
     *
     * @return 返回更新的行数
     */
    fun update(values: ContentValues, whereClause: String?, classType: Class<*>): Int

    /**
     * 插入数据
     *
     * @param entityList 要插入的实体集合
     * @param insertType 插入的策略：主要针对数据插入时，因为主键冲突导致的插入失败,
     * [InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT] ： 使用新的数据进行替换
     * [InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT] ： 忽略新的数据
     *
     * @return 返回每条数据的数据库id
     */
    fun insert(entityList: List<Any>, insertType: InsertType): Array<Long?>?

    /**
     * 查询数据
     *
     * @param queryParam 数据查询参数
     * @param classType 查询的表对应的 class 类型
     *
     * @return 返回指定的 class 类型集合
     */
    fun <T> query(queryParam: QueryParam, classType: Class<T>): List<T>?

    /**
     * 查询数据
     *
     * @param queryParam 数据查询参数
     * @param classType 数据库表对应的类型
     *
     * @return 返回 [ContentValues] 集合
     */
    fun queryContent(queryParam: QueryParam, classType: Class<*>): List<ContentValues>?

    /**
     * 执行原始 sql 语句来查询表数据，这种通常针对一张数据库表里的部分数据的查询会比较适合
     * 需要注意的是，针对整张表的查询还是建议使用 [query] 进行查询
     *
     * @param sql sql 语句
     * @param classType 查询的表对应的 class 类型
     *
     * @return 返回指定的 class 类型集合
     */
    fun <T> rawQuery(sql: String, classType: Class<T>): List<T>?

    /**
     * 执行原始的 sql 语句
     *
     * @param sql sql 语句
     */
    fun rawQueryContent(sql: String): List<ContentValues>?

    /**
     * 在队列中执行数据库操作，保证数据库的操作是顺序的
     *
     * @param queueExecutor 数据库执行区域
     */
    fun doInQueue(queueExecutor: DbQueueExecutor)

    /**
     * 在事务中执行数据库操作
     *
     * @param callback 事务内容执行的回调
     */
    fun doTransaction(callback: IDbTransactionCallback)

    /**
     * 关闭数据库
     */
    fun close()
}
