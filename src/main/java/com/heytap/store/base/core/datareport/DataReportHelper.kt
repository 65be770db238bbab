package com.heytap.store.base.core.datareport

import android.util.Log
import com.heytap.store.base.core.datareport.service.IDataReport

/**
 * Holds one process-wide IDataReport set through setDataReporter; both getters return it and log
 * an error while it is still unset, returning null.
 */
object DataReportHelper {

    private var dataReport: IDataReport? = null

    fun getDataReporter(): IDataReport? {
        if (dataReport == null) {
            Log.e("DataReportHelper", "Not setImpl")
        }
        return dataReport
    }

    val dataReporter: IDataReport?
        @JvmName("dataReporter") get() = getDataReporter()

    fun setDataReporter(impl: IDataReport) {
        dataReport = impl
    }

}
