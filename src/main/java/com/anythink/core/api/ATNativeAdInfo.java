/*
 * Empty base type for native ad objects such as MixNativeAdInfo.
 */
package com.anythink.core.api;

public abstract class ATNativeAdInfo {
}
