package com.telrotia.smallgamesdk.callback;

/**
 * Outcome of one request (login, OAID lookup, ad config): success with a result text, or one of
 * the failure kinds.
 */
public interface CallBack {
    void onSuc(String result);

    void onFail(String errorMsg);

    void onCancel();

    void onDenied();

    void onOtherError(String errorMsg);
}
