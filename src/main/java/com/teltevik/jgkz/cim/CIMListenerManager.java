package com.teltevik.jgkz.cim;

import android.os.Handler;
import android.os.Looper;

import com.teltevik.jgkz.cim.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The registered IM listeners. Every event is handed to them on the main thread, highest
 * getEventDispatchOrder first.
 */
public class CIMListenerManager {

    private static final List<CIMEventListener> listeners = new ArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized void registerMessageListener(CIMEventListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        Collections.sort(listeners, (a, b) -> Integer.compare(b.getEventDispatchOrder(), a.getEventDispatchOrder()));
    }

    public static synchronized void removeMessageListener(CIMEventListener listener) {
        listeners.remove(listener);
    }

    private static synchronized List<CIMEventListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    private interface Event {
        void deliver(CIMEventListener listener);
    }

    private static void dispatch(Event event) {
        mainHandler.post(() -> {
            for (CIMEventListener listener : snapshot()) {
                event.deliver(listener);
            }
        });
    }

    static void notifyOnMessageReceived(Message message) {
        dispatch(listener -> listener.onMessageReceived(message));
    }

    static void notifyOnConnectFinished(boolean hasAutoBind) {
        dispatch(listener -> listener.onConnectFinished(hasAutoBind));
    }

    static void notifyOnConnectFailed() {
        dispatch(CIMEventListener::onConnectFailed);
    }

    static void notifyOnConnectionClosed() {
        dispatch(CIMEventListener::onConnectionClosed);
    }
}
