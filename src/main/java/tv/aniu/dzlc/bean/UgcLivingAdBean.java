package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * An advertising slot of a live room with its materials.
 */
public class UgcLivingAdBean {

    public static class DataBean {
        private List<MaterialListBean> materialList;

        public List<MaterialListBean> getMaterialList() {
            return materialList;
        }

        public static class MaterialListBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
