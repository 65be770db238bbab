// Stand-in for the HeyTap account SDK's Constants (legacy account SDK, not on Maven): the extra under which
// the account app's login broadcast carries the signed-in user (Base64 JSON of a UserEntity).
package com.heytap.usercenter.accountsdk.helper;

public final class Constants {
    public static final String EXTRA_NAME_BROADCAST_ACTION_USERENTITY = "extra_name_broadcast_action_userentity";

    private Constants() {
    }
}
