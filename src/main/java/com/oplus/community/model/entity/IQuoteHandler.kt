/*
 * The default showQuoteDialog does nothing, so implementers override it as needed.
 */
package com.oplus.community.model.entity

interface IQuoteHandler {
    fun showQuoteDialog(sourceQuotable: Quotable?) {}
}
