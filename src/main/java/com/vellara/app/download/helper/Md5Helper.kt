/*
 * Computes MD5 digests as lower-case hex: md5 hashes a string's UTF-8 bytes, fileMd5 streams a
 * file's bytes, and both render through hex.
 */
package com.vellara.app.download.helper

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex, of a text and of a file's bytes.
 */
object Md5Helper {

    fun md5(text: String?): String? {
        if (text == null) {
            return null
        }
        return hex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))
    }

    /** The file's digest, or "" when it can't be read. */
    fun fileMd5(file: File): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var read = input.read(buffer)
                while (read != -1) {
                    // Only the read count is fed, so a short last chunk adds no stale bytes.
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            hex(digest.digest())
        } catch (e: Exception) {
            ""
        }
    }

    private fun hex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Masking turns a signed byte such as -1 into 255, so %02x gives ff; 10 gives 0a, two
            // characters per byte.
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
