/*
 * One row of the combined search list. It carries an int type plus whichever fields the code that
 * builds the rows has set. Nothing here ties a type value to a field, so the code that fills rows
 * and the code that reads them must agree on that mapping. The setters store the object they are
 * given, so a later setZxg on that object shows through this row as well.
 */
package tv.aniu.dzlc.wintrader.bean;

import tv.aniu.dzlc.wintrader.SearchData;

/**
 * One row of the combined search list: a header or "more" text (content), or one found item,
 * told apart by type.
 */
public class SearchBean {

    /**
     * Any int is accepted here. The values that mean header, more, or each kind of item are fixed
     * by the code that builds the rows.
     */
    private int type;
    /**
     * Used for header and more rows; it stays null on item rows unless set.
     */
    private String content;
    /**
     * Item fields that are not set stay null, so read only the field that matches type.
     */
    private SearchData.AniuGpjbxxesBean stock;
    private SearchData.IndexBasePeriodsBean plate;
    private SearchData.ProductUsersBean expert;
    private SearchData.PrgSchedulesBean course;
    private SearchData.TranscriptsBean transcripts;
    private SearchData.NewsBean news;
    private SearchData.DianPing dianPing;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SearchData.AniuGpjbxxesBean getStock() {
        return stock;
    }

    public void setStock(SearchData.AniuGpjbxxesBean stock) {
        this.stock = stock;
    }

    public SearchData.IndexBasePeriodsBean getPlate() {
        return plate;
    }

    public void setPlate(SearchData.IndexBasePeriodsBean plate) {
        this.plate = plate;
    }

    public SearchData.ProductUsersBean getExpert() {
        return expert;
    }

    public void setExpert(SearchData.ProductUsersBean expert) {
        this.expert = expert;
    }

    public SearchData.PrgSchedulesBean getCourse() {
        return course;
    }

    public void setCourse(SearchData.PrgSchedulesBean course) {
        this.course = course;
    }

    public SearchData.TranscriptsBean getTranscripts() {
        return transcripts;
    }

    public void setTranscripts(SearchData.TranscriptsBean transcripts) {
        this.transcripts = transcripts;
    }

    public SearchData.NewsBean getNews() {
        return news;
    }

    public void setNews(SearchData.NewsBean news) {
        this.news = news;
    }

    public SearchData.DianPing getDianPing() {
        return dianPing;
    }

    public void setDianPing(SearchData.DianPing dianPing) {
        this.dianPing = dianPing;
    }
}
