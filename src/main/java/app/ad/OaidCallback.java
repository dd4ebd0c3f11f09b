/*
 * Receives the resolved device id from AdSdkManager.init or fetchOaid, caches it in the static
 * AdSdkManager.oaid and reports activation; a failure reports activation without storing an id,
 * and the other events do nothing.
 */
package app.ad;

import android.content.Context;

import com.telrotia.smallgamesdk.callback.CallBack;
import com.telrotia.smallgamesdk.report.HSReporter;

public class OaidCallback implements CallBack {
    public final Context context;

    public OaidCallback(AdSdkManager manager, Context context) {

        this.context = context;
    }

    @Override
    public void onSuc(String msg) {
        AdSdkManager.oaid = msg;
        HSReporter.trackActivation(context);
    }

    @Override
    public void onFail(String errorMsg) {
        HSReporter.trackActivation(context);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onOtherError(String errorMsg) {

    }
}
