/*
 * Wraps one MediaPlayer at a time. play() releases the previous player, builds a new one with the
 * current data source and looping flag, and starts it once asynchronous preparation ends. The
 * prepared flag gates pause, resume, stop, seekTo and getDuration, so these do nothing, or return
 * 0, until onPrepared has run. Progress ticks come from progressTask on a main-thread Handler,
 * which reposts itself while the player plays and is removed on pause, stop, completion, error and
 * release.
 */
package audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one audio file or address with a MediaPlayer and reports progress at a fixed interval
 * while it plays.
 */
public class AudioPlayer {

    /**
     * Bound to the main looper, so onProgress always runs on the main thread, whichever thread
     * started playback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (progressListener != null) {
                    progressListener.onProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, progressInterval);
            }
        }
    };

    private MediaPlayer mediaPlayer;
    private String dataSource;
    private boolean looping;
    private boolean progressUpdateEnabled;
    /**
     * Read again on each repost, so a new interval takes effect from the next tick. With the
     * default of 1000, a 3.5 s clip gets ticks at about 0, 1, 2 and 3 seconds.
     */
    private int progressInterval = 1000;
    /**
     * Set only in onPrepared and cleared by play, stop and release. After stop(), playback must
     * therefore begin again with play(), not resume().
     */
    private boolean prepared;
    private OnPlayProgressListener progressListener;
    private OnPlayStateListener stateListener;

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setProgressUpdateEnabled(boolean enabled) {
        this.progressUpdateEnabled = enabled;
    }

    /**
     * @param intervalMillis time between two onProgress calls
     */
    public void setProgressInterval(int intervalMillis) {
        this.progressInterval = intervalMillis;
    }

    public void setOnProgressListener(OnPlayProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Starts playing the data source from the beginning; playback begins once it is prepared.
     */
    public void play() {
        // Releasing first keeps a single live MediaPlayer and drops the old player's pending
        // progress ticks.
        release();
        prepared = false;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mediaPlayer.setLooping(looping);
        // Runs once prepareAsync finishes. Ticks begin only if progressUpdateEnabled was already
        // set at this moment; setting it later takes effect on the next resume().
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (stateListener != null) {
                stateListener.start();
            }
            startProgressUpdates();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressTask);
            if (progressListener != null) {
                progressListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (progressListener != null) {
                progressListener.onBufferingUpdate(mp, percent);
            }
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (progressListener != null) {
                progressListener.onSeekComplete(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTask);
            if (progressListener != null) {
                progressListener.onError(mp, what, extra);
            }
            if (stateListener != null) {
                stateListener.error();
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(dataSource);
            if (stateListener != null) {
                stateListener.reset();
            }
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // Reached when setDataSource or prepareAsync throws. The new player stays allocated
            // but is never prepared, so the other controls ignore it until the next play() or
            // release().
            if (stateListener != null) {
                stateListener.error();
            }
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressTask);
            if (stateListener != null) {
                stateListener.pause();
            }
        }
    }

    /**
     * Continues after pause(); does nothing before the player is prepared.
     */
    public void resume() {
        if (mediaPlayer != null && prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (stateListener != null) {
                stateListener.start();
            }
            startProgressUpdates();
        }
    }

    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            // MediaPlayer.stop() leaves the player unable to start again without preparing it
            // anew. Clearing prepared mirrors that, so resume, seekTo and getDuration ignore the
            // player afterwards.
            prepared = false;
            handler.removeCallbacks(progressTask);
            if (stateListener != null) {
                stateListener.stop();
            }
        }
    }

    /**
     * @param position target position in milliseconds; ignored before the player is prepared
     */
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Length in milliseconds, or 0 before the player is prepared.
     */
    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Can be called more than once: a second call finds mediaPlayer null and only removes any
     * pending tick. The listeners are kept, so the next play() reports to them again.
     */
    public void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }

    private void startProgressUpdates() {
        // Removing first keeps a resume after an earlier start from running two copies of
        // progressTask at once.
        handler.removeCallbacks(progressTask);
        if (progressUpdateEnabled) {
            handler.post(progressTask);
        }
    }
}
