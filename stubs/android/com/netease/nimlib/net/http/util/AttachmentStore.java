/*
 * Moves or copies a file, creating missing parent folders and replacing any existing target; any
 * failure gives false or -1.
 */
package com.netease.nimlib.net.http.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Stand-in for the NetEase IM SDK's AttachmentStore: moves and copies attachment files. */
public class AttachmentStore {
    public static boolean move(String srcPath, String dstPath) {
        try {
            prepare(dstPath);
            Files.move(new File(srcPath).toPath(), new File(dstPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** The number of bytes copied, or -1 on failure. */
    public static long copy(String srcPath, String dstPath) {
        try {
            prepare(dstPath);
            Files.copy(new File(srcPath).toPath(), new File(dstPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new File(dstPath).length();
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    private static void prepare(String dstPath) {
        File parent = new File(dstPath).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
    }
}
