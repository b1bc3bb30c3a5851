/*
 * Wraps one ad offer and forwards impression and click notices to an optional native event
 * listener, each time with a new ATAdInfo built from the offer.
 */
package com.anythink.core.api;

import com.anythink.basead.ui.listener.NativeAdEventListener;
import com.anythink.core.common.base.AdInfoHelper;
import com.anythink.core.common.entity.AdOfferInfo;
import com.anythink.nativead.api.ATNativeAdView;

public class BaseAd {

    private final AdOfferInfo offerInfo;
    /**
     * Can be set at any time, and each set replaces the previous listener, so only the latest one
     * hears events.
     */
    private NativeAdEventListener nativeEventListener;

    public BaseAd(AdOfferInfo offerInfo) {
        this.offerInfo = offerInfo;
    }

    public AdOfferInfo getOfferInfo() {
        return offerInfo;
    }

    public void setNativeEventListener(NativeAdEventListener nativeEventListener) {
        this.nativeEventListener = nativeEventListener;
    }

    public void notifyImpressed(ATNativeAdView adView) {
        // With no listener set, the notice is dropped, not queued.
        if (nativeEventListener != null) {
            nativeEventListener.onAdImpressed(adView, AdInfoHelper.createAdInfo(this, offerInfo));
        }
    }

    public void notifyClicked(ATNativeAdView adView) {
        if (nativeEventListener != null) {
            nativeEventListener.onAdClicked(adView, AdInfoHelper.createAdInfo(this, offerInfo));
        }
    }
}
