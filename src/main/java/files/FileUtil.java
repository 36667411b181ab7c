package files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File name and copy helpers.
 */
public class FileUtil {

    /**
     * The text after the last dot of the file name, e.g. "mov" for "/a/clip.mov"; "" when there is
     * none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * Writes the stream into target and closes the stream.
     */
    public static void copy(InputStream in, File target) throws IOException {
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = source.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
