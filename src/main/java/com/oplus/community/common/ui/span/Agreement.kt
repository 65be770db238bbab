/*
 * Zero-length marker span for where an agreement tag opens.
 */
package com.oplus.community.common.ui.span

internal class Agreement
