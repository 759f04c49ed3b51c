package app.util

import app.util.NavDrawerHelper.NavDrawerActions

/**
 * Forwards the two hodl actions to a profile callback. A null callback makes both of them no-ops.
 */
class NavActionsWrapperB(
    private val profileCallback: NavDrawerActions.ProfileCallback?
) : NavDrawerActions.NavActionListener {

    /**
     * Adding a hodl is reported as a profile load. A backup is reported as a profile clear.
     */
    override fun addHodl() {
        profileCallback?.onProfileLoaded()
    }

    override fun hodlBackup() {
        profileCallback?.onProfileCleared()
    }
}
