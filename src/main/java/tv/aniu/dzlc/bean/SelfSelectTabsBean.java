package tv.aniu.dzlc.bean;

/**
 * Self-select groups answer; its rows are {@link DataBean}.
 */
public class SelfSelectTabsBean {

    public static class DataBean {
        private int id;
        private String name;
        /** 0 for the user's own groups. */
        private int type;
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
