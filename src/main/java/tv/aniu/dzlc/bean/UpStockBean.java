package tv.aniu.dzlc.bean;

import java.util.List;

/**
 * One page of today's hot-searched stocks: the total count and the stocks.
 */
public class UpStockBean {
    private int count;
    private List<UpStock> list;

    public int getCount() {
        return count;
    }

    public List<UpStock> getList() {
        return list;
    }

    /**
     * A hot stock: code, name, rise, company score and its text, industry and summary.
     */
    public static class UpStock {
        private String symbol;
        private String cname;
        private String increase;
        private String score;
        private String scoreText;
        private String hymc;
        private String zhsm;

        public String getSymbol() {
            return symbol;
        }

        public String getCname() {
            return cname;
        }

        public String getIncrease() {
            return increase;
        }

        public String getScore() {
            return score;
        }

        public String getScoreText() {
            return scoreText;
        }

        public String getHymc() {
            return hymc;
        }

        public String getZhsm() {
            return zhsm;
        }
    }
}
