/*
 * Serializable so that it can travel in the Intent that starts BaseATActivity.
 */
package com.anythink.core.basead.entity;

import java.io.Serializable;

public class ShowRequestInfo implements Serializable {

    public String requestId;
    public boolean hasMediationView;
}
