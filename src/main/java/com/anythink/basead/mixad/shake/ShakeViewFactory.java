/*
 * Builds sized ShakeView buttons bound to one BaseAd, so that tapping the view reports an ad
 * click.
 */
package com.anythink.basead.mixad.shake;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.extra.UnitGroupExtraInfo;
import com.anythink.core.common.mix.ShakeView;

public class ShakeViewFactory {

    private final Context context;
    private final BaseAd baseAd;

    public ShakeViewFactory(Context context, BaseAd baseAd, UnitGroupExtraInfo unitGroupExtraInfo) {
        this.context = context;
        this.baseAd = baseAd;
    }

    public ShakeView createShakeView(int width, int height, View.OnClickListener clickListener) {
        ShakeView shakeView = new ShakeView(context);
        shakeView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // Without a caller listener, a tap calls baseAd.notifyClicked with no view, which reaches
        // any listener set on that BaseAd, such as MixAdListener's click log.
        shakeView.setOnClickListener(clickListener != null ? clickListener : v -> baseAd.notifyClicked(null));
        return shakeView;
    }
}
