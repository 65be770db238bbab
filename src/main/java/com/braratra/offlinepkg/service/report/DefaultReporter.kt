/*
 * Writes each event name and its properties, nulls included, as one debug line through
 * ServerContainer.logger, and does nothing else with them.
 */
package com.braratra.offlinepkg.service.report

import com.braratra.offlinepkg.service.ServerContainer

/**
 * Without a reporter of the app's, events only go to the log.
 */
class DefaultReporter : IReporter {
    override fun report(eventName: String, properties: Map<String, Any?>?) {
        ServerContainer.logger.d("DefaultReporter", "report $eventName: $properties")
    }
}
