/*
 * Empty payload passed with download confirmation callbacks.
 */
package com.anythink.core.api;

public class DownloadConfirmInfo {
}
