/*
 * Keeps one user's copier info items, each keyed by k5Label, and routes signal events and queries
 * to them. Signal updates go to every item whose k5Label equals the signal's label. The ById
 * variants first wrap an id and a label in a bare signal detail. Queries gather lists from each
 * item's userItem and return new sorted lists. findCopierInfo looks an item up by label and can
 * create a default one and put it first.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.util.MarketFormatUtils
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTSGDBCopierUserItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem

class CTSGCopierUserItem(private val userId: String = "") {
    /**
     * Order matters: findCopierInfo inserts at index 0, loadFrom appends, and label lookups return
     * the first match.
     */
    val copiersInfo = ArrayList<CTSGCopierInfoItem>()

    /**
     * Does nothing unless MarketFormatUtils.isValid accepts the label; if two items share a label,
     * both get the signal.
     */
    fun applySignal(signalDetail: KTSignalDetailItem) {
        val k5Label = signalDetail.k5Label
        if (MarketFormatUtils.isValid(k5Label)) {
            copiersInfo.filter { it.k5Label == k5Label }
                .forEach { it.addSignal(signalDetail) }
        }
    }

    /**
     * The detail carries only the id and label on an empty ExchangeInfoItem, which is enough for
     * label matching.
     */
    fun applySignalById(signalId: String, k5Label: String) {
        val item =
            KTSignalDetailItem(ExchangeInfoItem())
        item.signalId = signalId
        item.k5Label = k5Label
        applySignal(item)
    }

    fun closeSignal(signalDetail: KTSignalDetailItem) {
        val k5Label = signalDetail.k5Label
        if (MarketFormatUtils.isValid(k5Label)) {
            copiersInfo.filter { it.k5Label == k5Label }
                .forEach { it.removeSignal(signalDetail) }
        }
    }

    /**
     * Removes only the first match; the break right after remove leaves the loop before the
     * iterator touches the changed list, so no ConcurrentModificationException is thrown.
     */
    fun removeCopierInfo(k5Label: String) {
        for (infoItem in copiersInfo) {
            if (infoItem.k5Label == k5Label) {
                copiersInfo.remove(infoItem)
                break
            }
        }
    }

    /**
     * Calls each matching item's closeSignal, whereas closeSignal in this class calls
     * removeSignal.
     */
    fun failSignal(signalDetail: KTSignalDetailItem) {
        val k5Label = signalDetail.k5Label
        if (MarketFormatUtils.isValid(k5Label)) {
            copiersInfo.filter { it.k5Label == k5Label }
                .forEach { it.closeSignal(signalDetail) }
        }
    }

    fun failSignalById(signalId: String, k5Label: String) {
        val item =
            KTSignalDetailItem(ExchangeInfoItem())
        item.signalId = signalId
        item.k5Label = k5Label
        failSignal(item)
    }

    /**
     * Items with a null userItem or list are skipped. The order is newest finishDate first, and
     * ties go to the newer creationDate.
     */
    fun getAllClosedSignals(): ArrayList<KTSignalDetailItem> {
        val signals = ArrayList<KTSignalDetailItem>()
        for (i in copiersInfo) {
            i.userItem?.closedSignals?.let { signals.addAll(it) }
        }
        if (signals.isNotEmpty()) {
            signals.sortWith(compareByDescending<KTSignalDetailItem> { it.finishDate }
                .thenByDescending { it.creationDate })
        }
        return signals
    }

    fun getAllFailureSignals(): ArrayList<KTSignalDetailItem> {
        val signals = ArrayList<KTSignalDetailItem>()
        for (i in copiersInfo) {
            i.userItem?.failureSignals?.let { signals.addAll(it) }
        }
        if (signals.isNotEmpty()) {
            signals.sortWith(compareByDescending<KTSignalDetailItem> { it.finishDate }
                .thenByDescending { it.creationDate })
        }
        return signals
    }

    /**
     * Open signals are ordered by creationDate alone, newest first.
     */
    fun getAllOpenSignals(): ArrayList<KTSignalDetailItem> {
        val signals = ArrayList<KTSignalDetailItem>()
        for (i in copiersInfo) {
            i.userItem?.openSignals?.let { signals.addAll(it) }
        }
        if (signals.isNotEmpty()) {
            signals.sortWith(compareByDescending { it.creationDate })
        }
        return signals
    }

    /**
     * Looks up without creating, so an unknown label gives an empty list and adds no copier.
     */
    fun getClosedSignals(k5Label: String): ArrayList<KTSignalDetailItem> {
        val signals = ArrayList<KTSignalDetailItem>()
        findCopierInfo(k5Label, false)?.userItem?.closedSignals?.let {
            signals.addAll(it)
        }
        if (signals.isNotEmpty()) {
            signals.sortWith(compareByDescending<KTSignalDetailItem> { it.finishDate }
                .thenByDescending { it.creationDate })
        }
        return signals
    }

    fun getCopierCount(): Int = copiersInfo.size

    /**
     * Compares masterK5Label with channelId and requires the same virtual flag; returns the first
     * match or null.
     */
    fun findByChannel(channelId: String, isVirtual: Boolean): CTSGCopierInfoItem? {
        for (infoItem in copiersInfo) {
            if (infoItem.masterK5Label == channelId && infoItem.isVirtual == isVirtual) {
                return infoItem
            }
        }
        return null
    }

    fun getFailureSignals(k5Label: String): ArrayList<KTSignalDetailItem> {
        val signals = ArrayList<KTSignalDetailItem>()
        findCopierInfo(k5Label, false)?.userItem?.failureSignals?.let {
            signals.addAll(it)
        }
        if (signals.isNotEmpty()) {
            signals.sortWith(compareByDescending<KTSignalDetailItem> { it.finishDate }
                .thenByDescending { it.creationDate })
        }
        return signals
    }

    fun getOpenSignals(k5Label: String): ArrayList<KTSignalDetailItem> {
        val signals = ArrayList<KTSignalDetailItem>()
        findCopierInfo(k5Label, false)?.userItem?.openSignals?.let {
            signals.addAll(it)
        }
        if (signals.isNotEmpty()) {
            signals.sortWith(compareByDescending { it.creationDate })
        }
        return signals
    }

    fun hasCopiers(): Boolean = copiersInfo.isNotEmpty()

    /**
     * Adds one item per map entry, with the key as k5Label and the value applied through
     * loadFromDb; items already in the list stay.
     */
    fun loadFrom(item: CTSGDBCopierUserItem): CTSGCopierUserItem {
        for ((k, v) in item.copierUsers) {
            copiersInfo.add(CTSGCopierInfoItem(userId, k).loadFromDb(v))
        }
        return this
    }

    /**
     * True only when the copier, its userItem and closedSignalsFetched == true all hold; any null
     * gives false.
     */
    fun isOpenEnabled(k5Label: String): Boolean {
        return findCopierInfo(k5Label, false)?.userItem?.closedSignalsFetched == true
    }

    /**
     * Builds the full sorted open list and reports whether any entry has isClosing set.
     */
    fun hasOpenSignals(): Boolean {
        return getAllOpenSignals().any { it.isClosing }
    }

    /**
     * Same null handling as isOpenEnabled, but reads failureSignalsFetched.
     */
    fun isCloseEnabled(k5Label: String): Boolean {
        return findCopierInfo(k5Label, false)?.userItem?.failureSignalsFetched == true
    }

    /**
     * Together with countVirtualCopiers this always sums to getCopierCount().
     */
    fun countRealCopiers(): Int {
        var i = 0
        for (infoItem in copiersInfo) {
            if (!infoItem.isVirtual) i++
        }
        return i
    }

    fun countVirtualCopiers(): Int {
        var i = 0
        for (infoItem in copiersInfo) {
            if (infoItem.isVirtual) i++
        }
        return i
    }

    /**
     * Resets the first matching item's userItem but keeps the item in the list, unlike
     * removeCopierInfo.
     */
    fun stopCopier(k5Label: String) {
        for (infoItem in copiersInfo) {
            if (infoItem.k5Label == k5Label) {
                infoItem.resetUserItem()
                break
            }
        }
    }

    /**
     * With createIfNotExists true (the default), a missing label yields a resetToDefaults item
     * inserted at the front; with false, it yields null.
     */
    fun findCopierInfo(k5Label: String, createIfNotExists: Boolean = true): CTSGCopierInfoItem? {
        var infoItem: CTSGCopierInfoItem? = null
        for (tmpItem in copiersInfo) {
            if (tmpItem.k5Label == k5Label) {
                infoItem = tmpItem
                break
            }
        }
        if (infoItem == null && createIfNotExists) {
            infoItem = CTSGCopierInfoItem(userId, k5Label).resetToDefaults()
            copiersInfo.add(0, infoItem)
        }
        return infoItem
    }
}
