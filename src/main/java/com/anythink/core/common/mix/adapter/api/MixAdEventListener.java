/*
 * Callbacks a mix ad reports to its owner during a show, from show or failure through clicks to
 * close.
 */
package com.anythink.core.common.mix.adapter.api;

public interface MixAdEventListener {

    void onAdShow();

    void onShowFailed(String code, String desc);

    void onVideoStart();

    void onVideoEnd();

    void onAdClosed();

    void onAdClick(String clickInfo);

    void onDeeplinkCallback(boolean isSuccess);
}
