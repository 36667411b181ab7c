package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's ExoPlayerCacheManager (gsyVideoPlayer-exo2): only its class token is used. */
public class ExoPlayerCacheManager {
}
