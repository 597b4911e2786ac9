/*
 * Models the answer of fund/queryFund, which AnztApi returns as a list of DataDTO, each pairing
 * matched funds with matched fund managers.
 */
package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * Funds and fund managers found by keyword.
 */
public class SearchFundBean {

    public static class DataDTO {
        /**
         * Typed as Object, so each fund must be cast or converted by its reader.
         */
        private List<Object> fundList;
        private List<FundManagerListDTO> fundManagerList;

        public List<Object> getFundList() {
            return fundList;
        }

        public List<FundManagerListDTO> getFundManagerList() {
            return fundManagerList;
        }

        public static class FundManagerListDTO {
            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
