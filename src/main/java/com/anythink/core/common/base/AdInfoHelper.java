/*
 * Builds the ATAdInfo for an event by copying the id of the given offer.
 */
package com.anythink.core.common.base;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.AdOfferInfo;

public class AdInfoHelper {

    public static ATAdInfo createAdInfo(BaseAd baseAd, AdOfferInfo adSourceInfo) {
        return new ATAdInfo(adSourceInfo.offerId);
    }
}
