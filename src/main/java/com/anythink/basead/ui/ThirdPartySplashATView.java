/*
 * Banner view that counts down from five seconds, shown on the close button as "Skip n", and
 * closes itself when the count reaches zero.
 */
package com.anythink.basead.ui;

import android.content.Context;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdTrackingInfo;
import com.anythink.core.common.entity.SourceParams;

public class ThirdPartySplashATView extends ThirdPartyBannerATView {

    private int countDown = 5;
    private boolean dontCountDown;

    /**
     * Posted once a second after attach: starting at 5 it shows "Skip 4" at 1 s, and so on, and
     * closes at 5 s. The lambda uses this.tick because a field initializer cannot name its own
     * field by simple name.
     */
    private final Runnable tick = () -> {
        countDown--;
        if (countDown <= 0) {
            close();
        } else {
            closeButton.setText("Skip " + countDown);
            postDelayed(this.tick, 1000);
        }
    };

    public ThirdPartySplashATView(Context context, AdTrackingInfo trackingInfo, SourceParams sourceParams, ThirdPartyViewListener viewListener,
                                  String placementId, BaseAd baseAd) {
        super(context, baseAd, trackingInfo, sourceParams, viewListener);
        closeButton.setText("Skip " + countDown);
    }

    /**
     * Read only on attach, so it must be set before the view is attached.
     */
    public void setDontCountDown(boolean dontCountDown) {
        this.dontCountDown = dontCountDown;
    }

    @Override
    protected void close() {
        removeCallbacks(tick);
        super.close();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!dontCountDown) {
            postDelayed(tick, 1000);
        }
    }
}
