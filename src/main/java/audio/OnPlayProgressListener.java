package audio;

import android.media.MediaPlayer;

/**
 * Playback progress and the MediaPlayer's own callbacks, passed on by AudioPlayer.
 */
public interface OnPlayProgressListener {

    /**
     * @param position current position in milliseconds
     */
    void onProgress(int position);

    void onCompletion(MediaPlayer mp);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onError(MediaPlayer mp, int what, int extra);

    void onSeekComplete(MediaPlayer mp);
}
