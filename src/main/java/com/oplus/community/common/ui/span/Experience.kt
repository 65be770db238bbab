/*
 * Zero-length marker span for where an experience tag opens.
 */
package com.oplus.community.common.ui.span

internal class Experience
