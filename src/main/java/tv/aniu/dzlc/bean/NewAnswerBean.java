package tv.aniu.dzlc.bean;

import java.io.Serializable;

/**
 * An answered question: its text, the advisor who answered (and whether the user follows him,
 * subscribe 1), how many listened and the answer's audio.
 */
public class NewAnswerBean implements Serializable {
    private String id;
    private String content;
    private String advisorName;
    private String advisorAniuUid;
    private int listenCount;
    private String audioUrl;
    private int subscribe;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public String getAdvisorAniuUid() {
        return advisorAniuUid;
    }

    public int getListenCount() {
        return listenCount;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }
}
