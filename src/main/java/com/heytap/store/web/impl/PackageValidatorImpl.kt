/*
 * Checks a downloaded package zip by comparing its MD5 with PackageInfo.md5Hash. validate returns
 * a cold Observable that, once subscribed, runs on the io scheduler and opens the zip at
 * FileUtils.getPackageZipPath. It hashes the zip with calculateMD5, then either emits a single
 * empty string and completes on a match or signals an error. Errors go through safeOnError, so
 * nothing is signalled after disposal.
 */
package com.heytap.store.web.impl

import android.content.Context
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.iInterface.PackageValidator
import com.heytap.store.web.utils.FileUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

class PackageValidatorImpl : PackageValidator {

    /**
     * Streams the input in 8192-byte chunks into the digest until read returns zero or less. It
     * then renders the 16 bytes as lowercase hex, left-padded with zeros to 32 characters because
     * BigInteger drops leading zeros: a digest whose first byte is 0x0a prints as 31 digits and
     * gains one '0'. Any exception makes the result null.
     */
    private fun calculateMD5(ins: InputStream): String? {
        return runCatching {
            val buffer = ByteArray(8192)
            val bytes = MessageDigest.getInstance("MD5").also { digest ->
                var read: Int
                while (ins.read(buffer).also { read = it } > 0) {
                    digest.update(buffer, 0, read)
                }
            }.digest()
            return String.format("%32s", BigInteger(1, bytes).toString(16)).replace(' ', '0')
        }.getOrNull()
    }

    /**
     * Sends an error only while the emitter is live, using tryOnError so that a disposed
     * downstream does not pass it to the global error handler. Anything thrown here is swallowed.
     */
    private fun ObservableEmitter<Any>.safeOnError(e: Throwable) {
        when {
            isDisposed.not() -> {
                try {
                    tryOnError(e)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun validate(context: Context?, info: PackageInfo?): Observable<Any> {
        return Observable.create { emitter ->
            runCatching {
                if (emitter.isDisposed) {
                    return@create
                }
                val zipPath = FileUtils.getPackageZipPath(context, info)
                val inputStream = FileUtils.getInputStream(zipPath)
                if (inputStream == null) {
                    emitter.safeOnError(Throwable())
                    return@create
                }
                // use closes the zip stream whether hashing succeeds or fails.
                inputStream.use {
                    zipStream -> run {
                        val md5Hash = calculateMD5(zipStream)
                        when {
                            emitter.isDisposed -> {

                            }
                            // The comparison is exact, so the stored hash must be lowercase hex to
                            // match what calculateMD5 produces.
                            info?.md5Hash == md5Hash -> {
                                emitter.onNext("")
                                emitter.onComplete()
                            }
                            else -> {
                                emitter.safeOnError(Throwable())
                            }
                        }
                    }
                }
            }.getOrElse { ex ->
                emitter.safeOnError(ex)
            }
        }.subscribeOn(Schedulers.io())
    }
}
