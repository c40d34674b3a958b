// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), which needs a mobile network: the helper; it always answers that one-key login is unavailable here.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No carrier network can be asked for the phone number on this machine, so every check and token
 * request fails: the listener's {@code onTokenFailed} receives a TokenRet JSON with
 * {@link #CODE_UNAVAILABLE}, posted to the main thread, and no token is ever handed out. The
 * listener is read when the answer is delivered, so one removed in between hears nothing. Page
 * configuration is kept but there is no login page to show.
 */
public class PhoneNumberAuthHelper {

    /** The code of every failure here (not success "600000", not "600024" for a usable environment). */
    public static final String CODE_UNAVAILABLE = "600099";
    public static final String MSG_UNAVAILABLE = "一键登录在本机不可用";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();
    private volatile TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {}

    /** The one helper, now reporting to {@code listener}. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    /** Reports that the environment cannot do one-key login. */
    public void checkEnvAvailable(int type) {
        fail();
    }

    /** Reports that the login page cannot be prepared. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        if (preLoginListener != null) main.post(() -> preLoginListener.onTokenFailed(CODE_UNAVAILABLE, MSG_UNAVAILABLE));
    }

    /** Reports that no token can be had. */
    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    /** No login page is ever open. */
    public void quitLoginPage() {}

    /** No login page is ever open. */
    public void hideLoginLoading() {}

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        registeredViews.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    /** No XML views are registered here. */
    public void removeAuthRegisterXmlConfig() {}

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public Reporter getReporter() {
        return reporter;
    }

    private void fail() {
        String json = new TokenRet(CODE_UNAVAILABLE, MSG_UNAVAILABLE, null).toJsonString();
        main.post(() -> {
            TokenResultListener l = listener;
            if (l != null) l.onTokenFailed(json);
        });
    }

    /** The SDK's logger switch; nothing is logged here. */
    public static class Reporter {
        private boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }
}
