package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of an advisor's courses.
 */
public class GuestCourseBean {

    private List<Course> list;
    private boolean hasNextPage;

    public List<Course> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /** A course: its title and a line about it. */
    public static class Course {
        private String title;
        private String intro;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }
    }
}
