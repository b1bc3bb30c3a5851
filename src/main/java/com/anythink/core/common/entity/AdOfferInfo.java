/*
 * Mutable offer data; the banner and screen views display its title.
 */
package com.anythink.core.common.entity;

public class AdOfferInfo {

    public String offerId;
    public String title;
}
