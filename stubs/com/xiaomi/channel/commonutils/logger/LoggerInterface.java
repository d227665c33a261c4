// Stand-in for Xiaomi MiPush's LoggerInterface (MiPush SDK), which can't be had here (vendor AAR only).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
