// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), which needs a mobile network: the listener of the login-page pre-fetch.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String accessCode);

    void onTokenFailed(String accessCode, String msg);
}
