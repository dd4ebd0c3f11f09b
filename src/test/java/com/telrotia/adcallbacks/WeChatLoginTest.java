/*
 * Checks AppActivity.weChatLogin from the JS call through HsWXEntryActivity to the /api/auth/login
 * request on PlatformServer, then the script JS receives and the stored small_token. Tests pick
 * the login outcome with the wechat.answer and wechat.installed system properties, which are
 * cleared after every test. Each test starts the app and clears captured scripts first, so
 * jsAnswer sees only the current login's answer. Signed requests are checked by rebuilding the
 * sign from the fields the server received.
 */
package com.telrotia.adcallbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.ad.AdSdkManager;
import app.net.util.SignUtil;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.ttzlz.wxapi.WxAuthCallback;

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
        // System properties live for the whole JVM, so leaving one set would change the outcome of
        // the next test.
        System.clearProperty("wechat.answer");
        System.clearProperty("wechat.installed");
    }

    /** Waits for the one JS answer to cb. */
    private static String jsAnswer() {
        AppRun.await("JS answer", () -> !Cocos2dxJavascriptJavaBridge.scripts.isEmpty());
        // Exactly one script: a second answer for the same login fails here.
        assertEquals(1, Cocos2dxJavascriptJavaBridge.scripts.size());
        return Cocos2dxJavascriptJavaBridge.scripts.get(0);
    }

    @Test
    public void okAnswerLogsInSignedAndStoresServerToken() throws Exception {
        int from = PlatformServer.requests.size();
        AppActivity.weChatLogin("cb");
        // The entry activity has to be started before the flow goes on to the server request and
        // the JS answer.
        AppRun.startNext(".wxapi.HsWXEntryActivity");
        PlatformServer.Hit login = AppRun.hit("/api/auth/login", from);
        String script = jsAnswer();

        assertTrue(script, script.startsWith("cb(1,{") && script.endsWith("})"));
        // Strips "cb(1," and the last ")" to leave the server reply, whose data.token must be the
        // stored small_token.
        String body = script.substring("cb(1,".length(), script.length() - 1);
        String token = new JSONObject(body).getJSONObject("data").getString("token");
        assertEquals(token, SPUtils.getInstance().getString("small_token"));

        Map<String, String> signed = assertSignedOverSentValues(login);
        assertEquals("wx", signed.get("type"));
        assertTrue(signed.get("code").startsWith("code-"));
        assertEquals("1001", signed.get("game_id"));
    }

    /** Signed over the sent values in key order, then the plain small-game key. */
    private static Map<String, String> assertSignedOverSentValues(PlatformServer.Hit login) {
        Map<String, String> signed = new TreeMap<>();
        // The eight signed fields; the TreeMap keeps them in key order, and their values are
        // joined with no separator before the key is appended.
        for (String key : new String[]{"android_id", "channel_id", "code", "game_id", "imei", "mac", "oaid", "type"}) {
            signed.put(key, login.fields.get(key));
        }
        // The request's sign must equal SignUtil.sign of that string, so it holds only if the
        // client signs exactly the values it sends.
        assertEquals(SignUtil.sign(String.join("", signed.values()) + "YOUR_SMALL_GAME_KEY"), login.fields.get("sign"));
        return signed;
    }

    /** Without a channel_id in the manifest, the empty value that is sent is also the one signed. */
    @Test
    public void missingChannelIdIsSignedAsSent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Removes channel_id from the package metadata held by the shadow before the login reads
        // it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("channel_id");
        int from = PlatformServer.requests.size();
        AppActivity.weChatLogin("cb");
        AppRun.startNext(".wxapi.HsWXEntryActivity");
        // The request carries an empty channel_id, and the sign check passes with that same empty
        // value.
        assertEquals("", assertSignedOverSentValues(AppRun.hit("/api/auth/login", from)).get("channel_id"));
    }

    /** A success reply without data still ends the login for JS, and stores no token. */
    @Test
    public void successReplyWithoutDataStillAnswersJs() {
        String before = SPUtils.getInstance().getString("small_token");
        // Sets the callback directly and calls onSuc with a reply that has no data, bypassing the
        // entry activity and the server.
        AdSdkManager.getInstance().callback = new WeChatLoginCallback("cb");
        new WxAuthCallback(null).onSuc("{\"status\":1,\"message\":\"ok\"}");
        assertEquals("cb(1,{\"status\":1,\"message\":\"ok\"})", jsAnswer());
        assertEquals(before, SPUtils.getInstance().getString("small_token"));
    }

    @Test
    public void weChatRefusalsReachJsWithTheirCodes() throws Exception {
        // Each pair is the wechat.answer value and the exact script JS must receive: code 2, 3 or
        // 0 for the first three, and 4 with the answer echoed for any other value.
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
            // Cleared per case so jsAnswer's one-script check applies to each login separately.
            Cocos2dxJavascriptJavaBridge.scripts.clear();
        }
        // No case reaches the server.
        AppRun.assertNoHit("/api/auth/login", from);
    }

    @Test
    public void serverRefusalFailsAndKeepsTheOldToken() throws Exception {
        String before = SPUtils.getInstance().getString("small_token");
        // Only the next login request is refused; JS then gets the same code 0 script as the
        // sent_failed case above.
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
        // Runs the work posted to the main looper, which shows the toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the entry activity never ran.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Cocos2dxJavascriptJavaBridge.scripts.isEmpty());
        AppRun.assertNoHit("/api/auth/login", from);
    }
}
