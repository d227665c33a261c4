// Stand-in for Xiaomi MiPush's MiPushMessage (MiPush SDK), which can't be had here (vendor AAR only).
package com.xiaomi.mipush.sdk;

/** A pushed message: id, title, description and content. */
public class MiPushMessage {
    private String messageId;
    private String title;
    private String description;
    private String content;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }
}
