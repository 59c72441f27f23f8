/*
 * Hashes text as UTF-8 with MD5 and returns lowercase hex.
 */
package com.tornenor.wty;

import java.security.MessageDigest;

/**
 * MD5 hex hashes.
 */
public final class HashUtils {

    private HashUtils() {
    }

    public static String hash(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // %02x pads each byte to two hex digits and formats negative bytes unsigned, so -1
            // becomes "ff" and the 16-byte digest gives 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
