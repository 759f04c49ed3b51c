/*
 * Decodes a position stored as an ampersand-separated list of short key=value pairs into a
 * CTMEPositionItem. Everything sits in the companion: the short keys, getters returning them, and
 * small parsers that map stored ids to a position side, a boolean or a trading-mode name, each
 * with a fixed fallback. parsePosition reads the text twice. The first pass picks out symbol and
 * trading mode so the caller's lookup can supply exchange info, and the second copies every other
 * known field onto the position built from that info.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model.db

import androidx.annotation.Keep
import app.util.MarketFormatUtils
import app.util.TradingConstants
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide

@Keep
class SCDBGenericPositionItem {
    companion object {
        /**
         * Each key is a short code matched exactly, case included, against the text before "=" in
         * a stored pair; parsePosition reaches them through the getters below.
         */
        private val DB_SYMBOL_KEY = "sy"
        private val DB_TRADING_MODE_KEY = "tm"
        private val DB_AMOUNT_KEY = "am"
        private val DB_AVERAGE_BUY_PRICE_KEY = "avBP"
        private val DB_AVERAGE_SELL_PRICE_KEY = "avSP"
        private val DB_GROSS_ROE_KEY = "gROE"
        private val DB_NET_ROE_KEY = "nROE"
        private val DB_GROSS_PROFIT_FIAT_KEY = "gPF"
        private val DB_NET_PROFIT_FIAT_KEY = "nPF"
        private val DB_OPEN_VOLUME_FIAT = "oVF"
        private val DB_TOTAL_VOLUME_FIAT = "tVF"
        private val DB_FEES_FIAT = "fFt"

        /**
         * Hedge flag and position side keys, whose values go through parseBoolean and
         * parsePositionSide.
         */
        private val DB_IS_HEDGE = "isHg"
        private val DB_POSITION_SIDE = "pSd"

        /**
         * Whether the stored amount counts contracts, and the contract size, which is read as a
         * double.
         */
        private val DB_AMOUNT_IS_CONTRACTS_KEY = "amIC"
        private val DB_CONTRACT_SIZE_KEY       = "ctSz"

        fun getSymbolKey(): String {
            return DB_SYMBOL_KEY
        }

        fun getTradingModeKey(): String {
            return DB_TRADING_MODE_KEY
        }

        fun getAmountKey(): String {
            return DB_AMOUNT_KEY
        }

        fun getAverageBuyPriceKey(): String {
            return DB_AVERAGE_BUY_PRICE_KEY
        }

        fun getAverageSellPriceKey(): String {
            return DB_AVERAGE_SELL_PRICE_KEY
        }

        fun getGrossRoeKey(): String {
            return DB_GROSS_ROE_KEY
        }

        fun getNetRoeKey(): String {
            return DB_NET_ROE_KEY
        }

        fun getGrossProfitFiatKey(): String {
            return DB_GROSS_PROFIT_FIAT_KEY
        }

        fun getNetProfitFiatKey(): String {
            return DB_NET_PROFIT_FIAT_KEY
        }

        fun getOpenVolumeFiatKey(): String {
            return DB_OPEN_VOLUME_FIAT
        }

        fun getTotalVolumeFiatKey(): String {
            return DB_TOTAL_VOLUME_FIAT
        }

        fun getFeesFiatKey(): String {
            return DB_FEES_FIAT
        }

        fun getIsHedgeKey(): String {
            return DB_IS_HEDGE
        }

        fun getPositionSideKey(): String {
            return DB_POSITION_SIDE
        }

        fun getAmountIsContractsKey(): String { return DB_AMOUNT_IS_CONTRACTS_KEY }
        fun getContractSizeKey(): String { return DB_CONTRACT_SIZE_KEY }

        /**
         * Compares against the side ids of SCDBGenericItem, not the enum below; any value that
         * matches neither, an empty one included, yields LONG.
         */
        fun parsePositionSide(value: String): KTPositionSide {
            if (value == SCDBGenericItem.Companion.DB_POSITION_SIDE_TYPE.LONG_ID.strId) {
                return KTPositionSide(TradingConstants.PositionSide.LONG)
            }
            else if (value == SCDBGenericItem.Companion.DB_POSITION_SIDE_TYPE.SHORT_ID.strId) {
                return KTPositionSide(TradingConstants.PositionSide.SHORT)
            }
            return KTPositionSide(TradingConstants.PositionSide.LONG)
        }

        /**
         * Exact, case-sensitive match: only "true" and "1" give true, so "TRUE", "yes" or "" all
         * give false.
         */
        fun parseBoolean(value: String): Boolean {
            return value == "true" || value == "1"
        }

        /**
         * Maps a trading-mode id from SCDBGenericItem's enum to its name; unknown ids fall back to
         * "EXCHANGE", and the name returned is what parsePosition passes to the exchange-info
         * lookup.
         */
        fun parseTradingMode(value: String): String {
            if (value == SCDBGenericItem.Companion.DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId) {
                return "EXCHANGE"
            }
            else if (value == SCDBGenericItem.Companion.DB_TRADING_MODE_TYPE.MARGIN_ID.strId) {
                return "MARGIN"
            }
            else if (value == SCDBGenericItem.Companion.DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId) {
                return "MARGIN_ISO"
            }
            else if (value == SCDBGenericItem.Companion.DB_TRADING_MODE_TYPE.FUTURES_ID.strId) {
                return "FUTURES"
            }
            else if (value == SCDBGenericItem.Companion.DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId) {
                return "FUT_COIN_M"
            }
            return "EXCHANGE"
        }

        /**
         * Short ids for trading modes and sides; the parsers above compare against
         * SCDBGenericItem's same-named enums rather than these.
         */
        enum class DB_TRADING_MODE_TYPE(@JvmField val strId: String) {
            EXCHANGE_ID("ex"),
            MARGIN_ID("mg"),
            MARGIN_ISO_ID("mgi"),
            FUTURES_ID("ft"),
            FUTURES_COIN_M_ID("fcm")
        }

        enum class DB_POSITION_SIDE_TYPE(@JvmField val strId: String) {
            LONG_ID("l"),
            SHORT_ID("s")
        }

        /**
         * Keys for order count, open and close dates and close reason; parsePosition hands all but
         * the order count to the position as raw strings.
         */
        private val DB_NUM_ORDERS = "nOr"
        private val DB_OPEN_DATE = "od"
        private val DB_CLOSE_DATE = "cd"
        private val DB_CLOSE_REASON = "clRs"
        private val DB_CLOSE_REASON_CODE = "clRC"

        fun getNumOrdersKey(): String {
            return DB_NUM_ORDERS
        }

        fun getOpenDateKey(): String {
            return DB_OPEN_DATE
        }

        fun getCloseDateKey(): String {
            return DB_CLOSE_DATE
        }

        fun getCloseReasonKey(): String {
            return DB_CLOSE_REASON
        }

        fun getCloseReasonCodeKey(): String {
            return DB_CLOSE_REASON_CODE
        }

        // Decodes "key=value&key=value..." in two passes: the first finds symbol and
        // trading mode to look up the exchange info, the second fills the position.
        fun parsePosition(
            id: String,
            positionCodified: String,
            getInfoItem: (String, String, String) -> ExchangeInfoItem?,
            exSrc: String = "",
            isMaster: Boolean = false
        ): CTMEPositionItem {
            // Both start empty, so if the text lacks "sy" or "tm" the lookup receives empty
            // strings; when a key repeats, its last occurrence wins.
            var symbol: String = ""
            var tradingMode: String = ""
            // Splitting "sy=BTCUSDT&am=0.5" gives ["sy=BTCUSDT", "am=0.5"]; an empty input gives
            // one empty entry, which the size check below drops.
            val dbKeyValues: Array<String> = positionCodified.split("&").toTypedArray()

            for (dbKeyValue: String in dbKeyValues) {
                val dbKeyValueSplit: Array<String> = dbKeyValue.split("=").toTypedArray()
                // Entries that do not split into exactly two parts are skipped, such as "am" with
                // no "=", or "cd=a=b", whose value itself contains "=".
                if (dbKeyValueSplit.size == 2) {
                    val key: String = dbKeyValueSplit[0]
                    val value: String = dbKeyValueSplit[1]
                    if (key == getSymbolKey()) {
                        symbol = value
                    } else if (key == getTradingModeKey()) {
                        tradingMode = SCDBGenericPositionItem.parseTradingMode(value)
                    }
                }
            }

            var infoItem: ExchangeInfoItem? = getInfoItem.invoke(symbol, tradingMode, exSrc)
            // With no match from the lookup, a blank ExchangeInfoItem carrying only the symbol and
            // marked unlisted and placeholder is used, so a position is still returned rather than
            // null.
            if (infoItem == null) {
                infoItem = ExchangeInfoItem()
                infoItem.setSymbol(symbol)
                infoItem.setUnlisted(true)
                infoItem.setPlaceholder(true)
            }
            val position: CTMEPositionItem = CTMEPositionItem(infoItem)
            position.setPositionId(id)
            // Amount defaults to "0" so a record without an "am" pair still has one; a later "am"
            // pair replaces it.
            position.setAmount("0")

            for (dbKeyValue: String in dbKeyValues) {
                val dbKeyValueSplit: Array<String> = dbKeyValue.split("=").toTypedArray()
                if (dbKeyValueSplit.size == 2) {
                    val key: String = dbKeyValueSplit[0]
                    val value: String = dbKeyValueSplit[1]
                    // Symbol and trading mode were already taken in the first pass and set nothing
                    // on the position here.
                    if (key == getSymbolKey()) {
                    } else if (key == getTradingModeKey()) {
                        val tradingMode: String = parseTradingMode(value)
                    } else if (key == getAmountKey()) {
                        // Amounts, prices, ROE and fiat values are handed over as their stored
                        // strings, unconverted.
                        position.setAmount(value)
                    } else if (key == getAverageBuyPriceKey()) {
                        position.setAverageBuyPrice(value)
                    } else if (key == getAverageSellPriceKey()) {
                        position.setAverageSellPrice(value)
                    } else if (key == getGrossRoeKey()) {
                        position.setGrossROE(value)
                    } else if (key == getNetRoeKey()) {
                        position.setNetROE(value)
                    } else if (key == getGrossProfitFiatKey()) {
                        position.setGrossProfitFiat(value)
                    } else if (key == getNetProfitFiatKey()) {
                        position.setNetProfitFiat(value)
                    } else if (key == getOpenVolumeFiatKey()) {
                        position.setOpenVolumeFiat(value)
                    } else if (key == getTotalVolumeFiatKey()) {
                        position.setTotalVolumeFiat(value)
                    } else if (key == getFeesFiatKey()) {
                        position.setFeesFiat(value)
                    } else if (key == getIsHedgeKey()) {
                        position.setHedge(SCDBGenericPositionItem.parseBoolean(value))
                    } else if (key == getPositionSideKey()) {
                        position.setPositionSide(SCDBGenericPositionItem.parsePositionSide(value))
                    } else if (key == getAmountIsContractsKey()) {
                        position.setAmountIsContracts(SCDBGenericPositionItem.parseBoolean(value))
                    } else if (key == getContractSizeKey()) {
                        // Contract size is converted through MarketFormatUtils.parseDoubleOrZero
                        // instead of being passed as text.
                        position.setContractSize(MarketFormatUtils.parseDoubleOrZero(value))
                    } else if (key == getNumOrdersKey()) {
                        // toInt throws NumberFormatException for text such as "3.0" or "", which
                        // aborts the whole parse with no position returned.
                        position.setNumOrders(value.toInt())
                    } else if (key == getOpenDateKey()) {
                        position.setOpenDate(value)
                    } else if (key == getCloseDateKey()) {
                        position.setCloseDate(value)
                    } else if (key == getCloseReasonKey()) {
                        position.setCloseReason(value)
                    } else if (key == getCloseReasonCodeKey()) {
                        position.setCloseReasonCode(value)
                    }
                }
            }

            // Keys matching none of the branches are ignored, so records with extra fields still
            // parse.
            return position
        }
    }
}
