/*
 * Process-wide registry that maps a request id to the listener receiving that request's show,
 * click, video, reward and close callbacks. BaseATActivity looks the listener up by the id carried
 * in its intent, so registration must happen before the activity is created.
 */
package com.anythink.basead.event;

import com.anythink.basead.error.AdError;

import java.util.HashMap;
import java.util.Map;

public class AdEventManager {

    private static final AdEventManager INSTANCE = new AdEventManager();

    private final Map<String, AdEventListener> listeners = new HashMap<>();

    public static AdEventManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registering the same id again replaces the earlier listener.
     */
    public void registerListener(String requestId, AdEventListener listener) {
        listeners.put(requestId, listener);
    }

    public void unregisterListener(String requestId) {
        listeners.remove(requestId);
    }

    public AdEventListener getListener(String requestId) {
        return listeners.get(requestId);
    }

    public interface AdEventListener {

        void onAdShow(AdEventInfo adEventInfo);

        void onShowFailed(AdError adError);

        void onVideoStart();

        void onVideoEnd();

        void onRewarded();

        void onAdClosed();

        void onAdClick(AdEventInfo adEventInfo);

        void onDeeplinkCallback(boolean isSuccess);
    }
}
