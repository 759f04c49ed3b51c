package app.util

import app.util.NavDrawerHelper.NavDrawerActions

/**
 * Forwards the two hodl actions to a profile callback. A null callback makes both of them no-ops.
 */
class NavActionsWrapperB(
    private val profileCallback: NavDrawerActions.ProfileCallback?
) : NavDrawerHelper.Companion.NavActionListener {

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
