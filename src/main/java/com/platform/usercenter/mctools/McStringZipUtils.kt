/*
 * Turns a hex string into shorter text and back. compress parses the hex into bytes,
 * Base85-encodes each group of four bytes as five characters from BASE85_CHARS, then reverses the
 * result. decompress reverses its input, decodes it and prints the bytes as lowercase hex. A short
 * final group of n bytes is written as n+1 characters.
 */
package com.platform.usercenter.mctools

import com.platform.usercenter.mctools.log.McLogUtil

object McStringZipUtils {

    /**
     * 将十六进制字符串转换为字节数组
     */
    private fun hexStringToByteArray(hex: String): ByteArray {
        val len = hex.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Reads two hex digits per byte, high digit first. An odd length makes hex[i + 1] run
            // past the end and throw.
            data[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    // Base85字符集
    private const val BASE85_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz!#\$%&()*+-;<=>?@^_`{|}~"

    // 定义十六进制字符集
    private const val HEX_CHARS = "0123456789abcdef"

    /**
     * 将字节数组转换为十六进制字符串
     */
    private fun byteArrayToHexString(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            // Masking with 0xFF keeps negative bytes in 0..255, so both nibble indices stay inside
            // HEX_CHARS.
            val v = bytes[i].toInt() and 0xFF
            chars[i * 2] = HEX_CHARS[v ushr 4]
            chars[i * 2 + 1] = HEX_CHARS[v and 0x0F]
        }
        return String(chars)
    }


    /**
     * Base85解码
     */
    private fun decodeBase85(encoded: String): ByteArray {
        val result = mutableListOf<Byte>()
        var i = 0

        while (i < encoded.length) {
            // 每5个字符一组进行解码
            val chunkSize = (encoded.length - i).coerceAtMost(5)
            var value: Long = 0

            for (j in 0 until chunkSize) {
                val char = encoded[i + j]
                val index = BASE85_CHARS.indexOf(char)

                if (index == -1) {
                    // 使用 McLogUtil.d() 记录解码错误
                    McLogUtil.d("无效的Base85字符: $char (位置: ${i + j})")
                    // One character outside the alphabet abandons the whole decode and returns an
                    // empty array, not a partial one.
                    return byteArrayOf()
                }

                value = value * 85 + index
            }

            // 对于不足5个字符的最后一组，需要填充
            var remainingChars = chunkSize
            // A short final group is scaled as if zero digits followed, which lines it up with a
            // full five-digit group.
            while (remainingChars < 5) {
                value *= 85
                remainingChars++
            }

            // 转换为字节（每个Base85字符组对应4个字节）
            val bytes = ByteArray(4)
            // Writes the low 32 bits of value into four bytes, big-endian.
            for (j in 3 downTo 0) {
                bytes[j] = (value and 0xFF).toByte()
                value = value ushr 8
            }

            // 根据剩余字符数决定取几个字节
            val bytesToTake = when (chunkSize) {
                2 -> 1
                3 -> 2
                4 -> 3
                else -> 4
            }

            result.addAll(bytes.slice(0 until bytesToTake))
            i += chunkSize
        }

        return result.toByteArray()
    }

    /**
     * Base85编码
     */
    private fun encodeBase85(data: ByteArray): String {
        val result = StringBuilder()
        var i = 0

        while (i < data.size) {
            // 每4个字节编码为5个字符
            val bytesToProcess = (data.size - i).coerceAtMost(4)
            var value: Long = 0

            // 将4个字节转换为一个大整数
            for (j in 0 until 4) {
                // Missing bytes in a short final group are shifted in as zeros, so value always
                // holds 32 bits, big-endian.
                value = (value shl 8) or
                        if (i + j < data.size) (data[i + j].toInt() and 0xFF).toLong() else 0
            }

            // 转换为base85
            val chars = CharArray(5)
            // Digits come out least significant first, hence the reverse below. For example, bytes
            // 00 00 00 01 give value 1 and the group "00001".
            for (j in 0 until 5) {
                chars[j] = BASE85_CHARS[(value % 85).toInt()]
                value /= 85
            }

            // 去掉多余的填充字符
            chars.reverse()
            // For example, a single final byte keeps only the first two characters.
            val charsToTake = when (bytesToProcess) {
                1 -> 2
                2 -> 3
                3 -> 4
                else -> 5
            }

            result.append(chars, 0, charsToTake)
            i += bytesToProcess
        }

        return result.toString()
    }

    fun compress(hexString: String): String {
        val byteArray = hexStringToByteArray(hexString)
        val compressed = encodeBase85(byteArray)
        return compressed.reversed()
    }

    /**
     * 反向压缩：将压缩字符串恢复为十六进制字符串
     * @param compressedString 压缩后的字符串
     * @return 原始的十六进制字符串
     */
    fun decompress(compressedString: String): String {
        val reversedString = compressedString.reversed()
        val byteArray = decodeBase85(reversedString)
        return byteArrayToHexString(byteArray)
    }
}
