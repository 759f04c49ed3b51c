/*
 * Holds one master or copier account's settings, API validity flags, positions and PnL stats. An
 * instance is made with a user id and is then filled in one of two ways. initFromDbItem loads it
 * from a database record, parses the stats JSON with Gson and applies defaults when no alias is
 * set. copyFrom takes its values from another instance. refreshStats reprices the unclosed open
 * positions from a tickers map and recomputes unrealized PnL, total PnL and ROI for either
 * exchange or futures. resetAsCopier and resetStats put flags or stats back to their starting
 * state.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.util.MarketFormatUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTDBBkUserInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTAllTickersItem
import java.lang.reflect.Type

class CTBkUserInfoItem(
    userId: String, isMaster: Boolean = true
) {
    /**
     * Starts from the constructor argument and is later overwritten by setMaster, resetAsCopier,
     * initFromDbItem and copyFrom.
     */
    private var isMaster: Boolean = isMaster
    private var userId = userId
    private var alias = ""
    private var email = ""
    private var notes = ""
    private var apiKeyHash = ""
    private var spotValid = false
    private var futuresValid = false
    private var spotApiError = ""
    private var futuresApiError = ""
    private var spotEnabled = true
    private var futuresEnabled = true
    private var cancelUnfilledAtClose = true
    private var copyOnFilled = false
    private var disabled = false
    private var paused = false
    private var lastApiChecked: Long = 0
    private var creationDate: Long = 0
    private var apiCredentials: APICredentials = APICredentials()
    private var positions = CTBkPositionsInfoItem()
    private var exStats: CTMELiteUserStatsItem? = null
    private var ftStats: CTMELiteUserStatsItem? = null
    private var masterId: String = ""
    /**
     * Pattern used only by getLastApiCheckedText.
     */
    private val DATE_FORMAT: String = "dd-MM-yy HH:mm:ss"

    /**
     * An empty alias is what initFromDbItem takes as a record with no saved settings, so it then
     * applies the default flags.
     */
    fun hasAlias(): Boolean = alias.length > 0
    fun hasApiKeyHash(): Boolean = apiKeyHash.length > 0
    fun hasOpenPositions(): Boolean = positions.hasUnclosedOpenPositions()
    fun hasPendingPositions(): Boolean = positions.hasUnclosedLastPositions()
    fun hasContactInfo(): Boolean = email.length > 0 || notes.length > 0
    fun hasAliasValue(): Boolean = alias.isNotEmpty()

    fun isFuturesEnabled(): Boolean = futuresEnabled
    fun isMaster(): Boolean = isMaster
    fun isSpotEnabled(): Boolean = spotEnabled
    fun isFuturesValid(): Boolean = futuresValid
    fun isSpotValid(): Boolean = spotValid
    fun isCopyOnFilled(): Boolean = copyOnFilled
    fun isPaused(): Boolean = paused
    fun getLastApiChecked(): Long = lastApiChecked
    fun getUserId(): String = userId

    /**
     * Entry key of this user under copierUsers in the master's Firestore document.
     */
    val key: String
        get() = userId
    fun getAlias(): String = alias
    fun getEmail(): String = email
    fun getNotes(): String = notes
    fun getApiCredentials(): APICredentials = apiCredentials
    /**
     * A zero or negative timestamp means the API was never checked, and "-" is shown instead of a
     * date.
     */
    fun getLastApiCheckedText(): String =
        if (lastApiChecked > 0) MarketFormatUtils.getFormattedDate(lastApiChecked, DATE_FORMAT) else "-"
    fun getCreationDate(): Long = creationDate
    fun getTradePositions() = positions.getUnclosedOpenPositions()
    fun getPositionList() = positions.getUnclosedLastPositions()
    fun getFtStats() = ftStats
    fun getApiKeyHash() = apiKeyHash
    fun getCancelUnfilledAtClose() = cancelUnfilledAtClose
    fun getMasterId() = masterId
    fun getFuturesEnabled() = futuresEnabled

    fun setAlias(alias: String) {
        this.alias = alias
    }

    fun setMasterId(masterId: String) {
        this.masterId = masterId
    }

    fun setApiKeyHash(apiKeyHash: String) {
        this.apiKeyHash = apiKeyHash
    }

    fun setCopyOnFilled(copy: Boolean) {
        this.copyOnFilled = copy
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setNotes(notes: String) {
        this.notes = notes
    }

    fun setSpotValid(valid: Boolean) {
        spotValid = valid
    }

    fun setFuturesValid(valid: Boolean) {
        futuresValid = valid
    }

    fun setSpotEnabled(enabled: Boolean) {
        spotEnabled = enabled
    }

    fun setFuturesEnabled(enabled: Boolean) {
        futuresEnabled = enabled
    }

    fun setCancelUnfilledAtClose(cancel: Boolean) {
        cancelUnfilledAtClose = cancel
    }

    fun setLastApiChecked(lastApiChecked: Long) {
        this.lastApiChecked = lastApiChecked
    }

    fun setCreationDate(creationDate: Long) {
        this.creationDate = creationDate
    }

    fun setApiCredentials(apiCredentials: APICredentials) {
        this.apiCredentials = apiCredentials
    }

    fun setMaster(master: Boolean) {
        isMaster = master
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /**
     * Spot copying is turned off and futures copying on, the same split that initFromDbItem uses
     * for an aliasless copier; identity, contact data and stats are kept, and this is returned so
     * calls can be chained.
     */
    fun resetAsCopier(): CTBkUserInfoItem {
        spotValid = false
        spotEnabled = false
        futuresValid = false
        futuresEnabled = true
        cancelUnfilledAtClose = true
        copyOnFilled = false
        isMaster = false

        return this
    }

    // Futures stats while futures copying is enabled, exchange stats otherwise
    fun getActiveStats(): CTMELiteUserStatsItem? {
        return if (isFuturesEnabled()) ftStats else exStats
    }

    /**
     * Only "EXCHANGE" and "FUTURES" are handled; any other mode leaves all stats unchanged.
     * Example: realizedPnl 10 with open positions whose gross profit sums to 5 gives totalPnl 15;
     * with invested 100 and open volume 50, roi is safeDivide(15, 150), that is 0.1.
     */
    fun refreshStats(allTickers: KTAllTickersItem, tradingMode: String) {
        var uPnl = 0.0
        var margin = 0.0
        var entryU = 0.0
        if (tradingMode == "EXCHANGE") {
            positions.exOpenPositions.forEach {
                // Invalid or closed positions add nothing; each remaining position is repriced
                // from its own symbol ticker and from the ticker of its fiat quote symbol before
                // its values are read.
                if (it.getInfoItem().isValid() && !it.isClosed()) {
                    it.updateFromTickers(
                        allTickers.getTicker(
                            MarketFormatUtils.getTickerKey(it.getInfoItem().getSymbol(), "EXCHANGE")
                        ),
                        allTickers.getTicker(
                            MarketFormatUtils.getTickerKey(it.getInfoItem().getFiatQuoteSymbol(), "EXCHANGE")
                        )
                    )

                    uPnl += MarketFormatUtils.toDoubleOrZero(it.getGrossProfitFiat())
                    // Open fiat volume is added to invested in the ROI denominator, so money still
                    // in positions counts as capital.
                    entryU += MarketFormatUtils.toDoubleOrZero(it.getTotalVolumeFiat())
                }
            }

            // Stats are written only if the exchange stats exist.
            exStats?.let { stats ->
                stats.unrealizedPnl = uPnl
                stats.totalPnl = stats.realizedPnl + stats.unrealizedPnl
                stats.roi = MarketFormatUtils.safeDivide(stats.totalPnl, stats.invested + entryU)
            }
        } else if (tradingMode == "FUTURES") {
            // Same loop as the exchange branch over the futures list, but the summed volume is
            // named margin.
            val pendingDouble = positions.ftOpenPositions
            pendingDouble.forEach {
                if (it.getInfoItem().isValid() && !it.isClosed()) {
                    it.updateFromTickers(
                        allTickers.getTicker(
                            MarketFormatUtils.getTickerKey(it.getInfoItem().getSymbol(), "FUTURES")
                        ),
                        allTickers.getTicker(
                            MarketFormatUtils.getTickerKey(it.getInfoItem().getFiatQuoteSymbol(), "FUTURES")
                        )
                    )

                    uPnl += MarketFormatUtils.toDoubleOrZero(it.getGrossProfitFiat())
                    margin += MarketFormatUtils.toDoubleOrZero(it.getTotalVolumeFiat())
                }
            }

            // Nothing is written while ftStats is null, which is its value until initFromDbItem or
            // resetStats sets it.
            ftStats?.let { stats ->
                stats.unrealizedPnl = uPnl
                stats.totalPnl = stats.realizedPnl + stats.unrealizedPnl
                stats.roi = MarketFormatUtils.safeDivide(stats.totalPnl, stats.invested + margin)
            }
        }
    }

    /**
     * Fresh stats objects mean the null checks in refreshStats pass afterwards.
     */
    fun resetStats() {
        positions = CTBkPositionsInfoItem()
        exStats = CTMELiteUserStatsItem()
        ftStats = CTMELiteUserStatsItem()
    }

    /**
     * Marks every matching position in all four lists, open and last, exchange and futures; ids
     * that match nothing are skipped, and an id that appears twice has the same effect as once.
     */
    fun ignorePositions(list: ArrayList<String>) {
        positions.exLastPositions.forEach {
            if (list.contains(it.getPositionId())) it.setIgnored(true)
        }

        positions.ftLastPositions.forEach {
            if (list.contains(it.getPositionId())) it.setIgnored(true)
        }

        positions.exOpenPositions.forEach {
            if (list.contains(it.getPositionId())) it.setIgnored(true)
        }

        positions.ftOpenPositions.forEach {
            if (list.contains(it.getPositionId())) it.setIgnored(true)
        }
    }

    /**
     * With a null dbItem, only isMaster and the alias-based defaults are applied. A null
     * getInfoItem keeps the current positions. masterId and apiCredentials are never set here.
     */
    fun initFromDbItem(
        dbItem: CTDBBkUserInfoItem?,
        isMaster: Boolean,
        getInfoItem: ((String, String, String) -> ExchangeInfoItem)?
    ): CTBkUserInfoItem {
        dbItem?.let {
            alias = dbItem.alias
            email = dbItem.email
            notes = dbItem.notes
            // The key hash is kept in the record's k5Sh field.
            apiKeyHash = dbItem.k5Sh
            spotValid = dbItem.spotValid
            futuresValid = dbItem.futuresValid
            spotApiError = dbItem.spotApiError
            futuresApiError = dbItem.futuresApiError
            spotEnabled = dbItem.spotEnabled
            futuresEnabled = dbItem.futuresEnabled
            cancelUnfilledAtClose = dbItem.cancelUnfilledAtClose
            copyOnFilled = dbItem.copyOnFilled
            paused = dbItem.paused
            disabled = dbItem.disabled
            lastApiChecked = dbItem.lastApiChecked
            creationDate = dbItem.creationDate

            getInfoItem?.let {
                positions = dbItem.positions.toCTBkPositionsItem(getInfoItem)
            }

            // An empty JSON string gives a new stats object rather than null, so refreshStats can
            // write to it.
            val statsType: Type = object : TypeToken<CTMELiteUserStatsItem?>() {}.type
            if (dbItem.exStats.length > 0) exStats =
                Gson().fromJson<Any>(
                    dbItem.exStats,
                    statsType
                ) as CTMELiteUserStatsItem?

            else exStats = CTMELiteUserStatsItem()

            if (dbItem.ftStats.length > 0) ftStats =
                Gson().fromJson<Any>(
                    dbItem.ftStats,
                    statsType
                ) as CTMELiteUserStatsItem?

            else ftStats = CTMELiteUserStatsItem()
        }
        // Set whether or not dbItem was given, so the defaults below follow the caller's role.
        this.isMaster = isMaster

        // For an aliasless record, the enabled flags loaded above are overwritten: masters copy
        // both spot and futures, copiers only futures.
        if (!this.hasAlias()) {
            if (isMaster) {
                spotEnabled = true
                futuresEnabled = true
            } else {
                spotEnabled = false
                futuresEnabled = true
            }

            cancelUnfilledAtClose = true
            copyOnFilled = false
        }

        return this
    }

    /**
     * Fields are copied one by one. apiCredentials goes into a new APICredentials, but positions
     * and both stats objects are shared with the source, so refreshStats on either item changes
     * the same stats. masterId is not copied, and a null info leaves this item unchanged.
     */
    fun copyFrom(info: CTBkUserInfoItem?): CTBkUserInfoItem {
        info?.let {
            userId = info.userId
            alias = info.alias
            email = info.email
            notes = info.notes
            apiKeyHash = info.apiKeyHash
            spotValid = info.spotValid
            futuresValid = info.futuresValid
            spotApiError = info.spotApiError
            futuresApiError = info.futuresApiError
            spotEnabled = info.spotEnabled
            futuresEnabled = info.futuresEnabled
            cancelUnfilledAtClose = info.cancelUnfilledAtClose
            copyOnFilled = info.copyOnFilled
            disabled = info.disabled
            paused = info.paused
            lastApiChecked = info.lastApiChecked
            creationDate = info.creationDate
            apiCredentials = APICredentials().copyFrom(info.apiCredentials)
            isMaster = info.isMaster
            positions = info.positions

            exStats = info.exStats
            ftStats = info.ftStats
        }

        return this
    }
}
