/*
 * Robolectric tests that drive MixNativeAdFactory through buildView and showAd and record every
 * listener callback as text in events, so each assertion checks the exact order of show, click,
 * failure and close calls. The parameter helper builds a fresh native ad on each call, and its
 * custom render counts calls and returns whatever mediationView holds at that moment.
 */
package com.anythink.basead.mixad.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import android.widget.FrameLayout;

import com.anythink.basead.event.AdEventManager;
import com.anythink.basead.ui.*;
import com.anythink.core.basead.entity.ShowRequestInfo;
import com.anythink.core.common.entity.*;
import com.anythink.core.common.entity.extra.UnitGroupExtraInfo;
import com.anythink.core.common.mix.adapter.MixAdEventAdapter;
import com.anythink.core.common.mix.adapter.api.MixAdFactory.Parameter;
import com.anythink.core.common.mix.adapter.api.MixNativeAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MixNativeAdFactoryTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final MixNativeAdFactory factory = new MixNativeAdFactory();
    private String events = "";
    private final MixAdEventAdapter listener = new MixAdEventAdapter() {
        @Override
        public void onAdShow() {
            events += "show;";
        }

        @Override
        public void onShowFailed(String code, String desc) {
            events += "failed " + code + ";";
        }

        @Override
        public void onAdClosed() {
            events += "closed;";
        }

        @Override
        public void onAdClick(String clickInfo) {
            // Logs both the click argument and the stored click info, so tests can tell which one
            // carried the touch coordinates.
            events += "click " + clickInfo + " at " + getClickInfo() + ";";
        }
    };
    private Activity context = host;
    private boolean dontCountDown;
    private View mediationView = new View(host);
    private int renders;

    /**
     * With no extraInfo, adType 2 builds a banner, 3 a full-screen view and 4 a splash, while 9
     * builds nothing.
     */
    private Parameter parameter(int adType, UnitGroupExtraInfo extraInfo) {
        AdOfferInfo offer = new AdOfferInfo();
        offer.offerId = "offer-1";
        AdTrackingInfo trackingInfo = new AdTrackingInfo();
        trackingInfo.adType = adType;
        trackingInfo.extraInfo = extraInfo;
        return new Parameter(context, "placement", 1, trackingInfo, new SourceParams<>(),
                factory.createNativeAd(host, "placement", offer, (ad, adInfo) -> {
                    renders++;
                    return mediationView;
                }), listener, dontCountDown);
    }

    private View build(int adType, UnitGroupExtraInfo extraInfo) {
        return (View) factory.buildView(parameter(adType, extraInfo));
    }

    /**
     * Clicks the first view whose text matches; it throws an index error if none does.
     */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void createNativeAd_customRenderViewIsShownForNonSelfRenderAd() {
        View view = build(3, new UnitGroupExtraInfo(false, 1, 0));

        // With the self-render flag false, the view returned by the custom render callback is
        // placed directly inside the built view.
        assertSame(view, mediationView.getParent());
    }

    @Test
    public void banner_reportsShowClickAndClose() {
        View view = build(2, null);
        host.setContentView(view);
        view.performClick();
        click(view, "Close");

        assertEquals("show;click null at null;closed;", events);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void screen_fullWithShakeViewThatClicksTheAd_orHalf() {
        View full = build(3, new UnitGroupExtraInfo(true, 1, 1));
        View shakeView = ((ViewGroup) full).getChildAt(1);
        shakeView.performClick();

        assertEquals(ThirdPartyFullScreenATView.class, full.getClass());
        // The width is in pixels, so the xxhdpi qualifier fixes the expected value.
        assertEquals(300, shakeView.getLayoutParams().width);
        // The shake view's default click goes through the BaseAd to MixAdListener, whose log is
        // checked here.
        assertEquals("clicked: offer-1", ShadowLog.getLogsForTag("MixAdListener").get(0).msg);
        assertEquals(ThirdPartyHalfScreenATView.class, build(3, new UnitGroupExtraInfo(true, 0, 0)).getClass());
    }

    @Test
    public void splash_countsDownToClose_orStaysUntilSkipped() {
        host.setContentView(build(4, null));
        // At 4.5 s the countdown has reached 1 without closing; the tick at 5 s closes it.
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        assertEquals("show;", events);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("show;closed;", events);

        // Set before build so the new splash skips its countdown; after ten seconds its button
        // still reads "Skip 5", and only the click closes it.
        dontCountDown = true;
        View stays = build(4, null);
        host.setContentView(stays);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        click(stays, "Skip 5");
        assertEquals("show;closed;show;closed;", events);
    }

    @Test
    public void selfRender_usesViewStoredByShowAndReportsShowAndPrepareInfoClicks() {
        FrameLayout appView = new FrameLayout(host);
        View cta = new View(host);
        appView.addView(cta);
        // The custom render returns this container, whose child cta is the only view registered
        // for clicks.
        mediationView = appView;
        Parameter parameter = parameter(2, new UnitGroupExtraInfo(false, 1, 0));
        ((MixNativeAdInfo) parameter.getNativeAdInfo()).setAdPrepareInfo(Collections.singletonList(cta));
        ShowRequestInfo request = new ShowRequestInfo();
        request.requestId = "self-render";
        // showAd runs first and must leave the rendered view on the parameter, so buildView does
        // not render again and renders stays at 1.
        factory.showAd(host, request, parameter);

        View view = (View) factory.buildView(parameter);
        host.setContentView(view);
        // The container itself has no click binding, so only the cta click reaches the listener.
        appView.performClick();
        cta.performClick();

        assertTrue(request.hasMediationView);
        assertEquals(1, renders);
        assertEquals("show;click null at null;", events);
    }

    @Test
    public void buildView_returnsNullForUnknownTypeOrWithoutContext() {
        assertNull(build(9, null));
        context = null;
        // A null host context makes buildView return null even for a valid type.
        assertNull(build(3, null));
    }

    /**
     * Calls showAd, then builds a BaseATActivity from the intent that showAd started on the host
     * and runs it through setup until it is visible.
     */
    private ActivityController<BaseATActivity> show(String requestId, Parameter parameter) {
        ShowRequestInfo request = new ShowRequestInfo();
        request.requestId = requestId;
        factory.showAd(host, request, parameter);
        return Robolectric.buildActivity(BaseATActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    @Test
    public void showAd_showsFullScreenAndForwardsClickAndClose() {
        ActivityController<BaseATActivity> controller = show("req-1", parameter(3, null));
        ViewGroup root = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // An up event at (10, 20) reaches the activity's touch listener, which reports the
        // coordinates.
        root.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
        click(root, "Close");
        assertTrue(controller.get().isFinishing());
        controller.destroy();

        assertEquals("show;click null at 10,20;closed;", events);
        assertNull(AdEventManager.getInstance().getListener("req-1"));
    }

    @Test
    public void showAd_failsWithoutView_andDoesNothingWithoutActivityOrParameter() {
        // Type 9 builds no view, so the activity reports a failure and finishes without a close
        // event.
        assertTrue(show("req-2", parameter(9, null)).get().isFinishing());
        assertEquals("failed -1;", events);

        factory.showAd(null, null, parameter(3, null));
        factory.showAd(host, null, null);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
