/*
 * Plain holder for one VIDEO_HISTORY_INFO row. The id and jid are nullable, while the video type
 * and the start and end times are primitives, so those three are 0 on a new object and can never
 * be null.
 */
package co.weldania.core.dao;

/**
 * Entity mapped to table "VIDEO_HISTORY_INFO".
 */
public class VideoHistoryInfo {

    private Long id;
    private String jid;
    /**
     * This is a primitive like the two times, which is why VideoHistoryInfoDao declares these
     * columns NOT NULL and binds them without a null check.
     */
    private int videoType;
    private long videoStartTime;
    private long videoEndTime;

    public VideoHistoryInfo() {
    }

    public VideoHistoryInfo(Long id, String jid, int videoType, long videoStartTime, long videoEndTime) {
        this.id = id;
        this.jid = jid;
        this.videoType = videoType;
        this.videoStartTime = videoStartTime;
        this.videoEndTime = videoEndTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public long getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(long videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

}
