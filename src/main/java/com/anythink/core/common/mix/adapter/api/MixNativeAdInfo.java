/*
 * Base for native mix ads that pairs a BaseAd with its offer and carries optional extras set after
 * creation: the app's custom render callback, a ShakeView factory and the list of views that
 * should take clicks.
 */
package com.anythink.core.common.mix.adapter.api;

import android.view.View;

import com.anythink.basead.mixad.shake.ShakeViewFactory;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdOfferInfo;

import java.util.List;

public abstract class MixNativeAdInfo extends ATNativeAdInfo {

    private final BaseAd baseAd;
    private final AdOfferInfo adSourceInfo;
    private ATNativeAdCustomRender customRender;
    private ShakeViewFactory shakeViewFactory;
    /**
     * Views that should take clicks; in the tests this list reaches the self-render view, which
     * binds a click handler to each entry.
     */
    private List<View> adPrepareInfo;

    protected MixNativeAdInfo(BaseAd baseAd, AdOfferInfo adSourceInfo) {
        this.baseAd = baseAd;
        this.adSourceInfo = adSourceInfo;
    }

    public BaseAd getBaseAd() {
        return baseAd;
    }

    public AdOfferInfo getAdSourceInfo() {
        return adSourceInfo;
    }

    public ATNativeAdCustomRender getCustomRender() {
        return customRender;
    }

    public void setCustomRender(ATNativeAdCustomRender customRender) {
        this.customRender = customRender;
    }

    public void setShakeViewFactory(ShakeViewFactory shakeViewFactory) {
        this.shakeViewFactory = shakeViewFactory;
    }

    public List<View> getAdPrepareInfo() {
        return adPrepareInfo;
    }

    public void setAdPrepareInfo(List<View> adPrepareInfo) {
        this.adPrepareInfo = adPrepareInfo;
    }
}
