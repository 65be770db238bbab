/*
 * Zero-length marker span for where a policy tag opens.
 */
package com.oplus.community.common.ui.span

internal class Policy
