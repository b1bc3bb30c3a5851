/*
 * Mutable holder for details attached to show and click events.
 */
package com.anythink.basead.event;

public class AdEventInfo {

    // Where the click was: "x,y" of the touch
    public String clickInfo;
}
