/*
 * Takes a named event with an optional map of nullable property values.
 */
package com.braratra.offlinepkg.service.report

interface IReporter {
    fun report(eventName: String, properties: Map<String, Any?>?)
}
