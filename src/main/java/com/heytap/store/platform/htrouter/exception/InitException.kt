/*
 * Unchecked exception that LogisticsCenter.register throws for a class that is not a table.
 */
package com.heytap.store.platform.htrouter.exception

class InitException(message: String) : RuntimeException(message)
