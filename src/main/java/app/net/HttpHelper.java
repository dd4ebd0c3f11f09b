/*
 * Builds GET and form POST requests from a shared parameter map and sends them asynchronously
 * through OkHttp. RequestCallback then routes each reply by its URL path. withBaseUrl returns one
 * shared instance and overwrites its base URL on every call, so callers set the URL and fill
 * params before calling a send method. Both POST methods merge in SdkUtils' common parameters. The
 * token header comes from "hs_token" for GET and postToUrl, and from "small_token" for
 * postToBaseUrl.
 */
package app.net;

import app.util.SdkUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpHelper {

    /**
     * Created on the first withBaseUrl call and reused by every later caller.
     */
    public static HttpHelper instance;
    public String baseUrl;

    /**
     * Nothing here removes entries, so parameters set for one request are sent again with later
     * requests on the same instance.
     */
    public Map<String, String> params = new ConcurrentHashMap<>();

    public interface ResultCallback {
        void onFail(String msg);

        void onSuc(String result);
    }


    /**
     * Each call replaces baseUrl on the shared instance, so getFromBaseUrl and postToBaseUrl use
     * whatever URL was set last.
     */
    public static HttpHelper withBaseUrl(String url) {
        if (instance == null) {
            instance = new HttpHelper();
        }
        instance.baseUrl = url;
        return instance;
    }

    public void getFromBaseUrl(ResultCallback callback) {

        Request.Builder builder = new Request.Builder().get();

        // OkHttp's HttpUrl.parse returns null for an invalid URL, so a bad baseUrl makes
        // newBuilder throw here.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(baseUrl).newBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            httpBuilder.addQueryParameter(entry.getKey(),entry.getValue());
        }
        // Common parameters are not merged for GET; only entries already in params become query
        // parameters.
        String token = SPUtils.getInstance().getString("hs_token");
        Request request = builder.url(httpBuilder.build())
                .header("token", token)
                .build();

        execute(request, callback);
    }


    public void postToUrl(ResultCallback callback,String url) {
        FormBody.Builder builder = new FormBody.Builder();

        // keySet is a live view of the ConcurrentHashMap, so the common parameters merged on the
        // next line are also included in the form loop.
        Set<String> set = params.keySet();

        params.putAll(SdkUtils.getCommonParams());

        for (String key : set) {
            builder.add(key, params.get(key));
            HsLogUtil.d("key = "+key+"     value="+params.get(key));
        }

        String token = SPUtils.getInstance().getString("hs_token");

        HsLogUtil.d("onpause hs 上报 url ="+ url);

        Request request = new Request.Builder()
                .url(url)
                .post(builder.build())
                .header("token",token)
                .build();

        execute(request,callback);
    }


    public void postToBaseUrl(ResultCallback callback) {

        FormBody.Builder builder = new FormBody.Builder();

        Set<String> set = params.keySet();

        // As in postToUrl, the live key set picks up these merged common parameters.
        params.putAll(SdkUtils.getCommonParams());


        for (String key : set) {
            builder.add(key, params.get(key));
        }

        //小游戏token
        String token = SPUtils.getInstance().getString("small_token");

        Request request = new Request.Builder()
                .url(baseUrl)
                .post(builder.build())
                .header("token",token)
                .build();

        execute(request,callback);

    }

    /**
     * Logs the base URL and all current parameters, then enqueues the request and returns at once;
     * the result reaches the callback through RequestCallback. The logged URL is baseUrl even when
     * postToUrl sent to another URL.
     */
    public final void execute(Request request, ResultCallback callback) {
        HsLogUtil.d("---------------------------------------------begin");
        HsLogUtil.d("| " + baseUrl);
        if (params != null) {
            Iterator<String> iter = params.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                HsLogUtil.d("|" + key + ":" + params.get(key));
            }
        }

        HsLogUtil.d("---------------------------------------------end");


        // A new client with six-second read and connect timeouts is built for every request.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(6, TimeUnit.SECONDS)
                .connectTimeout(6, TimeUnit.SECONDS)
                .build();
        client.newCall(request).enqueue(new RequestCallback(this, callback, request));
    }

}
