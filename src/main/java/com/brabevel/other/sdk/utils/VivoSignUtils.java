/*
 * Builds an MD5 request signature from a parameter map and an app key by hashing twice: first the
 * key alone, then the sorted query string with that key hash appended.
 */
package com.brabevel.other.sdk.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class VivoSignUtils {

    //空值不参与签名，按key排序拼成 key=value&...&md5(appKey)，再取md5
    public static String getVivoSign(Map<String, String> params, String appKey) {
        // Keys are written raw, with no URL encoding, exactly as they appear in the map.
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap orders keys by String.compareTo, so uppercase keys come before
        // lowercase ones. For example, {b=2, a=1, c=null} gives "a=1&b=2&" before the key hash is
        // appended.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        return md5(builder.append(md5(appKey)).toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x pads with leading zeros, so the result
            // is always 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to supply MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
