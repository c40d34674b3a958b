// Stand-in for the one-key number login SDK (com.mobile.auth.gatewayauth), which needs a mobile network: the listener of token results.
package com.mobile.auth.gatewayauth;

/** Receives a result as TokenRet JSON ({@link com.mobile.auth.gatewayauth.model.TokenRet#fromJson}). */
public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
