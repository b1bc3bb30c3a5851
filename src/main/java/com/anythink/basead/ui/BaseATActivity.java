/*
 * Hosts one ad show in its own activity: start packs a ShowRequestInfo into the intent, and
 * onCreate uses its request id to fetch the event listener from AdEventManager and the build
 * parameter from MixAdManager, so both must be stored before start is called. The built view is
 * laid out with a close button, and show, click and close are reported to that listener.
 */
package com.anythink.basead.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.anythink.basead.error.AdError;
import com.anythink.basead.event.AdEventInfo;
import com.anythink.basead.event.AdEventManager;
import com.anythink.basead.mixad.MixAdManager;
import com.anythink.basead.mixad.factory.MixNativeAdFactory;
import com.anythink.core.basead.entity.ShowRequestInfo;
import com.anythink.core.common.mix.adapter.api.MixAdView;

public class BaseATActivity extends Activity {

    private static final String EXTRA_REQUEST_INFO = "request_info";

    // Set once the ad is shown
    private AdEventManager.AdEventListener listener;

    public static void start(Activity activity, ShowRequestInfo requestInfo) {
        Intent intent = new Intent(activity, BaseATActivity.class);
        intent.putExtra(EXTRA_REQUEST_INFO, requestInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String requestId = ((ShowRequestInfo) getIntent().getSerializableExtra(EXTRA_REQUEST_INFO)).requestId;
        AdEventManager.AdEventListener eventListener = AdEventManager.getInstance().getListener(requestId);
        MixAdView adView = new MixNativeAdFactory().buildView(MixAdManager.getInstance().getParameter(requestId));
        // If either piece is missing, the activity finishes at once; the failure with code -1 is
        // sent only when there is a listener to receive it.
        if (eventListener == null || adView == null) {
            if (eventListener != null) {
                eventListener.onShowFailed(new AdError("-1", "No view for this ad"));
            }
            finish();
            return;
        }

        // Stored only after the failure check, so onDestroy reports a close only for shows that
        // actually started.
        listener = eventListener;
        View view = (View) adView;
        // Returning true consumes every touch, so the ad view's own click handlers never run; an
        // ACTION_UP at (10.7, 20.2) is reported as click info "10,20" because the int casts
        // truncate.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                AdEventInfo adEventInfo = new AdEventInfo();
                adEventInfo.clickInfo = (int) event.getX() + "," + (int) event.getY();
                listener.onAdClick(adEventInfo);
            }
            return true;
        });
        FrameLayout root = new FrameLayout(this);
        root.addView(view);
        Button closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> finish());
        root.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        listener.onAdShow(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
