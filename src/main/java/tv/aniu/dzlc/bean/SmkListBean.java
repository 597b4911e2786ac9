/*
 * Carries one record as twelve string fields, each with a getter and setter and no other logic, so
 * every value comes back exactly as set.
 */
package tv.aniu.dzlc.bean;

public class SmkListBean {

    /**
     * courseId and mainCourseId are stored independently; nothing here links one to the other or
     * requires either to be set.
     */
    private String courseId;
    private String icon;
    private String mainCourseId;
    private String onlyliveprg;
    /**
     * prgDate, prgStartTime and prgEndTime are separate free text; the class does not parse them,
     * combine them into one time, or check that the end follows the start.
     */
    private String prgDate;
    private String prgEndTime;
    private String prgId;
    private String prgStartTime;
    private String productId;
    /**
     * teacherId and teacherName are set separately, so keeping the name in step with the id is up
     * to whoever fills the object.
     */
    private String teacherId;
    private String teacherName;
    private String title;


    public String getCourseId() {
        return courseId;
    }

    public String getIcon() {
        return icon;
    }

    public String getMainCourseId() {
        return mainCourseId;
    }

    public String getOnlyliveprg() {
        return onlyliveprg;
    }

    public String getPrgDate() {
        return prgDate;
    }

    public String getPrgEndTime() {
        return prgEndTime;
    }

    public String getPrgId() {
        return prgId;
    }

    public String getPrgStartTime() {
        return prgStartTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMainCourseId(String mainCourseId) {
        this.mainCourseId = mainCourseId;
    }

    public void setOnlyliveprg(String onlyliveprg) {
        this.onlyliveprg = onlyliveprg;
    }

    public void setPrgDate(String prgDate) {
        this.prgDate = prgDate;
    }

    public void setPrgEndTime(String prgEndTime) {
        this.prgEndTime = prgEndTime;
    }

    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    public void setPrgStartTime(String prgStartTime) {
        this.prgStartTime = prgStartTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
