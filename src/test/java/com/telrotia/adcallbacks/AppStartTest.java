/*
 * Starts the app in Robolectric against PlatformServer and checks what the start does. It fetches
 * both ad configs and logs in, refreshes an already stored small_token instead of logging in, and
 * stores no small_token after a refused login. It also checks the JS answers that AppActivity's
 * utility calls send through Cocos2dxJavascriptJavaBridge.scripts. Each test reads
 * PlatformServer.requests only from an index taken before its start.
 */
package com.telrotia.adcallbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import app.ad.AdSdkManager;
import app.ad.infoflow.AdContext;

import com.blankj.utilcode.util.SPUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.PlatformServer;

/** The app start (Application, AppActivity as task root) and the JS utility calls. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * A class rule, so one server serves all tests of the class and its request list keeps growing
     * from test to test.
     */
    @ClassRule
    public static final TestRule SERVER = AppRun.server();

    @Test
    public void startFillsAdConfigsAndStoresBothLogins() {
        // Robolectric keeps the configs an earlier test's start filled: this start must fill them again.
        AdContext.instance = new AdContext();
        // Nulled together with the new AdContext, so the await below passes only once this start
        // has filled both values again.
        AdSdkManager.getInstance().adParameter = null;
        // Requests before this index belong to earlier tests; hit and assertNoHit look only at
        // requests after it.
        int from = PlatformServer.requests.size();
        AppRun.startApp();
        AppRun.hit("/api/get_topon_config", from);
        AppRun.hit("/api/get_android_config", from);
        AppRun.hit("/api/login", from);
        AppRun.await("ad configs", () -> AdContext.instance.adConfig != null
                && AdSdkManager.getInstance().adParameter != null);

        // Without READ_PHONE_STATE the OAID lookup stores the placeholder.
        assertEquals("00000000-0000-0000-0000-000000000000", SPUtils.getInstance().getString("oaid"));
        assertEquals("b_topon_banner", AdContext.instance.adConfig.getBanner_ad_id().getValue());
        assertEquals("5100001", AdSdkManager.getInstance().adParameter.getToutiao_ad_appid());
        assertTrue(SPUtils.getInstance().getInt("uid") > 0);
    }

    @Test
    public void storedTokenIsRefreshedInsteadOfLoggingIn() {
        // With a stored small_token the start is expected to refresh it: the stored value must
        // change and no /api/login request may appear.
        SPUtils.getInstance().put("small_token", "old-token");
        int from = PlatformServer.requests.size();
        AppRun.startApp();
        AppRun.hit("/api/auth/token_refresh", from);
        AppRun.await("new token", () -> !"old-token".equals(SPUtils.getInstance().getString("small_token")));
        AppRun.assertNoHit("/api/login", from);
    }

    /** A login answer with status 0 and a message stores no token. */
    @Test
    public void refusedLoginStoresNoToken() {
        PlatformServer.failNext("/api/login", "game closed");
        int from = PlatformServer.requests.size();
        AppRun.startApp(false);
        AppRun.hit("/api/login", from);
        // A stored hs_token shows the guest login answer was handled; idling the main looper then
        // runs posted work before small_token is read.
        AppRun.await("guest login", () -> !SPUtils.getInstance().getString("hs_token").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SPUtils.getInstance().getString("small_token"));
    }

    @Test
    public void jsUtilityCallsAnswerJs() throws Exception {
        AppRun.startApp();
        // Cleared after the start, so indexes 0 to 2 below line up with the three calls that
        // answer JS.
        Cocos2dxJavascriptJavaBridge.scripts.clear();

        JSONObject device = new JSONObject(AppActivity.getDeviceInfo());
        assertTrue(device.has("screenWidth") && device.has("screenHeight") && device.has("os_version"));

        AppActivity.md5_Key("onKey");
        AppActivity.getSmallPublicKey("onPub");
        AppActivity.isEmulate("onEmu");
        AppActivity.nativeVibrate();
        // Four calls but three scripts: nativeVibrate sends no JS answer and is checked through
        // the vibrator shadow instead.
        AppRun.await("JS answers", () -> Cocos2dxJavascriptJavaBridge.scripts.size() == 3);

        assertEquals("onKey(\"YOUR_SMALL_GAME_KEY\")", Cocos2dxJavascriptJavaBridge.scripts.get(0));
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.get(1).startsWith("onPub(\"MIIBIjAN"));
        assertEquals("onEmu(0)", Cocos2dxJavascriptJavaBridge.scripts.get(2));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(80, shadowOf(vibrator).getMilliseconds());
    }
}
