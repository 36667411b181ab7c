package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

/**
 * Stand-in for the kit's TeamNotificationHelper: what a team notification means for the logged-in
 * account, as the code the team chat screens act on.
 */
public class TeamNotificationHelper {

    /** The team's announcement or other fields changed. */
    public static final int TEAM_UPDATED = 404;
    /** The logged-in account was removed from the team. */
    public static final int REMOVED_FROM_TEAM = 412;

    /** One of the codes above, or 0 for a notification that does not concern the account. */
    public static Integer buildNotification2(String sessionId, String fromAccount, NotificationAttachment attachment) {
        NotificationType type = attachment == null ? null : attachment.getType();
        if (type == NotificationType.UpdateTeam) {
            return TEAM_UPDATED;
        }
        boolean aboutMe = attachment != null && attachment.getTargets().contains(NimUIKit.getAccount());
        if (type == NotificationType.KickMember && aboutMe) {
            return REMOVED_FROM_TEAM;
        }
        return 0;
    }
}
