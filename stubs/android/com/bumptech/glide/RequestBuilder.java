/*
 * Decoding runs on the calling thread before into returns, with no caching or resizing to the
 * view, unlike Glide, which loads in the background, caches and downsamples to the target size.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.InputStream;

/**
 * Stand-in for Glide's RequestBuilder. The image is decoded at once from a local file path, File,
 * Uri, resource id, Bitmap or Drawable. An http(s) URL is never fetched: like a missing file it
 * fails, and the view keeps the placeholder or shows the error drawable.
 */
public class RequestBuilder<TranscodeType> {
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private final RequestOptions options = new RequestOptions();
    private Object model;

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        options.placeholder(resourceId);
        return this;
    }

    /** Shows the placeholder, then the decoded image, or the error drawable when decoding fails. */
    public void into(ImageView view) {
        view.setImageDrawable(drawable(options.getPlaceholderId()));
        Object resource = decode();
        if (resource instanceof Bitmap) {
            view.setImageBitmap((Bitmap) resource);
        } else if (resource instanceof Drawable) {
            view.setImageDrawable((Drawable) resource);
        } else if (options.getErrorId() != 0) {
            view.setImageDrawable(drawable(options.getErrorId()));
        }
    }

    /** Hands the decoded image to the target; a failed load reports nothing. */
    public <Y extends SimpleTarget<TranscodeType>> Y into(Y target) {
        Object resource = decode();
        if (transcodeClass == Bitmap.class && resource instanceof BitmapDrawable) {
            resource = ((BitmapDrawable) resource).getBitmap();
        } else if (transcodeClass == Drawable.class && resource instanceof Bitmap) {
            resource = new BitmapDrawable(context.getResources(), (Bitmap) resource);
        }
        if (transcodeClass.isInstance(resource)) {
            // The transition argument is always null here.
            target.onResourceReady(transcodeClass.cast(resource), null);
        }
        return target;
    }

    private Object decode() {
        Object resource = null;
        if (model instanceof Bitmap || model instanceof Drawable) {
            resource = model;
        } else if (model instanceof Integer) {
            resource = decodeResource((Integer) model);
        } else if (model instanceof File) {
            resource = decodeFile(((File) model).getPath());
        } else if (model instanceof Uri) {
            resource = decodeUri((Uri) model);
        } else if (model instanceof String) {
            String source = (String) model;
            resource = source.contains("://") ? decodeUri(Uri.parse(source)) : decodeFile(source);
        }
        if (resource instanceof Bitmap && options.getTransformation() != null) {
            resource = options.getTransformation().transform((Bitmap) resource);
        }
        return resource;
    }

    private Object decodeResource(int resourceId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        return bitmap != null ? bitmap : drawable(resourceId);
    }

    private Object decodeUri(Uri uri) {
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            return decodeFile(uri.getPath());
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes an image file, or takes the first frame of a video file. */
    private static Bitmap decodeFile(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            return bitmap;
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            return null;
        }
    }

    private Drawable drawable(int resourceId) {
        if (resourceId == 0) {
            return null;
        }
        try {
            return context.getDrawable(resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
