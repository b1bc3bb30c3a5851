/*
 * Creates native ads for a mixed ad source, builds their display views, and forwards their events
 * to the caller's MixAdEventListener. createNativeAd wraps an offer in a MixNativeAd that carries
 * a listener and an optional custom render. showAd registers an event bridge under the request id,
 * stores the Parameter in MixAdManager under the same id, may attach a custom-rendered mediation
 * view, and then starts BaseATActivity. buildView chooses a view from the tracking info's ad type
 * and the unit group's extra info. If a custom render supplies a mediation view for an ad that is
 * not self-rendered, it returns a third-party self-render view; otherwise it returns a banner,
 * full-screen, half-screen or splash view, with an optional shake view.
 */
package com.anythink.basead.mixad.factory;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.basead.error.AdError;
import com.anythink.basead.event.AdEventInfo;
import com.anythink.basead.event.AdEventManager;
import com.anythink.basead.mixad.MixAdManager;
import com.anythink.basead.mixad.shake.ShakeViewFactory;
import com.anythink.basead.ui.BaseATActivity;
import com.anythink.basead.ui.ThirdPartyBannerATView;
import com.anythink.basead.ui.ThirdPartyFullScreenATView;
import com.anythink.basead.ui.ThirdPartyHalfScreenATView;
import com.anythink.basead.ui.ThirdPartySelfRenderScreenATView;
import com.anythink.basead.ui.ThirdPartySplashATView;
import com.anythink.basead.ui.ThirdPartyViewListener;
import com.anythink.basead.ui.listener.NativeAdEventListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.DownloadConfirmInfo;
import com.anythink.core.basead.entity.ShowRequestInfo;
import com.anythink.core.common.base.AdInfoHelper;
import com.anythink.core.common.entity.AdOfferInfo;
import com.anythink.core.common.entity.AdTrackingInfo;
import com.anythink.core.common.entity.SourceParams;
import com.anythink.core.common.entity.extra.UnitGroupExtraInfo;
import com.anythink.core.common.mix.ShakeView;
import com.anythink.core.common.mix.adapter.MixAdEventAdapter;
import com.anythink.core.common.mix.adapter.api.MixAdEventListener;
import com.anythink.core.common.mix.adapter.api.MixAdFactory;
import com.anythink.core.common.mix.adapter.api.MixAdView;
import com.anythink.core.common.mix.adapter.api.MixNativeAdInfo;
import com.anythink.core.common.utils.ScreenUtils;
import com.anythink.nativead.api.ATNativeAdView;

/**
 * Has no instance fields; per-request state lives in the Parameter and in the AdEventManager and
 * MixAdManager entries keyed by request id.
 */
public class MixNativeAdFactory implements MixAdFactory {

    private static final String TAG = MixNativeAdFactory.class.getSimpleName();

    @Override
    public final ATNativeAdInfo createNativeAd(Context context, String placementId, AdOfferInfo offerInfo, ATNativeAdCustomRender nativeAdCustomRender) {
        MixNativeAd mixNativeAd = new MixNativeAd(context, placementId, offerInfo);
        // The listener is built from the new ad's own BaseAd, so it can only be made after the
        // MixNativeAd exists. The custom render stored next is read back through getCustomRender
        // by buildView and attachMediationView.
        mixNativeAd.setMixAdListener(new MixAdListener(mixNativeAd.getBaseAd()));
        mixNativeAd.setCustomRender(nativeAdCustomRender);
        return mixNativeAd;
    }

