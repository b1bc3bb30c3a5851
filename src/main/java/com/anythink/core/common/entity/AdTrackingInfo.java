/*
 * Tracking data whose extraInfo the tests fill with a UnitGroupExtraInfo.
 */
package com.anythink.core.common.entity;

public class AdTrackingInfo {

    public Object extraInfo;
    public int adType;
}
