package com.teltevik.jgkz.cim;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.teltevik.jgkz.cim.model.Message;
import com.teltevik.jgkz.utils.CommonUtils;
import com.teltevik.jgkz.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The IM connection. The protocol is one JSON object per line over TCP: after connecting, the
 * client sends {"type":"bind","userId":N}; the server then sends one line per message,
 * {"action":..,"content":..,"extra":..,"timestamp":..}. The socket only receives; messages are
 * sent over HTTP.
 */
public class CIMPushManager {

    private static final String TAG = "CIMPushManager";
    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    // The server the login was given, kept in the cim cache (CIMCacheProvider) for the next start.
    private static final String KEY_HOST = "KEY_CIM_SERVER_HOST";
    private static final String KEY_PORT = "KEY_CIM_SERVER_PORT";

    private static final ExecutorService writer = Executors.newSingleThreadExecutor();
    private static final Gson gson = new Gson();

    private static Socket socket;
    // The thread of the latest connect; an attempt from any other thread is dropped once connected.
    private static Thread connecting;
    // The user to bind: connect binds the logged-in user, else the one bind named (0: nobody yet).
    private static long bindUserId;

    /**
     * Connects in the background, replacing any earlier connection, and binds the user once
     * connected.
     */
    public static void connect(Context context, String host, int port) {
        if (TextUtils.isEmpty(host) || port <= 0) {
            CIMListenerManager.notifyOnConnectFailed();
            return;
        }
        putCache(context, KEY_HOST, host);
        putCache(context, KEY_PORT, String.valueOf(port));
        closeSocket();
        Thread thread = new Thread(() -> runConnection(host, port), "cim-connection");
        thread.setDaemon(true);
        synchronized (CIMPushManager.class) {
            connecting = thread;
        }
        thread.start();
    }

    /**
     * Connects again to the server that the last connect was given, if any (at start, when a
     * login is saved).
     */
    public static void connect(Context context) {
        String host = getCache(context, KEY_HOST);
        String port = getCache(context, KEY_PORT);
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)) {
            connect(context, host, Integer.parseInt(port));
        }
    }

    private static Uri cacheUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".cim.provider");
    }

    private static void putCache(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        context.getContentResolver().insert(cacheUri(context), values);
    }

    private static String getCache(Context context, String key) {
        try (Cursor cursor = context.getContentResolver().query(cacheUri(context), new String[]{key}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Binds the connection to userId. Before the connection is up the id is kept and sent as soon
     * as it connects.
     */
    public static void bind(Context context, long userId) {
        synchronized (CIMPushManager.class) {
            bindUserId = userId;
        }
        Socket current = currentSocket();
        if (current != null && current.isConnected()) {
            sendBind(current, userId);
        }
    }

    /**
     * Closes the connection and forgets the bound user (logout, role switch).
     */
    public static void stop(Context context) {
        synchronized (CIMPushManager.class) {
            bindUserId = 0;
        }
        closeSocket();
    }

    private static void runConnection(String host, int port) {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            LogUtils.logEvent(TAG, "connect failed: " + e.getMessage());
            closeQuietly(s);
            CIMListenerManager.notifyOnConnectFailed();
            return;
        }
        long userId;
        synchronized (CIMPushManager.class) {
            if (connecting != Thread.currentThread()) {
                closeQuietly(s);
                return;
            }
            socket = s;
            userId = CommonUtils.getUserId() != 0 ? CommonUtils.getUserId() : bindUserId;
            bindUserId = userId;
        }
        if (userId != 0) {
            sendBind(s, userId);
        }
        CIMListenerManager.notifyOnConnectFinished(userId != 0);

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (TextUtils.isEmpty(line.trim())) {
                    continue;
                }
                try {
                    Message message = gson.fromJson(line, Message.class);
                    if (message != null) {
                        CIMListenerManager.notifyOnMessageReceived(message);
                    }
                } catch (JsonParseException e) {
                    LogUtils.logEvent(TAG, "bad line: " + line);
                }
            }
        } catch (IOException e) {
            LogUtils.logEvent(TAG, "connection lost: " + e.getMessage());
        } finally {
            boolean wasCurrent;
            synchronized (CIMPushManager.class) {
                wasCurrent = socket == s;
                if (wasCurrent) {
                    socket = null;
                }
            }
            closeQuietly(s);
            CIMListenerManager.notifyOnConnectionClosed();
        }
    }

    private static void sendBind(Socket s, long userId) {
        JsonObject bind = new JsonObject();
        bind.addProperty("type", "bind");
        bind.addProperty("userId", userId);
        String line = gson.toJson(bind) + "\n";
        writer.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(line.getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                LogUtils.logEvent(TAG, "bind failed: " + e.getMessage());
            }
        });
    }

    private static synchronized Socket currentSocket() {
        return socket;
    }

    private static void closeSocket() {
        Socket s;
        synchronized (CIMPushManager.class) {
            s = socket;
            socket = null;
            connecting = null;
        }
        closeQuietly(s);
    }

    private static void closeQuietly(Socket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