    @Override
    public final void showAd(Activity activity, final ShowRequestInfo requestEntity, Parameter parameter) {
        // Does nothing when the activity or the parameter is null. requestEntity is read without a
        // check, so it must be non-null whenever both of those are present.
        if (activity != null && parameter != null) {
            final String requestId = requestEntity.requestId;
            final MixAdEventListener listener = parameter.getEventListener();
            // The bridge is registered under requestId before BaseATActivity is started, and its
            // entry is removed in onAdClosed.
            AdEventManager.getInstance().registerListener(requestId, new AdEventManager.AdEventListener() {
                @Override
                public void onAdShow(AdEventInfo eventInfo) {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onShowFailed(AdError info) {
                    if (listener != null) {
                        // A null error still reports a failure, using empty strings for both the
                        // code and the description.
                        if (info != null) {
                            listener.onShowFailed(info.getCode(), info.getDesc());
                        } else {
                            listener.onShowFailed("", "");
                        }
                    }
                }

                @Override
                public void onVideoStart() {
                    if (listener != null) {
                        listener.onVideoStart();
                    }
                }

                @Override
                public void onVideoEnd() {
                    if (listener != null) {
                        listener.onVideoEnd();
                    }
                }

                @Override
                public void onRewarded() {

                }

                @Override
                public void onAdClosed() {
                    // The request's entry is removed from AdEventManager before the caller's close
                    // callback runs.
                    AdEventManager.getInstance().unregisterListener(requestId);
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdClick(AdEventInfo eventInfo) {
                    // Click details reach the caller only through the adapter's setClickInfo; the
                    // onAdClick call below always passes null.
                    if (listener instanceof MixAdEventAdapter && eventInfo != null) {
                        ((MixAdEventAdapter) listener).setClickInfo(eventInfo.clickInfo);
                    }

                    if (listener != null) {
                        listener.onAdClick(null);
                    }
                }

                @Override
                public void onDeeplinkCallback(boolean isSuccess) {
                    if (listener != null) {
                        listener.onDeeplinkCallback(isSuccess);
                    }
                }
            });

            // Stored under the same request id that keys the event bridge.
            MixAdManager.getInstance().putParameter(requestId, parameter);

            // hasMediationView is set on the request before the activity starts with it. When
            // nothing is attached, the flag is left as it was.
            if (attachMediationView(parameter)) {
                requestEntity.hasMediationView = true;
            }
            BaseATActivity.start(activity, requestEntity);
        }
    }

    @Override
    public final MixAdView buildView(final Parameter parameter) {
        try {
            final AdTrackingInfo trackingInfo = parameter.getTrackingInfo();
            final SourceParams sourceParams = parameter.getSourceParams();
            final Context context = parameter.getContext();
            final int format = parameter.getFormat();
            final String placementId = parameter.getPlacementId();
            if (context == null || trackingInfo == null || sourceParams == null) {
                return null;
            }

            UnitGroupExtraInfo unitGroupExtraModel = null;
            // These defaults apply when extraInfo is not a UnitGroupExtraInfo: self-render, full
            // screen for type 3, and no shake view.
            boolean isSelfRender = true;
            int screenType = 1;
            int shakeType = 2;
            if (trackingInfo.extraInfo instanceof UnitGroupExtraInfo) {
                unitGroupExtraModel = ((UnitGroupExtraInfo) trackingInfo.extraInfo);
                isSelfRender = unitGroupExtraModel.isSelfRender();
                screenType = unitGroupExtraModel.getScreenType();
                shakeType = unitGroupExtraModel.getShakeType();
            }

            final int adType = trackingInfo.adType;
            // This cast expects a MixNativeAdInfo. Any other type, or a null value, throws, the
            // catch below takes it, and null is returned.
            MixNativeAdInfo adWrapper = (MixNativeAdInfo) parameter.getNativeAdInfo();
            BaseAd baseAd = adWrapper.getBaseAd();
            // The shake factory is attached to the ad wrapper even when shakeType does not ask for
            // a shake view.
            ShakeViewFactory shakeFactory = new ShakeViewFactory(context, baseAd, unitGroupExtraModel);
            adWrapper.setShakeViewFactory(shakeFactory);

            ATNativeAdCustomRender atNativeAdCustomRender = adWrapper.getCustomRender();
            // This path needs both a custom render and a unit group that is not self-rendered. If
            // no mediation view is obtained, control falls through to the standard views below.
            if (atNativeAdCustomRender != null && !isSelfRender) {
                View mediationView = parameter.getMediationView();
                // A view already stored by attachMediationView during showAd is reused; only when
                // none is stored is the custom render asked here.
                if (mediationView == null) {
                    mediationView = atNativeAdCustomRender.getMediationViewFromNativeAd(adWrapper, AdInfoHelper.createAdInfo(baseAd, adWrapper.getAdSourceInfo()));
                }
                if (mediationView != null) {
                    ThirdPartySelfRenderScreenATView view = new ThirdPartySelfRenderScreenATView(context, trackingInfo, sourceParams, placementId, adType, format, baseAd, mediationView, adWrapper.getAdPrepareInfo());
                    // Only types 2 and 4 get the event listener and init(). A type 3 view is
                    // returned without them.
                    if (adType == 2 || adType == 4) {
                        view.setMixNativeAdEventListener(parameter.getEventListener());
                        view.init();
                    }
                    return view;
                }
            }

            ShakeView shakeView = null;
            // Only shakeType 1 builds a shake view, and the default of 2 leaves it null. The view
            // is square, with its edge taken from getShakeViewSize. Only the type 3 views receive
            // it; the banner and splash builders do not take it.
            if (shakeType == 1) {
                int shakeViewSize = getShakeViewSize(context, adType);
                shakeView = shakeFactory.createShakeView(shakeViewSize, shakeViewSize, null);
            }
            // 2 banner, 3 full or half screen, 4 splash
            switch (adType) {
                case 2:
                    return createBannerView(parameter, baseAd, context, trackingInfo, sourceParams);
                case 3:
                    // screenType 1, which is also the default, gives the full-screen view. Every
                    // other value, for example 2, gives the half-screen view.
                    if (screenType == 1) {
                        return new ThirdPartyFullScreenATView(context, trackingInfo, sourceParams, placementId, adType, format, baseAd, shakeView);
                    } else {
                        return new ThirdPartyHalfScreenATView(context, trackingInfo, sourceParams, placementId, adType, format, baseAd, shakeView);
                    }
                case 4:
                    return createSplashView(parameter, baseAd, context, trackingInfo, sourceParams);
            }
            // Any type other than 2, 3 or 4 yields no view.
            return null;
        } catch (Throwable e) {
            // Any exception or error, such as a failed cast or a null dereference above, is
            // swallowed and reported as no view.
            return null;
        }
    }

    /**
     * The close event comes from the banner view's own listener. Impressions and clicks come
     * through the native event listener set on the BaseAd. Video, download-confirm and dislike
     * events are received but not forwarded.
     */
    private MixAdView createBannerView(Parameter parameter, BaseAd baseAd, Context context, AdTrackingInfo trackingInfo, SourceParams<?> sourceParams) {
        final MixAdEventListener listener = parameter.getEventListener();
        ThirdPartyBannerATView view = new ThirdPartyBannerATView(context, baseAd, trackingInfo, sourceParams, new ThirdPartyViewListener() {
            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        // Only onAdImpressed and onAdClicked reach the caller, as onAdShow and onAdClick.
        baseAd.setNativeEventListener(new NativeAdEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onDownloadConfirm(ATNativeAdView atNativeAdView, DownloadConfirmInfo downloadInfo) {
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                if (listener != null) {
                    // No click info is passed along; the caller always receives null here.
                    listener.onAdClick(null);
                }
            }

            @Override
            public void onAdDislikeButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            }
        });
        return view;
    }

    /**
     * Forwards impressions and clicks the same way the banner does, then builds the splash view
     * with a close callback that maps to onAdClosed.
     */
    private MixAdView createSplashView(Parameter parameter, BaseAd baseAd, Context context, AdTrackingInfo trackingInfo, SourceParams sourceParams) {
        final MixAdEventListener listener = parameter.getEventListener();
        // The native event listener is set on the BaseAd before the splash view is built from that
        // same BaseAd.
        baseAd.setNativeEventListener(new NativeAdEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onDownloadConfirm(ATNativeAdView atNativeAdView, DownloadConfirmInfo downloadInfo) {
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                if (listener != null) {
                    listener.onAdClick(null);
                }
            }

            @Override
            public void onAdDislikeButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {

            }

        });

        ThirdPartySplashATView thirdPartySplashView = new ThirdPartySplashATView(context, trackingInfo, sourceParams, new ThirdPartyViewListener() {
            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }, "", baseAd);
        // The parameter's isDontCountDown flag is applied after construction, before the view is
        // returned.
        thirdPartySplashView.setDontCountDown(parameter.isDontCountDown());
        return thirdPartySplashView;
    }

    // Shake view edge length in px for the given ad type, 0 when unsupported
    private static int getShakeViewSize(Context context, int adType) {
        // Stays 0 for ad types other than 2, 3 and 4, so such a type would get a zero-sized shake
        // view.
        int shakeViewSize = 0;
        // Edge length in dp, converted to px. For example, type 3 or 4 at density 3.0 gives
        // 100 × 3 = 300 px, type 2 gives 150 px, and any other type gives 0.
        switch (adType) {
            case 3:
            case 4:
                shakeViewSize = ScreenUtils.dip2px(context, 100f);
                break;
            case 2:
                shakeViewSize = ScreenUtils.dip2px(context, 50f);
                break;
        }
        return shakeViewSize;
    }

    // Stores the custom-rendered mediation view on the parameter when the ad is not self-rendered
    private static boolean attachMediationView(Parameter parameter) {
        AdTrackingInfo trackingInfo = parameter.getTrackingInfo();
        UnitGroupExtraInfo unitGroupExtraModel = null;
        boolean isSelfRender = true;
        // Without a UnitGroupExtraInfo the ad counts as self-rendered, so nothing is attached and
        // the method returns false.
        if (trackingInfo.extraInfo instanceof UnitGroupExtraInfo) {
            unitGroupExtraModel = ((UnitGroupExtraInfo) trackingInfo.extraInfo);
            isSelfRender = unitGroupExtraModel.isSelfRender();
        }

        if (!isSelfRender) {
            ATNativeAdInfo adWrapper = parameter.getNativeAdInfo();
            if (adWrapper instanceof MixNativeAdInfo) {
                MixNativeAdInfo mixNativeAdInfo = (MixNativeAdInfo) adWrapper;
                BaseAd baseAd = mixNativeAdInfo.getBaseAd();
                ATNativeAdCustomRender atNativeAdCustomRender = mixNativeAdInfo.getCustomRender();
                if (atNativeAdCustomRender != null) {
                    // This is the same call buildView makes, so a view stored here saves buildView
                    // from asking the custom render again.
                    View mediationView = atNativeAdCustomRender.getMediationViewFromNativeAd(adWrapper, AdInfoHelper.createAdInfo(baseAd, mixNativeAdInfo.getAdSourceInfo()));
                    if (mediationView != null) {
                        parameter.setMediationView(mediationView);
                        return true;
                    }
                }

            }
        }

        return false;
    }
}
