/*
 * Adds and removes sections, identified only by their name string.
 */
package com.zallanex.fpsviewer.api

import com.zallanex.fpsviewer.transfer.ITransfer

interface ISniper : ITransfer {
    fun appendSection(sectionName: String)
    fun removeSection(sectionName: String)
}
