/*
 * Callback through which the app supplies the view to display for a native ad.
 */
package com.anythink.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {

    View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo);
}
