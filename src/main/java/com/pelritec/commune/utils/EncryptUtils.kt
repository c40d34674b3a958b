package com.pelritec.commune.utils

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * @Description: 接口加解密
 * AES/ECB/PKCS5Padding；密钥是 16 个字符的 key 字符串的 UTF-8 字节；
 * 密文用 Base64 表示(不换行)。服务器使用同样的规则。
 */
object EncryptUtils {

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private const val KEY_LENGTH = 16
    private const val KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    private val random = SecureRandom()

    /**
     * 随机生成 16 位字母数字密钥
     */
    fun getRandomKey(): String {
        val builder = StringBuilder(KEY_LENGTH)
        repeat(KEY_LENGTH) {
            builder.append(KEY_CHARS[random.nextInt(KEY_CHARS.length)])
        }
        return builder.toString()
    }

    /**
     * 加密，返回 Base64 密文；key 不是有效的 AES 密钥(UTF-8 字节不是 16/24/32 位，如空字符串)或加密失败时返回 null
     */
    fun encrypt(text: String, key: String): String? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key))
            base64Encode(cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 解密 Base64 密文；text 为 null、key 无效或解密失败时返回 null
     */
    fun decrypt(text: String?, key: String): String? {
        if (text == null) return null
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key))
            val bytes = Base64.decode(text.trim(), Base64.NO_WRAP)
            String(cipher.doFinal(bytes), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 普通 Base64 编码(不换行)
     */
    fun base64Encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    // SecretKeySpec rejects an empty key; Cipher.init rejects a length AES does not take.
    private fun secretKey(key: String) = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
}
