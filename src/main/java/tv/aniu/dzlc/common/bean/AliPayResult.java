package tv.aniu.dzlc.common.bean;

/**
 * The text that Alipay's PayTask.pay returns, e.g. "resultStatus={9000};memo={};result={...}":
 * resultStatus 9000 means paid.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = part.substring(part.indexOf('{') + 1, part.lastIndexOf('}'));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
