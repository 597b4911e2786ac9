/*
 * Holds one course's live-session details and two flags, one for the course and one for the user,
 * each with a getter and setter. No method here checks or derives anything. Each getter returns
 * exactly what was last set, or null for the strings and false for the booleans if nothing was
 * set.
 */
package tv.aniu.dzlc.bean;

public class CourseState {
    private String liveLevel;
    private String liveName;
    private String liveType;
    private boolean status;
    private boolean userStatus;
    private String userType;

    public String getLiveLevel() {
        return this.liveLevel;
    }

    public String getLiveName() {
        return this.liveName;
    }

    public String getLiveType() {
        return this.liveType;
    }

    public String getUserType() {
        return this.userType;
    }

    public boolean isStatus() {
        return this.status;
    }

    public boolean isUserStatus() {
        return this.userStatus;
    }

    public void setLiveLevel(String liveLevel) {
        this.liveLevel = liveLevel;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserStatus(boolean userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
