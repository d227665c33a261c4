// Part of the backend stand-in (see BackendServer and Im): the IM push server that the app's own cim
// client connects to, at the host and port /im/queryImserverList answers. A TCP server on 127.0.0.1
// at a free port, one JSON object per line: the client sends {"type":"bind","userId":N}; the server
// sends each Message as {"action","content","extra","timestamp"} to the connections bound to its user.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class ImServer {

    final BackendServer server;
    private final ServerSocket socket;
    /** The open connections, by the user id they bound. */
    private final Map<Long, List<Socket>> bound = new ConcurrentHashMap<>();
    /** Each push gets a later timestamp than the one before: the clients drop a repeated one. */
    private final AtomicLong lastStamp = new AtomicLong();

    ImServer(BackendServer server) {
        this.server = server;
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread t = new Thread(this::acceptLoop, "im-server");
        t.setDaemon(true);
        t.start();
        server.log("im server listening on 127.0.0.1:" + port());
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return socket.getLocalPort();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> readLoop(s), "im-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket s) {
        Long userId = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                JsonObject o = JsonParser.parseString(line).getAsJsonObject();
                if (o.has("type") && "bind".equals(o.get("type").getAsString()) && o.has("userId")) {
                    if (userId != null) {
                        bound.getOrDefault(userId, new CopyOnWriteArrayList<>()).remove(s);
                    }
                    userId = o.get("userId").getAsLong();
                    bound.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(s);
                    server.log("im bind " + userId);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something that is not a line of JSON
        } finally {
            if (userId != null) {
                bound.getOrDefault(userId, new CopyOnWriteArrayList<>()).remove(s);
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** True when the user has a bound connection. */
    public boolean isOnline(long userId) {
        List<Socket> l = bound.get(userId);
        return l != null && !l.isEmpty();
    }

    /** Sends one Message to every connection the user bound; returns how many got it. */
    public int push(long userId, String action, String content, String extra) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("action", action);
        m.put("content", content);
        m.put("extra", extra);
        m.put("timestamp", lastStamp.updateAndGet(t -> Math.max(t + 1, System.currentTimeMillis())));
        byte[] line = (server.gson.toJson(m) + "\n").getBytes(StandardCharsets.UTF_8);
        int sent = 0;
        for (Socket s : bound.getOrDefault(userId, new CopyOnWriteArrayList<>())) {
            try {
                synchronized (s) {
                    OutputStream out = s.getOutputStream();
                    out.write(line);
                    out.flush();
                }
                sent++;
            } catch (IOException e) {
                bound.get(userId).remove(s);
            }
        }
        server.log("im push " + action + " to " + userId + " (" + sent + " connections)");
        return sent;
    }
}
