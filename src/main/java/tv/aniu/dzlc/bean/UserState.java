package tv.aniu.dzlc.bean;

/**
 * Which compliance steps of a customer are done: real name, investment profile, contract.
 */
public class UserState {

    private boolean realNameStatus;
    private boolean investmentStatus;
    private boolean contractStatus;

    public boolean isRealNameStatus() {
        return realNameStatus;
    }

    public boolean isInvestmentStatus() {
        return investmentStatus;
    }

    public boolean isContractStatus() {
        return contractStatus;
    }
}
