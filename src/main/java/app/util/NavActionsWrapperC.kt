package app.util

import app.util.NavDrawerHelper.NavDrawerActions

/**
 * Forwards three drawer actions to a session callback (a null callback makes each of them a no-op),
 * every other action to accountListener.
 */
class NavActionsWrapperC(
    private val sessionCallback: NavDrawerActions.SessionCallback?,
    accountListener: NavDrawerHelper.Companion.NavActionListener
) : NavDrawerHelper.Companion.NavActionListener by accountListener {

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
