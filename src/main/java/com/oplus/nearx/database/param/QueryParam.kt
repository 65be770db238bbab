package com.oplus.nearx.database.param

/**
 * Holds the arguments of an SQL query; every field defaults to null or false, so an empty
 * QueryParam selects all columns of all rows with no grouping, ordering or limit.
 */
class QueryParam(
    /**
     * True to return only rows that are distinct. Pass false to
     * return all matching rows.
     */
    val isDistinct: Boolean = false,
    /**
     * A list of which columns to return. Passing null will
     * return all columns.
     */

    val columns: Array<String?>? = null,

    /**
     * A filter declaring which rows to return, formatted as an SQL
     * WHERE clause (excluding the WHERE itself). Passing null will
     * return all rows.
     */
    val selection: String? = null,

    /**
     * You may include ?s in selection, which will be replaced by
     * the values from selectionArgs, in order that they appear in
     * the selection. The values will be bound as Strings.
     */
    val selectionArgs: Array<String?>? = null,

    /**
     * A filter declaring how to group rows, formatted as an SQL
     * GROUP BY clause (excluding the GROUP BY itself). Passing null
     * will cause the rows to not be grouped.
     */
    val groupBy: String? = null,

    /**
     * A filter declare which row groups to include in the cursor,
     * if row grouping is being used, formatted as an SQL HAVING
     * clause (excluding the HAVING itself).  Passing null will cause
     * all row groups to be included, and is required when row
     * grouping is not being used.
     */
    val having: String? = null,

    /**
     * How to order the rows, formatted as an SQL ORDER BY clause
     * (excluding the ORDER BY itself). Passing null will use the
     * default sort order, which may be unordered.
     */
    val orderBy: String? = null,

    /**
     * Limits the number of rows returned by the query,
     * formatted as LIMIT clause. Passing null denotes no LIMIT clause.
     */
    val limit: String? = null
)
