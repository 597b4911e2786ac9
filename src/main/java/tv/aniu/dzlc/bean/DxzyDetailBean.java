/*
 * Carries the full record of one stock entry: identifiers, stock code and name, advisor and
 * certificate, free-text fields, timestamps kept as strings, and several integer flags. Every
 * accessor reads or writes its field directly with no conversion, so the class shapes the data and
 * keeps no rules of its own.
 */
package tv.aniu.dzlc.bean;

public class DxzyDetailBean {
    private String advisor;
    private String certificateCode;
    /**
     * The dates and times stay as strings with no parsing or format check. Any comparison or sort
     * on them is therefore string-based unless a caller parses them first.
     */
    private String createDateTime;
    /**
     * delFlag, status and the other int fields start at 0 when never set, so through these getters
     * a real 0 cannot be told apart from an absent value. Nothing in this class interprets their
     * meaning.
     */
    private int delFlag;
    private int groupId;
    private String h1Yield;
    private String hotspot;
    /**
     * id is an int here, while DxzyListBean.DxzyListItem keeps its id as a String. Code that links
     * a list row to its detail record has to convert between the two.
     */
    private int id;
    private String inputDate;
    private int jgwId;
    private String reason;
    private String remark;
    private int selectionId;
    private int status;
    private String stockCode;
    private String stockName;
    private String updateDateTime;
    private String zgzf;

    public String getAdvisor() {
        return this.advisor;
    }

    public String getCertificateCode() {
        return this.certificateCode;
    }

    public String getCreateDateTime() {
        return this.createDateTime;
    }

    public int getDelFlag() {
        return this.delFlag;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public String getH1Yield() {
        return this.h1Yield;
    }

    public String getHotspot() {
        return this.hotspot;
    }

    public int getId() {
        return this.id;
    }

    public String getInputDate() {
        return this.inputDate;
    }

    public int getJgwId() {
        return this.jgwId;
    }

    public String getReason() {
        return this.reason;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getSelectionId() {
        return this.selectionId;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getStockName() {
        return this.stockName;
    }

    public String getUpdateDateTime() {
        return this.updateDateTime;
    }

    public String getZgzf() {
        return this.zgzf;
    }

    public void setAdvisor(String advisor) {
        this.advisor = advisor;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setH1Yield(String h1Yield) {
        this.h1Yield = h1Yield;
    }

    public void setHotspot(String hotspot) {
        this.hotspot = hotspot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public void setJgwId(int jgwId) {
        this.jgwId = jgwId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelectionId(int selectionId) {
        this.selectionId = selectionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public void setZgzf(String zgzf) {
        this.zgzf = zgzf;
    }
}
