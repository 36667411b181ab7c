/** Stand-in for AndroidX Core's FileProvider (androidx.core:core): only the members the app calls. */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Shares files by content URI. Every file is served under the "root" path, so a URI is
 * content://authority/root/absolute/path/of/the/file.
 */
public class FileProvider extends ContentProvider {

    private static final String ROOT = "root";

    /**
     * Any file is accepted here. AndroidX FileProvider throws IllegalArgumentException for files
     * outside its configured paths.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .appendPath(ROOT).appendEncodedPath(Uri.encode(file.getAbsolutePath().substring(1), "/"))
                .build();
    }

    private static File fileFor(Uri uri) {
        String path = uri.getPath();
        return new File(path.substring(("/" + ROOT).length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // This returns null. AndroidX FileProvider returns a cursor with the file's display name
        // and size.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
