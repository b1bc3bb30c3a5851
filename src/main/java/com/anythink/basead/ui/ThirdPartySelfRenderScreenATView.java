/*
 * Ad view that wraps a view rendered by the app and reports shows and clicks to a
 * MixAdEventListener. Both the listener and init must be in place before the view is attached,
 * because onAttachedToWindow reports a show only when init has run and a listener is set.
 */
package com.anythink.basead.ui;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdTrackingInfo;
import com.anythink.core.common.entity.SourceParams;
import com.anythink.core.common.mix.adapter.api.MixAdEventListener;
import com.anythink.core.common.mix.adapter.api.MixAdView;
import com.anythink.nativead.api.ATNativeAdView;

import java.util.Collections;
import java.util.List;

public class ThirdPartySelfRenderScreenATView extends ATNativeAdView implements MixAdView {

    private final List<View> adPrepareInfo;
    private MixAdEventListener eventListener;
    private boolean initialized;

    public ThirdPartySelfRenderScreenATView(Context context, AdTrackingInfo trackingInfo, SourceParams sourceParams, String placementId,
                                            int adType, int format, BaseAd baseAd, View mediationView, List<View> adPrepareInfo) {
        super(context);
        this.adPrepareInfo = adPrepareInfo;
        addView(mediationView);
    }

    public void setMixNativeAdEventListener(MixAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Binds clicks to the views in adPrepareInfo, or to this whole view when that list is null or
     * empty, and each click reports onAdClick with no click info. The listener is read at click
     * time, so a listener set after init still receives clicks.
     */
    public void init() {
        initialized = true;
        List<View> clickViews = adPrepareInfo == null || adPrepareInfo.isEmpty() ? Collections.<View>singletonList(this) : adPrepareInfo;
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onAdClick(null);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (initialized && eventListener != null) {
            eventListener.onAdShow();
        }
    }
}
