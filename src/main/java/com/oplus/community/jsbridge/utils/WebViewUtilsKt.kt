@file:JvmName("WebViewUtilsKt")

package com.oplus.community.jsbridge.utils

import android.net.Uri
import com.google.common.net.InternetDomainName

fun String.topDomainUnderRegistrySuffix(): String {
    return try {
        val host = Uri.parse(this).host
        if (host == null) {
            this
        } else {
            // InternetDomainName throws for IP addresses and invalid hosts, which the catch turns
            // into the input string.
            InternetDomainName.from(host).topDomainUnderRegistrySuffix().toString() ?: this
        }
    } catch (_: Exception) {
        this
    }
}
