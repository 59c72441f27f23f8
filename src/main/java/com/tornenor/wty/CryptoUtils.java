/*
 * Turns text into Base64 AES ciphertext under a key derived from a passphrase.
 */
package com.tornenor.wty;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts log batches: AES with the MD5 of the key, Base64 text out.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(String text, String key) throws Exception {
        // The MD5 digest is 16 bytes, so any passphrase yields a 128-bit AES key.
        byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
