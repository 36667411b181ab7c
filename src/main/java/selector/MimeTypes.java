package selector;

/**
 * MIME type patterns for MediaSelector.
 */
public class MimeTypes {

    public static String video() {
        return "video/*";
    }
}
