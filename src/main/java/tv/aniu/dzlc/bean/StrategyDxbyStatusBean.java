package tv.aniu.dzlc.bean;

/**
 * Whether the user may see the instructions of a short-term strategy (1 yes).
 */
public class StrategyDxbyStatusBean {

    private int showInstructionFlag;

    public int getShowInstructionFlag() {
        return showInstructionFlag;
    }
}
