/*
 * Concrete MixNativeAdInfo that wraps the offer in a fresh BaseAd; setMixAdListener routes that
 * BaseAd's impression and click notifications to the given listener.
 */
package com.anythink.basead.mixad.factory;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdOfferInfo;
import com.anythink.core.common.mix.adapter.api.MixNativeAdInfo;

public class MixNativeAd extends MixNativeAdInfo {

    public MixNativeAd(Context context, String placementId, AdOfferInfo offerInfo) {
        super(new BaseAd(offerInfo), offerInfo);
    }

    public void setMixAdListener(MixAdListener mixAdListener) {
        getBaseAd().setNativeEventListener(mixAdListener);
    }
}
