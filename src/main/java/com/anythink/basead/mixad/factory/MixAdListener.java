/*
 * Native event listener that only logs impressions and clicks, naming the offer id of the BaseAd
 * it was built with; every other callback does nothing. MixNativeAd installs it on its BaseAd, so
 * BaseAd.notifyImpressed and notifyClicked end up here.
 */
package com.anythink.basead.mixad.factory;

import android.util.Log;

import com.anythink.basead.ui.listener.NativeAdEventListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.DownloadConfirmInfo;
import com.anythink.nativead.api.ATNativeAdView;

public class MixAdListener implements NativeAdEventListener {

    /**
     * The tests read logs under this simple class name, so renaming the class changes the tag they
     * look for.
     */
    private static final String TAG = MixAdListener.class.getSimpleName();

    private final BaseAd baseAd;

    public MixAdListener(BaseAd baseAd) {
        this.baseAd = baseAd;
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i(TAG, "impressed: " + baseAd.getOfferInfo().offerId);
    }

    @Override
    public void onDownloadConfirm(ATNativeAdView atNativeAdView, DownloadConfirmInfo downloadInfo) {
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i(TAG, "clicked: " + baseAd.getOfferInfo().offerId);
    }

    @Override
    public void onAdDislikeButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
    }
}
