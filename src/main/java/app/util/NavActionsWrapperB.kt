package app.util

import app.util.NavDrawerHelper.NavDrawerActions

/**
 * Forwards the two hodl actions to a profile callback (a null callback makes both of them no-ops),
 * every other action to accountListener.
 */
class NavActionsWrapperB(
    private val profileCallback: NavDrawerActions.ProfileCallback?,
    accountListener: NavDrawerHelper.Companion.NavActionListener
) : NavDrawerHelper.Companion.NavActionListener by accountListener {

    /**
     * Adding a hodl is reported as a profile load. A backup is reported as a profile clear.
     */
    override fun onHodlAdd() {
        profileCallback?.onProfileLoaded()
    }

    override fun onHodlBackup() {
        profileCallback?.onProfileCleared()
    }
}
