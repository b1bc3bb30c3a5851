/*
 * Full-screen ad view cut down to full width and half the display height, centred.
 */
package com.anythink.basead.ui;

import android.content.Context;
import android.view.Gravity;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdTrackingInfo;
import com.anythink.core.common.entity.SourceParams;
import com.anythink.core.common.mix.ShakeView;

public class ThirdPartyHalfScreenATView extends ThirdPartyFullScreenATView {

    public ThirdPartyHalfScreenATView(Context context, AdTrackingInfo trackingInfo, SourceParams sourceParams, String placementId,
                                      int adType, int format, BaseAd baseAd, ShakeView shakeView) {
        super(context, trackingInfo, sourceParams, placementId, adType, format, baseAd, shakeView);
        // Half of heightPixels uses integer division: a display 1920 pixels tall gives 960, and
        // one 1921 pixels tall also gives 960.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2, Gravity.CENTER));
    }
}
