package tv.aniu.dzlc.bean;

import java.io.Serializable;

/**
 * One live room: its program, teacher, time span, stream and 风车 link.
 */
public class AnztDyLivingBean implements Serializable {
    private String id;
    private String liveProgramName;
    private String teacherName;
    private String teacherIcon;
    private String startAndEndTime;
    private long endTimeLong;
    private String liveLink;
    private String xfcLink;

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

    public String getStartAndEndTime() {
        return startAndEndTime;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public String getLiveLink() {
        return liveLink;
    }

    public String getXfcLink() {
        return xfcLink;
    }
}
