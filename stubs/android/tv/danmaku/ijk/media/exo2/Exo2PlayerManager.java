package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's Exo2PlayerManager (gsyVideoPlayer-exo2): only its class token is used. */
public class Exo2PlayerManager {
}
