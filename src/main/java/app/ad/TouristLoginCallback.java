/*
 * Handles the tourist login response sent by AdSdkManager.requestLogin; success parses a
 * SmallPlatformLoginModel and saves its data token as small_token, while failure only logs.
 */
package app.ad;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.json.JsonUtil;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.SmallPlatformLoginModel;

import app.net.HttpHelper;

/**
 * 游客登录回调接口。
 * 该类实现了 HttpHelper.ResultCallback 接口，用于处理网络请求成功或失败后的回调。
 * 主要处理两种情况：登录成功和登录失败。
 */
public class TouristLoginCallback implements HttpHelper.ResultCallback {

    /**
     * 构造函数。
     */
    public TouristLoginCallback(AdSdkManager adSdkManager) {
    }

    /**
     * 登录成功的回调方法。
     * 解析返回的 JSON 数据，并保存令牌。
     */
    @Override
    public void onSuc(String result) {
        HsLogUtil.d("小游戏平台游客登录成功---：" + result);
        SmallPlatformLoginModel model = JsonUtil.fromJson(result, SmallPlatformLoginModel.class);
        // If the parsed model or its data is null, this line throws before anything is saved.
        SPUtils.getInstance().put("small_token", model.getData().getToken());
        HsLogUtil.d("小游戏平台游客登录成功：" + "model=" + model.toString());
    }

    /**
     * 登录失败的回调方法。
     * 记录错误信息。
     */
    @Override
    public void onFail(String errorMsg) {
        HsLogUtil.d("小游戏平台游客登录失败：" + errorMsg);
    }
}
