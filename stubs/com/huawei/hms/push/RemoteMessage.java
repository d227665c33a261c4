// Stand-in for Huawei HMS push's RemoteMessage (com.huawei.hms:push), which can't be had here (Huawei's Maven only).
package com.huawei.hms.push;

/** A pushed message: its id and data payload. */
public class RemoteMessage {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getData() {
        return data;
    }
}
