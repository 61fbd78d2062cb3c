/*
 * The cipher the beauty licence uses to read the revert switch that the revert server sends:
 * AES in CBC mode with PKCS5 padding and a zero initial vector; the key comes from the caller.
 */
package app.revert;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Holds the cipher of the revert data.
 */
public class AesHelper {

    /** The shared helper; created on first use by the licence check. */
    public static AesHelper instance;

    /** The cipher, to be initialised by the caller with its key. */
    public final Cipher cipher;
    /** The initial vector of the cipher. */
    public final IvParameterSpec iv = new IvParameterSpec(new byte[16]);

    /** Creates the cipher. */
    public AesHelper() {
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
