/*
 * Base MixAdEventListener whose callbacks all do nothing, so subclasses override only what they
 * need. It also stores a click info string alongside the onAdClick argument; the tests show the
 * touch coordinates arriving there while the argument stays null.
 */
package com.anythink.core.common.mix.adapter;

import com.anythink.core.common.mix.adapter.api.MixAdEventListener;

public abstract class MixAdEventAdapter implements MixAdEventListener {

    private String clickInfo;

    public void setClickInfo(String clickInfo) {
        this.clickInfo = clickInfo;
    }

    public String getClickInfo() {
        return clickInfo;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onShowFailed(String code, String desc) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdClick(String clickInfo) {
    }

    @Override
    public void onDeeplinkCallback(boolean isSuccess) {
    }
}
