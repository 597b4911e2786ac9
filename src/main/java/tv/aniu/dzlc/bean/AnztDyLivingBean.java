package tv.aniu.dzlc.bean;

import java.io.Serializable;

/**
 * A live room: its program and teacher, the stream, the 风车 (pinwheel) link, its time span as
 * shown and its end time in ms. Rooms are handed between screens in an intent, so it is
 * Serializable.
 */
public class AnztDyLivingBean implements Serializable {
    private String id;
    private String liveProgramName;
    private String teacherName;
    private String teacherIcon;
    private String liveLink;
    private String xfcLink;
    private String startAndEndTime;
    private long endTimeLong;

    public String getId() {
        return id;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public String getLiveLink() {
        return liveLink;
    }

    public String getXfcLink() {
        return xfcLink;
    }

    public String getStartAndEndTime() {
        return startAndEndTime;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }
}
