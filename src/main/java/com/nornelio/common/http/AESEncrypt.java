/*
 * Encrypts and decrypts UTF-8 text with AES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both directions build the key through getSecretKey. That method pads
 * a short secret with "0" characters via toMakeKey, then cuts its UTF-8 bytes to a 16, 24 or 32
 * byte AES key. Any failure is reported through handleException and ends in a null return, not a
 * thrown exception.
 */
package com.nornelio.common.http;

import android.util.Base64;

import com.tencent.bugly.crashreport.CrashReport;
import com.nornelio.common.utils.Logger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {

    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String DEFAULT_VALUE = "0";
    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    public static final int SECRET_KEY_LENGTH = 16;

    private final static String TAG = AESEncrypt.class.getSimpleName() + " --> ";

    /**
     * 对base64加密后的数据进行解密
     *
     * @param base64 加密后的base64
     * @param secret 密匙
     */
    public static String decrypt(String base64, String secret) {
        try {
            // Malformed Base64 throws here and ends in the catch, as a wrong key or bad padding in
            // doFinal does, so the caller gets null.
            byte[] bytes = base64Decode(base64);
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            SecretKeySpec key = getSecretKey(secret);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decryptedBytes = cipher.doFinal(bytes);
            return new String(decryptedBytes, CHARSET_UTF8);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * 对字符串进行加密，返回base64格式
     *
     * @param content 待加密内容
     * @param secret  密匙
     */
    public static String encrypt(String content, String secret) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            SecretKeySpec key = getSecretKey(secret);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // A null content throws a NullPointerException here, which is caught and also yields
            // null.
            byte[] bytes = cipher.doFinal(content.getBytes(CHARSET_UTF8));
            return base64Encode(bytes);
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    public static SecretKeySpec getSecretKey(String secretKey) {
        secretKey = toMakeKey(secretKey, SECRET_KEY_LENGTH, DEFAULT_VALUE);
        byte[] keyBytes = secretKey.getBytes(CHARSET_UTF8);
        // Takes the largest key size the bytes can fill and drops the rest: a 20-byte secret keeps
        // 16 bytes, 30 keeps 24 and 40 keeps 32. toMakeKey guarantees at least 16 characters, so
        // there are never fewer than 16 bytes.
        int keyLen = keyBytes.length >= 32 ? 32 : keyBytes.length >= 24 ? 24 : SECRET_KEY_LENGTH;
        return new SecretKeySpec(Arrays.copyOf(keyBytes, keyLen), KEY_ALGORITHM);
    }

    // 密钥不足指定长度时用填充字符补齐
    private static String toMakeKey(String key, int length, String pswFill) {
        // Counts UTF-16 characters, not bytes. "abc" becomes "abc" followed by thirteen "0"s,
        // while a key of 16 or more characters is returned unchanged.
        int currentLen = key.length();
        if (currentLen < length) {
            StringBuilder keyBuilder = new StringBuilder().append(key);
            for (int i = 0; i < length - currentLen; i++) {
                keyBuilder.append(pswFill);
            }
            key = keyBuilder.toString();
        }
        return key;
    }

    /**
     * Base64 编码 for byte to base64Str
     *
     * @param binaryData 待编码的字节数组
     */
    public static String base64Encode(byte[] binaryData) {
        // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks; base64Decode, also
        // using DEFAULT, accepts them.
        return Base64.encodeToString(binaryData, 0);
    }

    /**
     * Base64 解码 for base64Str to byte
     *
     * @param base64 已编码的base64
     */
    public static byte[] base64Decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    private static void handleException(Exception exception) {
        CrashReport.postCatchedException(new Exception("EncryptByRSA = " + exception.toString()));
        exception.printStackTrace();
        Logger.logError(TAG, TAG + exception);
    }


}
