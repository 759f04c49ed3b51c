/*
 * Keeps the screen state for one signal copier: the copier data, the account label it is scoped
 * to, the current tab and a text and virtual-type filter. Setting copierUser stamps a refresh time
 * that isRefreshDue measures against. tabSignals asks copierUser for the open, closed or failure
 * list, either for this account or for all accounts when no label is present. filteredSignals then
 * passes that list through signalFilter, whose fields are set by setTextFilter and setVirtualType.
 */
package ralvovo.state

import app.base2.FlagHolder
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGLiteChannelItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAPIPermissionsItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTSGVirtualType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCheckAPICredentialsRequest
import app.util.MarketFormatUtils

class SignalCopierViewModel(copierUser: CTSGCopierUserItem, private val userId: String,
                            private val accountLabel: String
): FlagHolder() {

    var ready = false
    var retryAllowed = false
    private var lastRefreshed = 0L
    /**
     * The initializer writes the backing field directly and bypasses the setter, so lastRefreshed
     * stays 0 until the first reassignment. Each later assignment restarts the 30 second refresh
     * window.
     */
    var copierUser: CTSGCopierUserItem = copierUser
        set(value) {
            field = value
            lastRefreshed = System.currentTimeMillis()
        }
    var expanded = false
    private val refreshIntervalMillis = 30 * 1000
    var subscribed: Boolean = true

    private val credentialsRequest = KTCheckAPICredentialsRequest()
    private val cachedSignals = ArrayList<KTSignalDetailItem>()

    private val permissions = KTAPIPermissionsItem()
    var selectedSignal: KTSignalDetailItem? = null
    var selectedOrder: KTOrderDetailItem? = null

    var tabType: RalvoVoPositionTabType = RalvoVoPositionTabType.TAB_OPEN_TYPE
    val signalFilter = SignalFilter()

    /**
     * Due once more than 30000 ms have passed since the last copierUser assignment, and always due
     * before the first one.
     */
    val isRefreshDue: Boolean
        get() {
            val duration = System.currentTimeMillis() - lastRefreshed
            return duration > refreshIntervalMillis
        }

    /**
     * Without an account label there is no single copier to show, so this returns null.
     */
    val copierUserItem: CTSGUserItem?
        get() {
            if (hasAccountLabel()) {
                val copierInfo = copierUser.findCopierInfo(accountLabel)
                return copierInfo?.userItem
            }
            return null
        }

    /**
     * Builds a new list on each read, in the same order as tabSignals, keeping only the signals
     * that signalFilter accepts.
     */
    val filteredSignals: ArrayList<KTSignalDetailItem>
        get() {
            val filteredSignals = ArrayList<KTSignalDetailItem>()

            for (item in tabSignals) {
                if (signalFilter.matches(item)) {
                    filteredSignals.add(item)
                }
            }

            return filteredSignals
        }

    val channelItem: CTSGLiteChannelItem?
        get() {
            val copierInfo = copierUser.findCopierInfo(accountLabel, false)
            return copierInfo?.liteChannelItem
        }

    /**
     * Each tab takes the per-account list when an account label is present and the combined list
     * otherwise.
     */
    val tabSignals: ArrayList<KTSignalDetailItem>
        get() {
            return when (tabType) {
                RalvoVoPositionTabType.TAB_OPEN_TYPE -> {
                    if (hasAccountLabel()) {
                        copierUser.getOpenSignals(accountLabel)
                    } else {
                        copierUser.getAllOpenSignals()
                    }
                }
                RalvoVoPositionTabType.TAB_CLOSED_TYPE -> {
                    if (hasAccountLabel()) {
                        copierUser.getClosedSignals(accountLabel)
                    } else {
                        copierUser.getAllClosedSignals()
                    }
                }
                RalvoVoPositionTabType.TAB_FAILURE_TYPE -> {
                    if (hasAccountLabel()) {
                        copierUser.getFailureSignals(accountLabel)
                    } else {
                        copierUser.getAllFailureSignals()
                    }
                }
            }
        }

    fun hasAccountLabel(): Boolean {
        return MarketFormatUtils.hasText(accountLabel)
    }

    /**
     * Without a label, this returns false at the first copier whose flag is not true, including
     * one with a null userItem. An empty copier list gives true. With a label, the answer comes
     * from copierUser for that account.
     */
    fun areAllCopiersActive(): Boolean {
        if (!hasAccountLabel()) {
            for (item in copierUser.copiersInfo) {
                if (item.userItem?.closedSignalsFetched == true) {
                    continue
                }
                return false
            }
            return true
        }
        return copierUser.isOpenEnabled(accountLabel)
    }

    fun hasCopierUsers(): Boolean {
        return copierUser.hasOpenSignals()
    }

    /**
     * Same scan as areAllCopiersActive, but over failureSignalsFetched, with isCloseEnabled used
     * for a labelled account.
     */
    fun areAllCopiersSuspended(): Boolean {
        if (!hasAccountLabel()) {
            for (item in copierUser.copiersInfo) {
                if (item.userItem?.failureSignalsFetched == true) {
                    continue
                }
                return false
            }
            return true
        }
        return copierUser.isCloseEnabled(accountLabel)
    }

    val isClosedTabType: Boolean
        get() = tabType == RalvoVoPositionTabType.TAB_CLOSED_TYPE

    val isFailureTabType: Boolean
        get() = tabType == RalvoVoPositionTabType.TAB_FAILURE_TYPE

    val isOpenTabType: Boolean
        get() = tabType == RalvoVoPositionTabType.TAB_OPEN_TYPE

    val isFilterActive: Boolean
        get() = signalFilter.isFiltering()

    fun toggleExpanded() {
        expanded = !expanded
    }
    /**
     * The filter state is stored in signalFilter, so the next read of filteredSignals or
     * isFilterActive reflects it.
     */
    fun setTextFilter(textFilter: String) {
        signalFilter.textFilter = textFilter
    }
    fun setVirtualType(type: KTCTSGVirtualType) {
        signalFilter.virtualType = type
    }
}
