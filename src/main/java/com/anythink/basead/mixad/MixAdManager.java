/*
 * Process-wide store of the MixAdFactory.Parameter for each request id, from which BaseATActivity
 * builds its ad view; a later put for the same id replaces the earlier one, and an unknown id
 * yields null.
 */
package com.anythink.basead.mixad;

import com.anythink.core.common.mix.adapter.api.MixAdFactory;

import java.util.HashMap;
import java.util.Map;

public class MixAdManager {

    private static final MixAdManager INSTANCE = new MixAdManager();

    private final Map<String, MixAdFactory.Parameter> parameters = new HashMap<>();

    public static MixAdManager getInstance() {
        return INSTANCE;
    }

    public void putParameter(String requestId, MixAdFactory.Parameter parameter) {
        parameters.put(requestId, parameter);
    }

    public MixAdFactory.Parameter getParameter(String requestId) {
        return parameters.get(requestId);
    }
}
