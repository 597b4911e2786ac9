/*
 * Maps a response envelope of code, msg and a success flag, plus a data object that wraps a single
 * UserAuthorityBean record of product, time-range, trial and authority fields. All three classes
 * only hold fields behind matching getters and setters. Reading the record means walking
 * getData().getUserAuthority(), and either step returns null if that part was never set.
 */
package tv.aniu.dzlc.bean;

public class UserAuthority {

    /**
     * code : 00
     * data : {"userAuthority":{"endDate":1635696000000,"isTrial":false,"probationDate":null,"productId":496,"productType":15,"startDate":1564678380000,"zqxsExAuthority":3}}
     * msg : null
     * success : true
     */

    private String code;
    /**
     * Null until set, so getData() must be checked before going deeper.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to false, so isSuccess is false both for an explicit false and when the field was
     * never set.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an enclosing UserAuthority.
     */
    public static class DataBean {
        /**
         * userAuthority : {"endDate":1635696000000,"isTrial":false,"probationDate":null,"productId":496,"productType":15,"startDate":1564678380000,"zqxsExAuthority":3}
         */

        private UserAuthorityBean userAuthority;

        public UserAuthorityBean getUserAuthority() {
            return userAuthority;
        }

        public void setUserAuthority(UserAuthorityBean userAuthority) {
            this.userAuthority = userAuthority;
        }

        public static class UserAuthorityBean {
            /**
             * endDate : 1635696000000
             * isTrial : false
             * probationDate : null
             * productId : 496
             * productType : 15
             * startDate : 1564678380000
             * zqxsExAuthority : 3
             */

            private String aniuUid;
            /**
             * A long because values like the sample's 1635696000000 exceed the int maximum of
             * 2147483647; the same holds for startDate.
             */
            private long endDate;
            /**
             * Bean tools derive the property name isTrial from the isIsTrial/setIsTrial pair,
             * which matches this field's name.
             */
            private boolean isTrial;
            /**
             * Typed Object, so it keeps whatever value was set, including null; check its runtime
             * type before use.
             */
            private Object probationDate;
            private int productId;
            private int productType;
            private long startDate;
            /**
             * An int that defaults to 0 when never set, so 0 also covers a missing value.
             */
            private int zqxsExAuthority;

            public String getAniuUid() {
                return aniuUid;
            }

            public long getEndDate() {
                return endDate;
            }

            public Object getProbationDate() {
                return probationDate;
            }

            public int getProductId() {
                return productId;
            }

            public int getProductType() {
                return productType;
            }

            public long getStartDate() {
                return startDate;
            }

            public int getZqxsExAuthority() {
                return zqxsExAuthority;
            }

            public boolean isIsTrial() {
                return isTrial;
            }

            public void setAniuUid(String aniuUid) {
                this.aniuUid = aniuUid;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public void setIsTrial(boolean isTrial) {
                this.isTrial = isTrial;
            }

            public void setProbationDate(Object probationDate) {
                this.probationDate = probationDate;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public void setStartDate(long startDate) {
                this.startDate = startDate;
            }

            public void setZqxsExAuthority(int zqxsExAuthority) {
                this.zqxsExAuthority = zqxsExAuthority;
            }
        }
    }
}
