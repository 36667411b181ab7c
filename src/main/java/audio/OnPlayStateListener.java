package audio;

/**
 * State changes of an AudioPlayer.
 */
public interface OnPlayStateListener {

    void reset();

    void start();

    void pause();

    void stop();

    void error();
}
