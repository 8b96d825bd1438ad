/*
 * Hashes a string's bytes, in the platform default charset, with MD5 and returns 32 lowercase hex
 * characters.
 */
package com.valrerel.haoniudustgov.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 计算字符串的MD5值，32位（16进制）
     */
    public static String md5(String str) {
        String hash = "";
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(str.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder("");
            for (byte b : bytes) {
                int value = (int) b;
                // Adding 256 maps signed bytes to 0-255, and values below 16 get a leading zero so
                // each byte gives two digits: -1 becomes ff, 10 becomes 0a.
                if (value < 0) {
                    value += 256;
                }
                if (value < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value));
            }
            hash = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }
}
