package app.util

import app.util.NavDrawerHelper.NavDrawerActions

/**
 * Forwards three drawer actions to a session callback. A null callback makes each of them a no-op.
 */
class NavActionsWrapperC(
    private val sessionCallback: NavDrawerActions.SessionCallback?
) : NavDrawerActions.NavActionListener {

    /**
     * Opening a new tab is reported as the start of a session.
     */
    override fun openNewTab() {
        sessionCallback?.onSessionStart()
    }

    override fun openQuickBotSettings() {
        sessionCallback?.onQuickBotSettings()
    }

    override fun showSignalDisclaimer() {
        sessionCallback?.onSignalDisclaimer()
    }
}
