package common.user.event;

import common.status.StatusInfo;

/**
 * The user's info changed; its status goes to the zone page.
 */
public class UserInfoEvent extends StatusInfo.Status {
}
