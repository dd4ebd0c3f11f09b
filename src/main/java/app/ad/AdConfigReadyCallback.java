/*
 * Logs the outcome of loading the ad configuration for an AdSdkManager; success is logged only
 * when the manager already holds a parsed adParameter, and the cancel, denied and other-error
 * events do nothing.
 */
package app.ad;

import com.telrotia.smallgamesdk.callback.CallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

public class AdConfigReadyCallback implements CallBack {
    public final AdSdkManager manager;

    public AdConfigReadyCallback(AdSdkManager adSdkManager) {
        this.manager = adSdkManager;
    }

    @Override
    public void onSuc(String result) {
        if (manager.adParameter == null) {
            return;
        }

        HsLogUtil.d("onSuc: 广告配置成功");
    }

    @Override
    public void onFail(String errorMsg) {
        HsLogUtil.d("onSuc: 广告配置失败");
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
