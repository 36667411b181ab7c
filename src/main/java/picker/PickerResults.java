package picker;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.hulujianyi.picmodule.picture.entity.LocalMedia;
import com.velderio.base.MainApplication;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import files.FileUtil;

/**
 * Reads the picked files back from a picker's result Intent.
 */
public class PickerResults {

    /**
     * Extra under which a picker hands back its LocalMedia list.
     */
    public static final String EXTRA_RESULT_MEDIA = "extra_result_media";

    /**
     * The picked files: the LocalMedia list of EXTRA_RESULT_MEDIA when there is one, otherwise one
     * entry for each address of the Intent's data and clip data (1 = picture, 2 = video). Never
     * null.
     */
    public static List<LocalMedia> getSelectedMedia(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ArrayList<LocalMedia> extra = data.getParcelableArrayListExtra(EXTRA_RESULT_MEDIA);
        if (extra != null) {
            return extra;
        }
        for (Uri uri : getUris(data)) {
            String path = toPath(uri);
            if (path != null) {
                result.add(new LocalMedia(path, isVideo(uri, path) ? 2 : 1));
            }
        }
        return result;
    }

    /**
     * The paths of the picked files, in the order of getSelectedMedia.
     */
    public static List<String> getPaths(Intent data) {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : getSelectedMedia(data)) {
            paths.add(media.getPath());
        }
        return paths;
    }

    private static List<Uri> getUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * A file address gives its path; a content address is copied into the cache folder first.
     */
    private static String toPath(Uri uri) {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = MainApplication.getInstance();
        ContentResolver resolver = context.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File target = new File(context.getCacheDir(),
                "picked_" + System.nanoTime() + (extension == null ? "" : "." + extension));
        try {
            FileUtil.copy(resolver.openInputStream(uri), target);
            return target.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static boolean isVideo(Uri uri, String path) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = MainApplication.getInstance().getContentResolver().getType(uri);
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type != null && type.startsWith("video/");
    }
}
