/*
 * Turns two kinds of level events into POST requests. Each public method copies its arguments into
 * a fresh map, replacing null with an empty string, and hands the map to send. send posts it with
 * the small-platform token through HttpManager and logs the outcome through
 * HSReporter.LogCallback. One shared instance is created lazily, and the map keys are the field
 * names the server receives.
 */
package com.telrotia.smallgamesdk.report;

import app.net.HttpManager;

import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.comm.SmallRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Level reports the game sends through JS. Calls before SDKPlatform.init are skipped: the request
 * is signed with the key that init sets.
 */
public class ReportHelper {
    private static ReportHelper sInstance;

    /**
     * Synchronized so that two threads racing on the first call still end up with the same single
     * instance.
     */
    public static synchronized ReportHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ReportHelper();
        }
        return sInstance;
    }

    public void trackLevelData(String eventId, String pass, String fail) {
        Map<String, String> map = new HashMap<>();
        map.put("event_id", eventId == null ? "" : eventId);
        map.put("pass", pass == null ? "" : pass);
        map.put("fail", fail == null ? "" : fail);
        send(SmallRouter.Cmd.LEVEL_DATA_TRACK, map, "关卡数据上报");
    }

    public void updateLevelData(String startOrEnd, String levelId) {
        Map<String, String> map = new HashMap<>();
        map.put("start_or_end", startOrEnd == null ? "" : startOrEnd);
        map.put("level_id", levelId == null ? "" : levelId);
        send(SmallRouter.Cmd.LEVEL_UPDATE, map, "关卡更新上报");
    }

    private void send(SmallRouter.Cmd cmd, Map<String, String> map, String name) {
        if (!SDKPlatform.getInstance().isInit) {
            return;
        }
        HttpManager.getInstance().postWithSmallToken(SmallRouter.getUrl(cmd), map, new HSReporter.LogCallback(name));
    }
}
