/*
 * Callback through which a banner or splash view asks its owner to close it.
 */
package com.anythink.basead.ui;

public interface ThirdPartyViewListener {

    void onClose();
}
