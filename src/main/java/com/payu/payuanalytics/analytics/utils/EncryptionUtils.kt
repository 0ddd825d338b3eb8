/*
 * Encrypts and decrypts strings with an AES-256 GCM key kept in the Android Keystore under a fixed
 * alias. encrypt and decrypt each fetch the key through getSecretKey, which reuses the stored
 * entry or generates one the first time, so the key persists across calls and process restarts.
 * encrypt emits Base64 of the random IV followed by ciphertext and tag, and decrypt splits that
 * layout apart using GCM_IV_LENGTH and GCM_TAG_LENGTH. Every failure path logs and hands the input
 * string back unchanged rather than throwing. getKeys and createKeys manage a second key under a
 * separate alias with similar AES/GCM settings.
 */
package com.payu.payuanalytics.analytics.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

object EncryptionUtils {

    /**
     * Keystore alias used by getSecretKey for both lookup and generation; text encrypted under one
     * alias cannot be decrypted once a different alias is used.
     */
    const val PAYU_ENCRYPTION_KEY_GCM = "payu_encryption_key_gcm"

    /**
     * Resolves to "AES/GCM/NoPadding", which must agree with the block mode and padding the key
     * was generated with, or Cipher.init rejects the key.
     */
    const val PAYU_AES_GCM_NO_PADDING = KeyProperties.KEY_ALGORITHM_AES +
            "/" + KeyProperties.BLOCK_MODE_GCM +
            "/" + KeyProperties.ENCRYPTION_PADDING_NONE


    /**
     * decrypt reads both values to split the payload and build GCMParameterSpec, so they must
     * match the 12-byte IV and 128-bit tag that the Keystore cipher produces in encrypt.
     */
    var GCM_IV_LENGTH = 12 // GCM standard IV length (96 bits)
    var GCM_TAG_LENGTH = 128 // GCM authentication tag length (128 bits)

    @JvmStatic
    fun getSecretKey(context: Context?): SecretKey? {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // Loading with null parameters opens the Keystore provider, and it must happen before
            // containsAlias or getEntry.
            keyStore.load(null)

            // Use the existing key if it is a usable secret key entry
            if (keyStore.containsAlias(PAYU_ENCRYPTION_KEY_GCM)) {
                val entry = keyStore.getEntry(PAYU_ENCRYPTION_KEY_GCM, null)
                // An alias holding any other entry type falls through to the key generation below.
                if (entry is KeyStore.SecretKeyEntry) {
                    return entry.secretKey
                }
            }

            // Create a new key if none exists or if the existing one is invalid
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )

