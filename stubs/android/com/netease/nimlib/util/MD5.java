package com.netease.nimlib.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** Stand-in for the NetEase IM SDK's MD5 helper. */
public class MD5 {
    /** The file's MD5 as 32 lower-case hex digits, or null when it cannot be read. */
    public static String getStreamMD5(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
