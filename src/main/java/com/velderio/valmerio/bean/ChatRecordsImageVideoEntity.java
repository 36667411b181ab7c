/*
 * Groups media items under one time label: the outer object pairs a String time with a list of
 * ImageVideoEntity items. Each item describes one image or video by url, format, an int type, a
 * Long time, uuid, duration, width and height, an attachment string, a selection flag and the
 * IMMessage it relates to. Nothing here fills the list or links items to each other; callers build
 * items and set them. No serialisation annotations appear in this class.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class ChatRecordsImageVideoEntity extends BaseEntity {
    /**
     * The outer time is a String while each item's time is a Long; they are set separately and
     * never converted into each other.
     */
    private String time;
    private List<ImageVideoEntity> imageVideo;

    public static class ImageVideoEntity extends BaseEntity {
        /**
         * Boxed Boolean that starts as null; if (item.getChoice()) throws NullPointerException
         * until setChoice has run, whereas Boolean.TRUE.equals(item.getChoice()) treats null as
         * false.
         */
        private Boolean isChoice;
        private String url;
        private String format;
        /**
         * Primitive int, so an unset item reads 0 rather than null; the class gives its values no
         * meaning.
         */
        private int type;
        private Long time;
        private String uuid;
        /**
         * Long, null until set; no unit is fixed by this class.
         */
        private Long dur;
        /**
         * Width and height are separate boxed Integers and stay null on items where they were
         * never set.
         */
        private Integer imageWidth;
        private Integer imageHigh;
        private String attachStr;
        /**
         * Holds a reference to the messaging SDK's IMMessage, so later changes made to that
         * message object are seen through this field.
         */
        private IMMessage imMessage;

        public String getAttachStr() {
            return attachStr;
        }

        public Boolean getChoice() {
            return isChoice;
        }

        public Long getDur() {
            return dur;
        }

        public String getFormat() {
            return format;
        }

        public IMMessage getImMessage() {
            return imMessage;
        }

        public Integer getImageHigh() {
            return imageHigh;
        }

        public Integer getImageWidth() {
            return imageWidth;
        }

        public Long getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAttachStr(String attachStr) {
            this.attachStr = attachStr;
        }

        /**
         * Assigns without this. because the parameter is named choice and does not shadow the
         * field isChoice.
         */
        public void setChoice(Boolean choice) {
            isChoice = choice;
        }

        public void setDur(Long dur) {
            this.dur = dur;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setImMessage(IMMessage imMessage) {
            this.imMessage = imMessage;
        }

        public void setImageHigh(Integer imageHigh) {
            this.imageHigh = imageHigh;
        }

        public void setImageWidth(Integer imageWidth) {
            this.imageWidth = imageWidth;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    public List<ImageVideoEntity> getImageVideo() {
        return imageVideo;
    }

    public String getTime() {
        return time;
    }

    public void setImageVideo(List<ImageVideoEntity> imageVideo) {
        this.imageVideo = imageVideo;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
