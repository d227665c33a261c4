// Stand-in for Xiaomi MiPush's MiPushCommandMessage (MiPush SDK), which can't be had here (vendor AAR only).
package com.xiaomi.mipush.sdk;

import java.util.List;

/** The answer to a command such as register or set-alias. */
public class MiPushCommandMessage {
    private String command;
    private long resultCode;
    private String reason;
    private List<String> commandArguments;

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
