/*
 * Maps list positions and stable Uri keys to each other, both ways.
 */
package com.oplus.microfiche.internal

import android.net.Uri

interface UriKeyProvider {

    fun getPosition(key: Uri): Int

    fun getStableKey(position: Int): Uri?

}
