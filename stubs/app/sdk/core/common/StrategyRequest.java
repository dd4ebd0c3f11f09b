// Stand-in for the TopOn SDK's app-strategy request (app.sdk.core.common): answers from a small data file.
package app.sdk.core.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StrategyRequest {
    /** The strategy JSON that every request gets; "{}" when the file is missing. */
    public static String dataFile = "stubs/app/sdk/core/common/strategy.json";
    /** The key of every request made, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    public final Context context;
    public final String key;
    public final String version;

    public StrategyRequest(Context context, String key, String version) {
        this.context = context;
        this.key = key;
        this.version = version;
    }

    /** Answers the callback on the main looper. */
    public void load(int unused, ConfigCallback callback) {
        requests.add(key);
        System.out.println("strategy server: request key=" + key + " version=" + version);
        new Handler(Looper.getMainLooper()).post(() -> {
            String json;
            try {
                json = new String(Files.readAllBytes(new File(dataFile).toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                json = "{}";
            }
            System.out.println("strategy server: answer " + json.trim().replaceAll("\\s*\\n\\s*", " "));
            callback.onSuccess(json);
        });
    }
}
