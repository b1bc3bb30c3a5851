/*
 * Full-screen ad view that shows the centred offer title, with an optional ShakeView pinned to the
 * bottom centre.
 */
package com.anythink.basead.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdTrackingInfo;
import com.anythink.core.common.entity.SourceParams;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.adapter.api.MixAdView;
import com.anythink.nativead.api.ATNativeAdView;

public class ThirdPartyFullScreenATView extends ATNativeAdView implements MixAdView {

    public ThirdPartyFullScreenATView(Context context, AdTrackingInfo trackingInfo, SourceParams sourceParams, String placementId,
                                      int adType, int format, BaseAd baseAd, ShakeView shakeView) {
        super(context);
        TextView titleView = new TextView(context);
        titleView.setText(baseAd.getOfferInfo().title);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        if (shakeView != null) {
            // Reuses the width and height already on the ShakeView, such as those set by
            // ShakeViewFactory.createShakeView, so the shake view must carry layout params before
            // it is passed in; only the gravity is added here.
            addView(shakeView, new LayoutParams(shakeView.getLayoutParams().width, shakeView.getLayoutParams().height,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }
}
