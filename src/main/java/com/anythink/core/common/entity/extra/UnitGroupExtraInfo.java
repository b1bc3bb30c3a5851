/*
 * Immutable settings for an ad unit group: whether it is self-rendered, its screen type and its
 * shake type. In the tests it is carried in AdTrackingInfo.extraInfo to choose which view is
 * built.
 */
package com.anythink.core.common.entity.extra;

public class UnitGroupExtraInfo {

    private final boolean selfRender;
    private final int screenType;
    private final int shakeType;

    public UnitGroupExtraInfo(boolean selfRender, int screenType, int shakeType) {
        this.selfRender = selfRender;
        this.screenType = screenType;
        this.shakeType = shakeType;
    }

    public boolean isSelfRender() {
        return selfRender;
    }

    public int getScreenType() {
        return screenType;
    }

    public int getShakeType() {
        return shakeType;
    }
}
