package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the WeChat app behind the OpenSDK (no WeChat app exists here). An auth request is
 * answered the way WeChat answers: by starting the app's &lt;package&gt;.wxapi.WXEntryActivity
 * with the answer, which handleIntent then hands to the activity.
 * System property "wechat.installed" (default true) says whether WeChat is installed, and
 * "wechat.answer" what the user answers: ok (default), cancel, denied, sent_failed or other.
 */
public class WeChatAppStandIn implements IWXAPI {

    static final String EXTRA_ERR_CODE = "wx_err_code";
    static final String EXTRA_ERR_STR = "wx_err_str";
    static final String EXTRA_CODE = "wx_code";

    /** The answer code for "other": outside BaseResp.ErrCode. */
    static final int ERR_OTHER = 9;

    private static final AtomicInteger codes = new AtomicInteger();

    private final Context context;

    WeChatAppStandIn(Context context) {
        this.context = context;
    }

    /** WeChat accepts any non-empty app id. */
    @Override
    public boolean registerApp(String appId) {
        return appId != null && !appId.isEmpty();
    }

    @Override
    public boolean isWXAppInstalled() {
        return Boolean.parseBoolean(System.getProperty("wechat.installed", "true"));
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!isWXAppInstalled() || !(req instanceof SendAuth.Req)) {
            return false;
        }
        Intent answer = new Intent().setComponent(entryActivity());
        String choice = System.getProperty("wechat.answer", "ok");
        switch (choice) {
            case "ok":
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(EXTRA_CODE, "code-" + codes.incrementAndGet());
                break;
            case "cancel":
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                answer.putExtra(EXTRA_ERR_STR, "user cancelled");
                break;
            case "denied":
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_AUTH_DENIED);
                answer.putExtra(EXTRA_ERR_STR, "auth denied");
                break;
            case "sent_failed":
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_SENT_FAILED);
                answer.putExtra(EXTRA_ERR_STR, "send failed");
                break;
            default:
                answer.putExtra(EXTRA_ERR_CODE, ERR_OTHER);
                answer.putExtra(EXTRA_ERR_STR, "unknown answer " + choice);
                break;
        }
        if (!(context instanceof Activity)) {
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
        return true;
    }

    /**
     * WeChat answers &lt;package&gt;.wxapi.WXEntryActivity. Where the manifest declares it as an
     * alias, the alias's target activity is started.
     */
    private ComponentName entryActivity() {
        String pkg = context.getPackageName();
        ComponentName entry = new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity");
        try {
            ActivityInfo info = context.getPackageManager().getActivityInfo(entry, 0);
            if (info.targetActivity != null) {
                return new ComponentName(pkg, info.targetActivity);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not declared: start the plain name.
        }
        return entry;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_OTHER);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.code = intent.getStringExtra(EXTRA_CODE);
        handler.onResp(resp);
        return true;
    }
}
