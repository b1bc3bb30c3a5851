/*
 * Banner-style ad view that shows the offer title with a close button on the end edge. Attaching
 * it to a window reports an impression through the BaseAd, and tapping it reports a click with
 * itself as the view. The close button calls close, which hands off to the ThirdPartyViewListener.
 */
package com.anythink.basead.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdTrackingInfo;
import com.anythink.core.common.entity.SourceParams;
import com.anythink.core.common.mix.adapter.api.MixAdView;
import com.anythink.nativead.api.ATNativeAdView;

public class ThirdPartyBannerATView extends ATNativeAdView implements MixAdView {

    private final BaseAd baseAd;
    protected final Button closeButton;
    private final ThirdPartyViewListener viewListener;

    public ThirdPartyBannerATView(Context context, BaseAd baseAd, AdTrackingInfo trackingInfo, SourceParams sourceParams, ThirdPartyViewListener viewListener) {
        super(context);
        this.baseAd = baseAd;
        this.viewListener = viewListener;
        TextView titleView = new TextView(context);
        titleView.setText(baseAd.getOfferInfo().title);
        addView(titleView);
        closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> close());
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        setOnClickListener(v -> baseAd.notifyClicked(this));
    }

    /**
     * Overridable so that subclasses can stop their own work before the listener's onClose runs.
     */
    protected void close() {
        viewListener.onClose();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fires on every attach, so adding the view to a window again reports another impression.
        baseAd.notifyImpressed(this);
    }
}
