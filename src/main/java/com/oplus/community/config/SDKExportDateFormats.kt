package com.oplus.community.config

import com.oplus.community.common.localization.GeneralDateFormats
import java.util.Locale

/**
 * A class for the encapsulation of the display formats for dates and time
 *
 */
class SDKExportDateFormats(local: Locale) : GeneralDateFormats(local)
