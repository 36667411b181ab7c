package com.hulujianyi.picmodule.picture.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the picture picker's LocalMedia (com.hulujianyi.picmodule): one picked file. It is
 * Parcelable, so a list of picked files travels in the picker's result Intent.
 */
public class LocalMedia implements Parcelable {
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            LocalMedia media = new LocalMedia(in.readString(), in.readInt());
            media.compressPath = in.readString();
            return media;
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    private final String path;
    /** 1 for an image, 2 for a video. */
    private final int mediaType;
    private String compressPath;

    public LocalMedia(String path, int mediaType) {
        this.path = path;
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public int getMediaType() {
        return mediaType;
    }

    /** The compressed copy, or null when the file was not compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(mediaType);
        dest.writeString(compressPath);
    }
}