            // Because randomized encryption is required, the Keystore will not accept an IV from
            // the caller when encrypting, which is why encrypt reads cipher.iv after init instead
            // of passing one in.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    PAYU_ENCRYPTION_KEY_GCM,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true) // Ensure IV randomness
                    .setKeySize(256) // 256-bit key
                    .build()
            )

            keyGenerator.generateKey()
        } catch (e: Exception) {
            // Any Keystore or provider failure yields null, and both encrypt and decrypt respond
            // to that by returning their input as it is.
            Log.e("EncryptionUtils", "Error getting secret key", e)
            null
        }
    }

    /**
     * Encrypts the provided data using AES GCM encryption.
     *
     * @param context The application context
     * @param data The string to encrypt
     * @return The encrypted data as a Base64 string with IV prepended
     */
    @JvmStatic
    fun encrypt(context: Context?, data: String?): String? {
        return try {
            val secretKey = getSecretKey(context)
            if (secretKey == null) {
                Log.e("EncryptionUtils", "Failed to get secret key")
                // Without a key the plaintext is returned unchanged, so the result alone does not
                // show whether encryption happened.
                return data
            }
            val cipher = Cipher.getInstance(PAYU_AES_GCM_NO_PADDING)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val iv = cipher.iv
            // A null data throws here, and the catch then returns data, which is null.
            val ciphertext = cipher.doFinal(data!!.toByteArray(StandardCharsets.UTF_8))

            // Combine IV and ciphertext
            val combined = ByteArray(iv.size + ciphertext.size)
            // The layout is the IV followed by ciphertext with its tag. For a 5-byte UTF-8 input
            // that is 12 + 5 + 16 = 33 bytes, which Base64 turns into 44 characters.
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(ciphertext, 0, combined, iv.size, ciphertext.size)

            // Convert to Base64 without line breaks
            Base64.encodeToString(combined, Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e("EncryptionUtils", "Encryption error", e)
            data
        }
    }

    /**
     * Decrypts the provided encrypted data using GCM decryption
     *
     * @param context The application context
     * @param encryptedData The Base64 encoded encrypted data with IV prepended
     * @return The decrypted string
     */
    @JvmStatic
    fun decrypt(context: Context?, encryptedData: String?): String? {
        // Null, empty or whitespace-only input is returned before the Keystore is opened. The trim
        // predicate it <= ' ' strips spaces and all control characters.
        if (encryptedData == null || encryptedData.trim { it <= ' ' }.isEmpty()) {
            Log.d("EncryptionUtils", "Empty encrypted data")
            return encryptedData
        }

        Log.d("EncryptionUtils", "Encrypted data: $encryptedData")
        return try {
            val secretKey = getSecretKey(context)
            if (secretKey == null) {
                Log.d("EncryptionUtils", "Failed to get secret key for decryption")
                return encryptedData
            }

            // Decode Base64
            val combined = Base64.decode(encryptedData, Base64.NO_WRAP)

            // Extract IV (first GCM_IV_LENGTH bytes) and ciphertext
            if (combined.size < GCM_IV_LENGTH + 16) {
                // The minimum of 12 + 16 = 28 bytes is the IV plus a 16-byte tag, which is the
                // size encrypt produces for an empty string. Anything shorter cannot have come
                // from encrypt.
                Log.d("EncryptionUtils", "Invalid encrypted data format: too short")
                return encryptedData
            }

            val iv = ByteArray(GCM_IV_LENGTH)
            System.arraycopy(combined, 0, iv, 0, iv.size)

            // The tag stays attached to the end of the ciphertext because GCM doFinal expects
            // ciphertext and tag together and checks the tag there.
            val ciphertext = ByteArray(combined.size - iv.size)
            System.arraycopy(combined, iv.size, ciphertext, 0, ciphertext.size)

            // Initialize cipher with GCM parameters
            val cipher = Cipher.getInstance(PAYU_AES_GCM_NO_PADDING)
            // GCM_TAG_LENGTH is given here in bits (128), while the length check above counts the
            // tag as 16 bytes.
            val spec = GCMParameterSpec(GCM_TAG_LENGTH, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)

            // Decrypt the data
            String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            Log.e("EncryptionUtils", "Decryption error: ${e.message}", e)
            // A bad Base64 string, a wrong key or a failed tag check all end up here and return
            // the input, so text that was never encrypted passes through unchanged.
            encryptedData
        }
    }

    /**
     * Gets the secret key from KeyStore, or creates one if that fails
     */
    @JvmStatic
    fun getKeys(context: Context?): SecretKey? {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // A missing alias makes getEntry return null, and casting null to the non-null type
            // throws, as does an entry of another type. In either case the catch creates a new
            // key.
            val keysStoreValue =
                keyStore.getEntry("PayUKeyAlias", null) as KeyStore.SecretKeyEntry
            return keysStoreValue.secretKey
        } catch (e: Exception) {
            Log.d("TAG", "getKeys:Exception" + e.localizedMessage)
            return createKeys(context)
        }
    }

    /**
     * Creates a key in the KeyStore
     */
    @JvmStatic
    fun createKeys(context: Context?): SecretKey? {
        try {
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore"
            )
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    "PayUKeyAlias",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            // Unlike getSecretKey, this sets no key size and no randomized-encryption requirement,
            // so provider defaults apply.
            return keyGenerator.generateKey()
        } catch (e: Exception) {
            Log.d("TAG", "createKey:Exception" + e.localizedMessage)
        }
        return null
    }


}
