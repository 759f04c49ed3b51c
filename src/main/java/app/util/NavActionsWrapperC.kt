package app.util

import app.util.NavDrawerHelper.NavDrawerActions

/**
 * Forwards three drawer actions to a session callback. A null callback makes each of them a no-op.
 */
class NavActionsWrapperC(
    private val sessionCallback: NavDrawerActions.SessionCallback?
) : NavDrawerHelper.Companion.NavActionListener {

    /**
     * Opening a new bot is reported as the start of a session.
     */
    override fun onNewRenteNix() {
        sessionCallback?.onSessionStart()
    }

    override fun onQuickBotSettings() {
        sessionCallback?.onSessionEnd()
    }

    override fun onSignalProvidersDisclaimer() {
        sessionCallback?.onSessionRefresh()
    }
}
