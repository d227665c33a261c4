// Stand-in for vivo push's UPSNotificationMessage (vivo push SDK), which can't be had here (vendor AAR only).
package com.vivo.push.model;

/** A notification that was shown: id, title and content. */
public class UPSNotificationMessage {
    private long msgId;
    private String title;
    private String content;

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{msgId=" + msgId + ", title=" + title + ", content=" + content + "}";
    }
}
