package com.teltevik.jgkz.cim;

import android.net.NetworkInfo;

import com.teltevik.jgkz.cim.model.Message;
import com.teltevik.jgkz.cim.model.ReplyBody;
import com.teltevik.jgkz.cim.model.SentBody;

/**
 * Receives the IM connection's events, on the main thread.
 */
public interface CIMEventListener {

    void onMessageReceived(Message message);

    void onReplyReceived(ReplyBody replyBody);

    void onSendFinished(SentBody sentBody);

    void onNetworkChanged(NetworkInfo networkInfo);

    void onConnectFinished(boolean hasAutoBind);

    void onConnectionClosed();

    void onConnectFailed();

    /**
     * Listeners with a higher order get each event first.
     */
    int getEventDispatchOrder();
}
