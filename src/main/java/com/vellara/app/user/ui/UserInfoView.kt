package com.vellara.app.user.ui

/**
 * The "me" page as its presenter (OrderSkillsCertifiedView) drives it.
 */
interface UserInfoView {
    fun checkInviteCode()

    fun showUserInfo()

    fun setGuildCount(count: Int)

    fun refreshTabs()

    fun refreshMenu()

    fun updateGardenVisibility()

    /** Whether the user has orders: shows the order and skill entries. */
    fun setInviteCodeShown(shown: Boolean)

    fun onHomeTabChange(tab: String?)

    fun showFansFocusFriendCount(fansNum: Int, focusNum: Int, friendNum: Int)

    fun updateDailyTaskVisibility()

    fun setCertificationShown(shown: Boolean)

    fun setIdentityPassedFlag()

    fun showVisitorCount()
}
