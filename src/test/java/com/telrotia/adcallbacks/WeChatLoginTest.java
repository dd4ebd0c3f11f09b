package com.telrotia.adcallbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.net.util.SignUtil;

import com.blankj.utilcode.util.SPUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.TreeMap;

import server.PlatformServer;

/** JS weChatLogin through the WeChat stand-in, the entry activity and the platform server. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @ClassRule
    public static final TestRule SERVER = AppRun.server();

    @Before
    public void start() {
        AppRun.startApp();
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    @After
    public void clearAnswer() {
        System.clearProperty("wechat.answer");
        System.clearProperty("wechat.installed");
    }

    /** Waits for the one JS answer to cb. */
    private static String jsAnswer() {
        AppRun.await("JS answer", () -> !Cocos2dxJavascriptJavaBridge.scripts.isEmpty());
        assertEquals(1, Cocos2dxJavascriptJavaBridge.scripts.size());
        return Cocos2dxJavascriptJavaBridge.scripts.get(0);
    }

    @Test
    public void okAnswerLogsInSignedAndStoresServerToken() throws Exception {
        int from = PlatformServer.requests.size();
        AppActivity.weChatLogin("cb");
        AppRun.startNext(".wxapi.HsWXEntryActivity");
        PlatformServer.Hit login = AppRun.hit("/api/auth/login", from);
        String script = jsAnswer();

        assertTrue(script, script.startsWith("cb(1,{") && script.endsWith("})"));
        String body = script.substring("cb(1,".length(), script.length() - 1);
        String token = new JSONObject(body).getJSONObject("data").getString("token");
        assertEquals(token, SPUtils.getInstance().getString("small_token"));

        // Signed over the sent values in key order, then the plain small-game key.
        Map<String, String> signed = new TreeMap<>();
        for (String key : new String[]{"android_id", "channel_id", "code", "game_id", "imei", "mac", "oaid", "type"}) {
            signed.put(key, login.fields.get(key));
        }
        assertEquals("wx", signed.get("type"));
        assertTrue(signed.get("code").startsWith("code-"));
        assertEquals("1001", signed.get("game_id"));
        assertEquals(SignUtil.sign(String.join("", signed.values()) + "YOUR_SMALL_GAME_KEY"), login.fields.get("sign"));
    }

    @Test
    public void weChatRefusalsReachJsWithTheirCodes() throws Exception {
        String[][] cases = {
                {"cancel", "cb(2,\"取消登陆\")"},
                {"denied", "cb(3,\"拒绝授权\")"},
                {"sent_failed", "cb(0,\"授权登录超时\")"},
                {"other", "cb(4,\"unknown answer other\")"},
        };
        int from = PlatformServer.requests.size();
        for (String[] c : cases) {
            System.setProperty("wechat.answer", c[0]);
            AppActivity.weChatLogin("cb");
            AppRun.startNext(".wxapi.HsWXEntryActivity");
            assertEquals(c[0], c[1], jsAnswer());
            Cocos2dxJavascriptJavaBridge.scripts.clear();
        }
        AppRun.assertNoHit("/api/auth/login", from);
    }

    @Test
    public void serverRefusalFailsAndKeepsTheOldToken() throws Exception {
        String before = SPUtils.getInstance().getString("small_token");
        PlatformServer.failNext("/api/auth/login", "code expired");
        int from = PlatformServer.requests.size();
        AppActivity.weChatLogin("cb");
        AppRun.startNext(".wxapi.HsWXEntryActivity");
        AppRun.hit("/api/auth/login", from);

        assertEquals("cb(0,\"授权登录超时\")", jsAnswer());
        assertEquals(before, SPUtils.getInstance().getString("small_token"));
    }

    @Test
    public void withoutWeChatOnlyToasts() {
        System.setProperty("wechat.installed", "false");
        int from = PlatformServer.requests.size();
        AppActivity.weChatLogin("cb");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.isEmpty());
        AppRun.assertNoHit("/api/auth/login", from);
    }
}
