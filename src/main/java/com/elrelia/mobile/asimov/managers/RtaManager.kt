/*
 * Reads the RTA flag from the configuration and decrypts strings that carry their own AES key.
 * decrypt splits the input into a 16-character key and a Base64 ciphertext, decrypts it with
 * AES/CBC/PKCS5Padding, and trims the result. On empty input or any failure it logs and returns
 * the input unchanged.
 */
package com.elrelia.mobile.asimov.managers

import android.util.Base64
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.TAG
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object RtaManager {

    fun isRtaNeeded(): Boolean {
        return Configurator.get().getBoolean("isRtaNeeded")
    }

    fun decrypt(encryptedData: String): String {
        return try {
            if (encryptedData.isNotEmpty()) {
                // Input shorter than 5 characters throws here, and the outer catch returns it
                // unchanged.
                val first5Chars = encryptedData.substring(0, 5)
                val encryptedDataWithoutFirstFiveChars = encryptedData.substring(5)

                val key: String
                val textToBeDecryptedData: String

                // For a 61-character input, the remainder is 56 characters. The key is 5 leading,
                // 5 middle (remainder 20–24) and 6 trailing characters, and the ciphertext is
                // remainder 0–19 plus 25–49, giving 45 characters. A remainder of 21 to 30
                // characters makes these slices throw, and the outer catch returns the input.
                if (encryptedDataWithoutFirstFiveChars.length > 20) {
                    val additionalHash = encryptedDataWithoutFirstFiveChars.substring(20, 25)
                    val last6Chars = encryptedDataWithoutFirstFiveChars.takeLast(6)
                    key = first5Chars + additionalHash + last6Chars

                    // Build the encrypted data by excluding the additional hash and last 6 chars
                    textToBeDecryptedData = encryptedDataWithoutFirstFiveChars.substring(0, 20) +
                            encryptedDataWithoutFirstFiveChars.substring(25, encryptedDataWithoutFirstFiveChars.length - 6)
                } else {
                    // For a 25-character input, the remainder is 20 characters. The key is 5
                    // leading plus 11 trailing characters, and the ciphertext is the first 9
                    // characters of the remainder.
                    val last11Chars = encryptedDataWithoutFirstFiveChars.takeLast(11)
                    key = first5Chars + last11Chars
                    textToBeDecryptedData = encryptedDataWithoutFirstFiveChars.dropLast(11)
                }

                try {
                    decryptText(textToBeDecryptedData, key).trim()
                } catch (ex: Exception) {
                    FeatureLogger.log(FeatureLoggerType.RTA, TAG, "decrypt failed: ${ex.message}", FeatureLogger.ERROR)
                    encryptedData
                }
            } else {
                encryptedData
            }
        } catch (exception: Exception) {
            FeatureLogger.log(FeatureLoggerType.RTA, TAG, "decrypt failed: ${exception.message}", FeatureLogger.ERROR)
            encryptedData
        }
    }

    private fun decryptText(cipherText: String, key: String): String {
        val keyEncrypted = key.toByteArray(charset = Charsets.UTF_8)
        val secretKey = SecretKeySpec(keyEncrypted, "AES")
        // The IV is built from the same bytes as the key, so with single-byte characters both are
        // 16 bytes.
        val iv = IvParameterSpec(keyEncrypted)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
        val decryptedBytes = cipher.doFinal(Base64.decode(cipherText, 0))
        return String(decryptedBytes, charset = Charsets.UTF_8)
    }
}
