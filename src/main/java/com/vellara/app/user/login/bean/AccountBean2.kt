package com.vellara.app.user.login.bean

/**
 * One account in the login account lists: the recent logins kept as JSON under
 * "LoginPlayerInfo", and the accounts bound to one phone.
 */
class AccountBean2(
    val id: Long,
    val headImg: String?,
    val name: String?,
    val extra: String?,
    val familyName: String?,
    val loginType: Int,
    var selected: Boolean
) {
    var gender: Int = 0
    var familyLevel: Long = 0

    /** A recent login: the player's gender and family level in place of extra and login type. */
    constructor(id: Long, headImg: String?, gender: Int, name: String?, familyName: String?,
                familyLevel: Long, selected: Boolean) : this(id, headImg, name, "", familyName, 0, selected) {
        this.gender = gender
        this.familyLevel = familyLevel
    }
}
