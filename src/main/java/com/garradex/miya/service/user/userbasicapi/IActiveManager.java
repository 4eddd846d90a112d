/*
 * Contract for requesting a page of invite records by page number.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface IActiveManager {
    void queryInviteRecord(int page);
}
