// Stand-in for the TopOn SDK's OAID answer callback (sdk.app.apk.callback).
package sdk.app.apk.callback;

public interface OaidCallback {
    void onOaidResult(String oaid, boolean supported);

    void onOaidError();
}
