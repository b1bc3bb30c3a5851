/*
 * Callbacks for native ad view events, each naming the ATNativeAdView involved. BaseAd invokes the
 * impression and click methods with ad info built from its offer, and it may pass a null view.
 */
package com.anythink.basead.ui.listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.DownloadConfirmInfo;
import com.anythink.nativead.api.ATNativeAdView;

public interface NativeAdEventListener {

    void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);

    void onDownloadConfirm(ATNativeAdView atNativeAdView, DownloadConfirmInfo downloadInfo);

    void onAdVideoStart(ATNativeAdView atNativeAdView);

    void onAdVideoEnd(ATNativeAdView atNativeAdView);

    void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress);

    void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);

    void onAdDislikeButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);
}
