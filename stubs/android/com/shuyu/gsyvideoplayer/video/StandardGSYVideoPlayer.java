package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/** Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player view with a cover image. */
public class StandardGSYVideoPlayer extends GSYVideoView {
    private final ImageView coverImage;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the image at the URL (a local image, or a video's first frame) as the cover. */
    public void loadCoverImage(String url) {
        Glide.with(getContext()).load(url).into(coverImage);
    }
}
