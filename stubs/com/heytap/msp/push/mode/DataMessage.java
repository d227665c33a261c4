// Stand-in for OPPO push's DataMessage (heytap msp push SDK), which can't be had here (vendor AAR only).
package com.heytap.msp.push.mode;

/** A pushed message: id, title and content. */
public class DataMessage {
    private String messageID;
    private String title;
    private String content;

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
