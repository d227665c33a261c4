// Stand-in for Aliyun one-tap login's TokenResultListener (phone number auth SDK), which can't be had here (offline vendor AAR only).
package com.mobile.auth.gatewayauth;

/** Receives TokenRet JSON strings (see {@link com.mobile.auth.gatewayauth.model.TokenRet}). */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
