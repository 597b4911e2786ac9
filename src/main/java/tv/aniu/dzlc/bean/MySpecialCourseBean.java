/*
 * Describes one course entry with its teacher, subject, icon and live-session times, and turns two
 * stored values into display text on read. getQualificationStr maps the stored qualification code
 * to a title, and getTrans replaces a missing value with an empty string. Every other accessor
 * passes its field straight through.
 */
package tv.aniu.dzlc.bean;

public class MySpecialCourseBean {
    private String avatar;
    private String classid;
    private String deleteStatus;
    /**
     * firstLiving, living and remindStatus are ints that default to 0 when unset. No method in
     * this class reads their values.
     */
    private int firstLiving;
    /**
     * Each live time has a raw field and a separate Str field. Neither is derived from the other
     * here, so both must be set.
     */
    private String firstLivingTime;
    private String firstLivingTimeStr;
    private String iconaddress;
    private int living;
    private String nextLivingTime;
    private String nextLivingTimeStr;
    private String prgsubject;
    private String qualification;
    private int remindStatus;
    private String teachername;
    private String trans;

    public String getAvatar() {
        return this.avatar;
    }

    public String getClassid() {
        return this.classid;
    }

    public String getDeleteStatus() {
        return this.deleteStatus;
    }

    public int getFirstLiving() {
        return this.firstLiving;
    }

    public String getFirstLivingTime() {
        return this.firstLivingTime;
    }

    public String getFirstLivingTimeStr() {
        return this.firstLivingTimeStr;
    }

    public String getIconaddress() {
        return this.iconaddress;
    }

    public int getLiving() {
        return this.living;
    }

    public String getNextLivingTime() {
        return this.nextLivingTime;
    }

    public String getNextLivingTimeStr() {
        return this.nextLivingTimeStr;
    }

    public String getPrgsubject() {
        return this.prgsubject;
    }

    public String getQualification() {
        return this.qualification;
    }

    // "1", "2" and "3" map to a display title; "0" and anything else give "".
    public String getQualificationStr() {
        String qualification = this.qualification;
        // The null check has to come before the switch, because a switch on a null String throws
        // NullPointerException.
        if (qualification == null) {
            return "";
        }
        int index = -1;
        // The switch first turns the code into an index, and the ifs below then pick the title
        // from that index. "1" gives index 2 and so "投资顾问", "2" gives 3 and "分析师", and "3" gives 4
        // and "一般从业".
        switch (qualification) {
            // "0" sets index 1, which no if below matches, so it ends in "". An unknown code such
            // as "5" ends the same way, since it leaves the index at -1.
            case "0":
                index = 1;
                break;
            case "1":
                index = 2;
                break;
            case "2":
                index = 3;
                break;
            case "3":
                index = 4;
                break;
            default:
                break;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    return "";
                }
                return "一般从业";
            }
            return "分析师";
        }
        return "投资顾问";
    }

    public int getRemindStatus() {
        return this.remindStatus;
    }

    public String getTeachername() {
        return this.teachername;
    }

    public String getTrans() {
        String trans = this.trans;
        // Returns "" instead of null, so callers can show or concatenate the value without a null
        // check. The stored field itself stays null.
        return trans == null ? "" : trans;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setFirstLiving(int firstLiving) {
        this.firstLiving = firstLiving;
    }

    public void setFirstLivingTime(String firstLivingTime) {
        this.firstLivingTime = firstLivingTime;
    }

    public void setFirstLivingTimeStr(String firstLivingTimeStr) {
        this.firstLivingTimeStr = firstLivingTimeStr;
    }

    public void setIconaddress(String iconaddress) {
        this.iconaddress = iconaddress;
    }

    public void setLiving(int living) {
        this.living = living;
    }

    public void setNextLivingTime(String nextLivingTime) {
        this.nextLivingTime = nextLivingTime;
    }

    public void setNextLivingTimeStr(String nextLivingTimeStr) {
        this.nextLivingTimeStr = nextLivingTimeStr;
    }

    public void setPrgsubject(String prgsubject) {
        this.prgsubject = prgsubject;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setRemindStatus(int remindStatus) {
        this.remindStatus = remindStatus;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }
}
