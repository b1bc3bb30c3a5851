/*
 * Ad info built for each event, holding only the offer id.
 */
package com.anythink.core.api;

public class ATAdInfo {

    private final String offerId;

    public ATAdInfo(String offerId) {
        this.offerId = offerId;
    }
}
