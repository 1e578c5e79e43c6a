/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding under a fixed built-in key.
 * Each output is Base64 of a random 16-byte IV followed by the cipher text. decrypt expects
 * exactly that layout.
 */
package crypto

import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The cipher of the app's protocol with its server: AES/CBC/PKCS5 with the app's key, a random IV
 * before the cipher text, the whole in Base64. [version] names the protocol version.
 */
class CryptoHelper(val version: Int) {

    fun encrypt(plain: String): String {
        // A new random IV for each call makes two encryptions of the same text differ.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(iv))
        // The IV is placed before the cipher text so decrypt can recover it from the first 16
        // bytes.
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }

    fun decrypt(encoded: String): String {
        val bytes = Base64.getDecoder().decode(encoded)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // Input under 16 decoded bytes, wrong padding or invalid Base64 makes this method throw.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY, "AES"), IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        val KEY = "talrevel-vpn-k5!".toByteArray(Charsets.UTF_8)
    }
}
