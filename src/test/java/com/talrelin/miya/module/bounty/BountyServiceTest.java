package com.talrelin.miya.module.bounty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvenix.core.service.ServiceLocator2;
import com.vellara.api.bounty.service.BountyService;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bounty service the app loads at its start fetches the bounty configs when the player logs in;
 * the bounty cards and pages look a match's kind up by config id.
 */
@RunWith(RobolectricTestRunner.class)
public class BountyServiceTest extends UserPagesTest {
    @Test
    public void theBountyConfigsComeFromTheServerAtLogin() {
        loginAs("13800150003");
        BountyService bounty = ServiceLocator2.get(BountyService.class);
        waitUntil(() -> bounty.getBountyConfManager().getConfig(2) != null);
        assertEquals(60, bounty.getBountyConfManager().getConfig(2).durationMinutes);
        assertNull(bounty.getBountyConfManager().getConfig(3));
    }
}
