/*
 * Marker type for the views that buildView returns; BaseATActivity casts them to Android Views.
 */
package com.anythink.core.common.mix.adapter.api;

public interface MixAdView {
}
