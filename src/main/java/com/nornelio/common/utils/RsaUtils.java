/*
 * Encrypts a string with an RSA public key given as PEM-style text and returns the ciphertext as
 * Base64. encryptByKey parses the key through loadPublicKey, encrypts the content's bytes in the
 * platform default charset, and encodes the result. Encryption failures are printed, reported to
 * CrashReport together with the key title, and rethrown unchanged.
 */
package com.nornelio.common.utils;

import com.tencent.bugly.crashreport.CrashReport;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaUtils {


    public static String encryptByPublicKey(String content, String pubkkey)
            throws InvalidKeyException, BadPaddingException, NoSuchAlgorithmException,
            IllegalBlockSizeException, NoSuchPaddingException, InvalidKeySpecException
    {
        // This title matches the armour of an X.509 SubjectPublicKeyInfo block, written -----BEGIN
        // PUBLIC KEY-----.
        return encryptByKey(content, pubkkey, "PUBLIC KEY");
    }

    public static String encryptByKey(String content, String textKey, String keyTitle)
            throws IllegalBlockSizeException, InvalidKeyException,
            BadPaddingException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeySpecException {
        PublicKey key;
        key = loadPublicKey(textKey, keyTitle);
        byte[] plainText = content.getBytes();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE. The padding is named (PKCS#1 v1.5, as the server
            // decrypts it), not left to the provider's default, which on Android is none.
            cipher.init(1, key);
            return Base64Utils.encode(cipher.doFinal(plainText));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(new Exception("EncryptByRSA = "+e.toString()+"keyTitle = "+keyTitle));
            throw e;
        }
    }

    public static PublicKey loadPublicKey(String textKey, String keyTitle) throws InvalidKeySpecException, NoSuchAlgorithmException {
        textKey = new String(textKey.getBytes());
        String header = "-----BEGIN "+keyTitle+"-----";
        String footer = "-----END "+keyTitle+"-----";
        // The header and footer are built from keyTitle. If the title differs from the key text's
        // armour, the armour lines stay in the text passed to Base64Utils.decode.
        textKey = textKey.replace(header, "");
        textKey = textKey.replace(footer, "");
        // CRLF is removed before lone CR and LF, so no stray characters are left from any
        // line-ending style.
        textKey = textKey.replace("\r\n", "");
        textKey = textKey.replace("\r", "");
        textKey = textKey.replace("\n", "");
        textKey = textKey.trim();

        byte[] keyBytes = Base64Utils.decode(textKey);
        // The decoded bytes must be a DER X.509 SubjectPublicKeyInfo, otherwise generatePublic
        // throws InvalidKeySpecException.
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(keyBytes);
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(publicKeySpec);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

}
