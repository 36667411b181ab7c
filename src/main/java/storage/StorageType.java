package storage;

/**
 * The kinds of files the app writes, each in its own folder.
 */
public enum StorageType {
    TYPE_AUDIO("audio"),
    TYPE_VIDEO("video"),
    TYPE_TEMP("temp");

    private final String folder;

    StorageType(String folder) {
        this.folder = folder;
    }

    public String getFolder() {
        return folder;
    }
}
