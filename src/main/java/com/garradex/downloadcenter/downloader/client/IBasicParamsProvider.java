/*
 * Supplies the user id, data-collection switch and developer-version flag to download clients.
 */
package com.garradex.downloadcenter.downloader.client;

public interface IBasicParamsProvider {
    long getUid();

    boolean isDataCollecterSwitchOn();

    boolean isDevVer();
}
