/*
 * Holds one page of video records as returned in JSON: four Integer counters keyed current, pages,
 * size and total, and a records list of the nested RecordsDTO type. Each RecordsDTO carries
 * Gson-mapped id, psUrls, psAllotment and psType values. It also has unannotated fields for the
 * cover image and its size, the doctor's head image and name, a video duration and a local
 * isChoice mark. The accessors only store and return values, and nothing checks that records
 * agrees with the counters.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZalleLiaVideoListEntity extends BaseEntity {

    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;
    /**
     * records is stored and returned by reference, not copied. It is null when the key is missing,
     * so iterating it needs a null check first.
     */
    @SerializedName("records")
    private List<RecordsDTO> records;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    /**
     * RecordsDTO is static, so it can be created without an enclosing ZalleLiaVideoListEntity
     * instance.
     */
    public static  class RecordsDTO extends BaseEntity{

        @SerializedName("id")
        private Integer id;
        @SerializedName("psUrls")
        private String psUrls;
        @SerializedName("psAllotment")
        private String psAllotment;
        private String frontCoverImg;
        @SerializedName("psType")
        private Integer psType;

        private String doctorHeadImg;// 医生头像
        private String doctorName;// 医生姓名

        private Integer videoDuration;// 视频时长
        /**
         * isChoice is a primitive boolean, so it starts false and never holds null. Its accessors
         * are isChoice and setChoice, so JavaBean-style tools see a property named choice.
         */
        private boolean isChoice;

        public void setVideoDuration(Integer videoDuration) {
            this.videoDuration = videoDuration;
        }

        public Integer getVideoDuration() {
            return videoDuration;
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public Integer getId() {
            return id;
        }

        public String getPsUrls() {
            return psUrls;
        }

        public String getPsAllotment() {
            return psAllotment;
        }

        public String getFrontCoverImg() {
            return frontCoverImg;
        }

        public Integer getPsType() {
            return psType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPsUrls(String psUrls) {
            this.psUrls = psUrls;
        }

        public void setPsAllotment(String psAllotment) {
            this.psAllotment = psAllotment;
        }

        public void setFrontCoverImg(String frontCoverImg) {
            this.frontCoverImg = frontCoverImg;
        }

        public void setPsType(Integer psType) {
            this.psType = psType;
        }

        /**
         * Cover height and width are Integer with no unit or range check, and either may be null.
         * A ratio such as width / height needs both to be non-null and height to be non-zero.
         */
        private Integer frontCoverImgHeight;
        private Integer frontCoverImgWidth;

        public Integer getFrontCoverImgHeight() {
            return frontCoverImgHeight;
        }

        public void setFrontCoverImgHeight(Integer frontCoverImgHeight) {
            this.frontCoverImgHeight = frontCoverImgHeight;
        }

        public Integer getFrontCoverImgWidth() {
            return frontCoverImgWidth;
        }

        public void setFrontCoverImgWidth(Integer frontCoverImgWidth) {
            this.frontCoverImgWidth = frontCoverImgWidth;
        }

        /**
         * getVideoDurationl reads the same videoDuration field as getVideoDuration, so both always
         * return equal values.
         */
        public Integer getVideoDurationl() {
            return videoDuration;
        }

        public String getDoctorHeadImg() {
            return doctorHeadImg;
        }

        public void setDoctorHeadImg(String doctorHeadImg) {
            this.doctorHeadImg = doctorHeadImg;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }
    }
}
