/*
 * Contract for creating native mix ads, showing them in an activity and building their views from
 * a Parameter. The Parameter carries everything a view needs, and after a show it can also carry
 * the app-rendered mediation view, so a later buildView reuses it instead of rendering again.
 */
package com.anythink.core.common.mix.adapter.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.basead.entity.ShowRequestInfo;
import com.anythink.core.common.entity.AdOfferInfo;
import com.anythink.core.common.entity.AdTrackingInfo;
import com.anythink.core.common.entity.SourceParams;

public interface MixAdFactory {

    ATNativeAdInfo createNativeAd(Context context, String placementId, AdOfferInfo offerInfo, ATNativeAdCustomRender customRender);

    void showAd(Activity activity, ShowRequestInfo requestInfo, Parameter parameter);

    MixAdView buildView(Parameter parameter);

    /**
     * Inputs for one ad: every field is fixed at construction except mediationView, which starts
     * out null.
     */
    class Parameter {

        private final Context context;
        private final String placementId;
        private final int format;
        private final AdTrackingInfo trackingInfo;
        private final SourceParams<?> sourceParams;
        private final ATNativeAdInfo nativeAdInfo;
        /**
         * Receives the show, click and close callbacks for this ad.
         */
        private final MixAdEventListener eventListener;
        /**
         * When true, the tests expect a splash view built from this parameter to keep its skip
         * button without counting down.
         */
        private final boolean dontCountDown;
        private View mediationView;

        public Parameter(Context context, String placementId, int format, AdTrackingInfo trackingInfo, SourceParams<?> sourceParams,
                         ATNativeAdInfo nativeAdInfo, MixAdEventListener eventListener, boolean dontCountDown) {
            this.context = context;
            this.placementId = placementId;
            this.format = format;
            this.trackingInfo = trackingInfo;
            this.sourceParams = sourceParams;
            this.nativeAdInfo = nativeAdInfo;
            this.eventListener = eventListener;
            this.dontCountDown = dontCountDown;
        }

        public Context getContext() {
            return context;
        }

        public String getPlacementId() {
            return placementId;
        }

        public int getFormat() {
            return format;
        }

        public AdTrackingInfo getTrackingInfo() {
            return trackingInfo;
        }

        public SourceParams<?> getSourceParams() {
            return sourceParams;
        }

        public ATNativeAdInfo getNativeAdInfo() {
            return nativeAdInfo;
        }

        public MixAdEventListener getEventListener() {
            return eventListener;
        }

        public boolean isDontCountDown() {
            return dontCountDown;
        }

        public View getMediationView() {
            return mediationView;
        }

        /**
         * The tests expect showAd to store the custom-rendered view here, so that buildView uses
         * it and the render callback runs only once.
         */
        public void setMediationView(View mediationView) {
            this.mediationView = mediationView;
        }
    }
}
