// Part of the backend stand-in (see BackendServer): publishing a position (E11-E15): the publish
// gates, /job/pub/saveJobInfo, packages.
package server;

import java.util.HashMap;
import java.util.Map;

public class Publish {

    final BackendServer server;

    Publish(BackendServer server) {
        this.server = server;
        server.routes.put("/job/pub/saveJobInfo", this::saveJobInfo);
    }

    /** Stores the position as sent (a new one, or the employer's own one under "id"), live at once. */
    private Object saveJobInfo(BackendServer.Call call) {
        BackendServer.User u = call.needUser();
        long now = System.currentTimeMillis();
        Map<String, Object> job = null;
        String id = call.str("id");
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            job = server.positions.get(Long.parseLong(id));
            if (job == null || !Long.valueOf(u.userId).equals(job.get("userId"))) {
                throw new BackendServer.ApiError(500, "职位不存在");
            }
        }
        if (job == null) {
            job = new HashMap<>();
            job.put("id", server.newId());
            job.put("userId", u.userId);
            job.put("createTime", now);
        }
        Object jobId = job.get("id");
        job.putAll(call.params);
        job.put("id", jobId);
        job.put("userId", u.userId);
        job.put("status", 5);
        job.put("refreshTime", now);
        server.positions.put((Long) job.get("id"), job);
        server.log("position " + job.get("id") + " saved: " + job.get("title"));
        return null;
    }
}
