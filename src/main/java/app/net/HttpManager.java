/*
 * Sends signed form POSTs to the HS and small-game platforms through one shared OkHttp client with
 * ten-second timeouts. Replies are delivered on the main thread via HsPlatformCallback or
 * SmallGameCallback. Both send methods sort parameters by key, join the values in that order,
 * append AdSdkManager's config key, sign the string and add the result as a "sign" field. They
 * differ in which stored token goes in the header, whether common parameters are merged in, and
 * which callback decides success.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import app.ad.AdSdkManager;
import app.net.util.SignUtil;

import app.util.SdkUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpManager {

    /**
     * Static but assigned in the constructor, so each new HttpManager replaces the client used by
     * all instances.
     */
    public static OkHttpClient client;
    public static HttpManager instance;

    public Handler mainHandler;

    public HttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        // Bound to the main looper, so the callbacks post results to the UI thread whichever
        // thread built this manager.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance once under the class lock; later calls return the same object.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public void postWithHsToken(String url, Map<String, String> map, HttpHelper.ResultCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();


        // The TreeMap fixes the signing order: for {b=2, a=1} the values join as "12" before the
        // config key is appended. The map must be non-null here, since copying null throws.
        TreeMap<String, String> params = new TreeMap<>(map);
        StringBuilder sb = new StringBuilder();
        Set<String> set = params.keySet();
        for (String key : set) {
            HsLogUtil.d(key+"="+params.get(key));
            builder.add(key, params.get(key));
            sb.append(params.get(key));
        }

        // The config key is only appended to the signed string; it is not added as a form field.
        sb.append(AdSdkManager.getInstance().getConfigKey());

        String sign = SignUtil.sign(sb.toString());
        builder.add("sign", sign);

        HsLogUtil.d("sign ="+sign+"      url="+url);


        // The HS platform request carries the "hs_token" preference as its token header.
        String token = SPUtils.getInstance().getString("hs_token");
        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .header("token", token)
                .build();

        client.newCall(request).enqueue(new HsPlatformCallback(this, callback, request));

    }

    public void postWithSmallToken(String url, Map<String, String> map, HttpHelper.ResultCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();

        // Common parameters go in first, so a caller entry with the same key overrides them and is
        // what gets signed.
        TreeMap<String, String> params = new TreeMap<>(SdkUtils.getCommonParams());

        // Unlike postWithHsToken, a null map is allowed and sends only the common parameters.
        if (map != null) {
            params.putAll(map);
        }

        StringBuilder sb = new StringBuilder();
        Set<String> set = params.keySet();
        for (String key : set) {
            HsLogUtil.d(key+"="+params.get(key));
            builder.add(key, params.get(key));
            sb.append(params.get(key));
        }

        sb.append(AdSdkManager.getInstance().getConfigKey());

        String token = SPUtils.getInstance().getString("small_token");

        String sign = SignUtil.sign(sb.toString());
        builder.add("sign", sign);

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .header("token", token)
                .build();

        client.newCall(request).enqueue(new SmallGameCallback(this, callback, request));
    }

}
