/*
 * Turns an order (KTOrderDetailItem) into a compact text encoding and parses that text back.
 * toDbMap writes each field under a short key, using short codes for enum-like values, and keeps
 * the entries sorted by key. joinParams or encodeOrderCodified then join the entries as
 * "key=value" pairs separated by "&". Partial trades are nested inside a single entry: each trade
 * is a set of "key_value" pairs joined by "|", and trades are joined by "/". decodeOrder and
 * decodeOrderWithLookup split the text back apart, map codes to types through the *FromDb
 * converters and fall back to defaults for codes they don't recognise; decodeOrderWithLookup first
 * resolves the market from the symbol and trading-mode entries through a callback. Everything
 * lives in the companion object, and there is no instance state.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model.db

import androidx.annotation.Keep
import app.util.MarketFormatUtils
import app.util.TradingConstants
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.LeverageItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSubType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTriggerType
import java.util.SortedMap

@Keep
class SCDBGenericItem {

    companion object {
        //DB KEYS
        private const val DB_SYMBOL_KEY = "sy"
        private const val DB_TRADING_MODE_KEY = "tm"
        private const val DB_TYPE_KEY = "ty"
        private const val DB_SUBTYPE_KEY = "sTy"
        private const val DB_SIDE_KEY = "sd"
        /**
         * The decoders read this key, but toDbMap never writes it, so positionSide comes back only
         * from strings that carry a pSd pair.
         */
        private const val DB_POSITION_SIDE_KEY = "pSd"
        private const val DB_STATUS_KEY = "st"
        private const val DB_PRICE_KEY = "pr"
        private const val DB_EXECUTED_PRICE_KEY = "ep"
        private const val DB_STOP_PRICE_KEY = "sp"
        private const val DB_ACTIVATE_KEY = "ap"
        private const val DB_AMOUNT_KEY = "am"
        private const val DB_TOTAL_KEY = "tl"
        private const val DB_TIME_IN_FORCE_KEY = "tf"
        private const val DB_ORDER_ID_KEY = "oId"
        private const val DB_CLIENT_ORDER_ID_KEY = "cId"
        private const val DB_CLIENT_ORDER_ID_2_KEY = "cId2"
        private const val DB_LEVERAGE_KEY = "lv"
        private const val DB_CREATION_DATE_KEY = "cd"
        private const val DB_UPDATE_DATE_KEY = "lu"
        private const val DB_FINISH_DATE_KEY = "fd"
        private const val DB_FILLED_AMOUNT_KEY = "fa"
        private const val DB_STOP_TRIGGER_TYPE_KEY = "trT"
        private const val DB_STOP_SIGN_KEY = "ss"
        private const val DB_FEE_AMOUNT_KEY = "fAm"
        private const val DB_FEE_ASSET_KEY = "fAs"
        private const val DB_TRAILING_DELTA_KEY = "td"
        private const val DB_TRAILING_DATE_KEY = "tDt"
        private const val DB_IS_WORKING_KEY = "iw"
        private const val DB_OCO_KEY = "oc"
        private const val DB_ORDER_LIST_ID = "olId"

        /**
         * The value is a list of parameter codes joined with "_". For example, the decoders read
         * "po_ro" as POST_ONLY followed by REDUCE_ONLY.
         */
        private const val DB_PARAMS_KEY = "pm"
        /**
         * The value holds every encoded partial trade, with the trades separated by "/".
         */
        private const val DB_PARTIAL_TRADES_KEY = "pTr"
        /**
         * tId and tk appear only inside a partial-trade entry, where the sd, fa, ep, cd, fAm and
         * fAs keys are reused. Any key used inside a trade must not contain "_", because
         * parsePartialTrade splits each pair on "_" and keeps only results with exactly two parts.
         */
        private const val DB_TRADE_ID_KEY = "tId"
        private const val DB_TAKER_KEY = "tk"
        /**
         * The decoders handle every key from isIs through stg, but toDbMap writes none of them.
         * They are restored only from strings that contain those pairs.
         */
        private const val DB_IS_ISOLATED_KEY = "isIs"
        private const val DB_IS_HEDGE_KEY = "isHg"
        private const val DB_IS_LIQUIDATED_KEY = "isLq"
        private const val DB_REDUCE_ONLY_KEY = "rOl"
        private const val DB_IS_CLOSE_KEY = "isCl"
        private const val DB_NUM_COPIERS_KEY = "nuCp"
        private const val DB_BALANCE_PERCENTAGE_KEY = "bP"
        private const val DB_AMOUNT_IS_CONTRACTS_KEY = "amIC"
        private const val DB_CONTRACT_SIZE_KEY = "ctSz"
        private const val DB_ERROR_MESSAGE_KEY = "erMs"
        private const val DB_CLOSE_REASON_KEY = "clRs"
        private const val DB_CLOSE_REASON_CODE_KEY = "clRC"
        private const val DB_STRATEGY_KEY = "stg"


        //DB VALUES

        enum class DB_TRADING_MODE_TYPE(val strId: String) {
            /**
             * These codes are stored inside encoded orders and compared on decode. Renaming one
             * makes strings written with the old code read back as "EXCHANGE".
             */
            EXCHANGE_ID("ex"),
            MARGIN_ID("mg"),
            MARGIN_ISO_ID("mgi"),
            FUTURES_ID("ft"),
            FUTURES_COIN_M_ID("fcm")
        }

        /**
         * The decoders match the pieces of the pm value against these codes, while toDbMap takes
         * its codes from SCDBOpenSessionItem.DB_PARAMETER_TYPE. Any code change must keep the two
         * in agreement.
         */
        enum class DB_PARAMETER_TYPE(val strId: String) {
            POST_ONLY_ID("po"),
            HIDDEN_ID("hd"),
            REDUCE_ONLY_ID("ro"),
            CLOSE_ID("cl")
        }

        /**
         * sideToDb writes these codes both under the order's sd key and under each partial trade's
         * sd key.
         */
        enum class DB_SIDE_TYPE(val strId: String) {
            BUY_ID("b"),
            SELL_ID("s")
        }

        /**
         * "s" also appears in DB_SIDE_TYPE, but the two never collide because they sit under
         * different keys (pSd and sd).
         */
        enum class DB_POSITION_SIDE_TYPE(val strId: String) {
            LONG_ID("l"),
            SHORT_ID("s")
        }

        /**
         * These codes are read back by triggerTypeFromDb; an unknown code falls back to LAST.
         */
        enum class DB_STOP_TRIGGER_TYPE(val strId: String) {
            LAST_ID("l"),
            INDEX_ID("i"),
            MARK_ID("m")
        }

        /**
         * Each code needs a branch in both orderTypeFromDb and orderTypeToDb; a stored code with
         * no decode branch reads back as LIMIT.
         */
        enum class DB_ORDER_TYPE(val strId: String) {
            LIMIT_ID("lm"),
            LIMIT_TPSL_ID("lts"),
            MARKET_ID("mk"),
            STOP_LOSS_ID("sl"),
            TAKE_PROFIT_ID("tp"),
            STOP_LOSS_LIMIT_ID("sll"),
            TAKE_PROFIT_LIMIT_ID("tpl"),
            CONDITIONAL_LIMIT_ID("cl"),
            CONDITIONAL_MARKET_ID("cm"),
            TRAILING_STOP_ID("ts"),
            OCO_ID("oc"),
            SETTLE_POSITION_ID("st")
        }

        /**
         * An unrecognised stored status reads back as OPEN, so the order is treated as still open.
         */
        enum class DB_STATUS_TYPE(val strId: String) {
            OPEN_ID("o"),
            PARTIALLY_FILLED_ID("pf"),
            FILLED_ID("f"),
            EXPIRED_ID("e"),
            CANCELED_ID("c"),
            REJECTED_ID("r")
        }

        /**
         * Unlike the other code sets, an unknown code here decodes to null instead of a default
         * value.
         */
        enum class DB_TIME_IN_FORCE_TYPE(val strId: String) {
            GTC_ID("gtc"),
            IOC_ID("ioc"),
            FOK_ID("fok")
        }

        /**
         * These accessors return the private key constants. toDbMap, the decoders and any caller
         * that builds or reads the same map all go through them, so each key string is defined in
         * one place.
         */
        fun getSymbolKey(): String {
            return DB_SYMBOL_KEY
        }

        fun getTradingModeKey(): String {
            return DB_TRADING_MODE_KEY
        }

        fun getTypeKey(): String {
            return DB_TYPE_KEY
        }

        fun getSubtypeKey(): String {
            return DB_SUBTYPE_KEY
        }

        fun getSideKey(): String {
            return DB_SIDE_KEY
        }

        fun getPositionSideKey(): String {
            return DB_POSITION_SIDE_KEY
        }

        fun getStatusKey(): String {
            return DB_STATUS_KEY
        }

        fun getPriceKey(): String {
            return DB_PRICE_KEY
        }

        fun getExecutedPriceKey(): String {
            return DB_EXECUTED_PRICE_KEY
        }

        fun getStopPriceKey(): String {
            return DB_STOP_PRICE_KEY
        }

        fun getActivateKey(): String {
            return DB_ACTIVATE_KEY
        }

        fun getAmountKey(): String {
            return DB_AMOUNT_KEY
        }

        fun getTotalKey(): String {
            return DB_TOTAL_KEY
        }

        fun getTimeInForceKey(): String {
            return DB_TIME_IN_FORCE_KEY
        }

        fun getOrderIdKey(): String {
            return DB_ORDER_ID_KEY
        }

        fun getClientOrderIdKey(): String {
            return DB_CLIENT_ORDER_ID_KEY
        }

        fun getClientOrderId2Key(): String {
            return DB_CLIENT_ORDER_ID_2_KEY
        }

        fun getLeverageKey(): String {
            return DB_LEVERAGE_KEY
        }

        fun getCreationDateKey(): String {
            return DB_CREATION_DATE_KEY
        }

        fun getUpdateDateKey(): String {
            return DB_UPDATE_DATE_KEY
        }

        fun getFinishDateKey(): String {
            return DB_FINISH_DATE_KEY
        }

        fun getFilledAmountKey(): String {
            return DB_FILLED_AMOUNT_KEY
        }

        fun getStopTriggerTypeKey(): String {
            return DB_STOP_TRIGGER_TYPE_KEY
        }

        fun getStopSignKey(): String {
            return DB_STOP_SIGN_KEY
        }

        fun getFeeAmountKey(): String {
            return DB_FEE_AMOUNT_KEY
        }

        fun getFeeAssetKey(): String {
            return DB_FEE_ASSET_KEY
        }

        fun getTrailingDeltaKey(): String {
            return DB_TRAILING_DELTA_KEY
        }

        fun getTrailingDateKey(): String {
            return DB_TRAILING_DATE_KEY
        }

        fun getIsWorkingKey(): String {
            return DB_IS_WORKING_KEY
        }

        fun getOcoKey(): String {
            return DB_OCO_KEY
        }

        fun getOrderListIdKey(): String {
            return DB_ORDER_LIST_ID
        }

        fun getParamsKey(): String {
            return DB_PARAMS_KEY
        }

        fun getPartialTradesKey(): String {
            return DB_PARTIAL_TRADES_KEY
        }

        fun getTradeIdKey(): String {
            return DB_TRADE_ID_KEY
        }

        fun getTakerKey(): String {
            return DB_TAKER_KEY
        }

        fun getIsIsolatedKey(): String {
            return DB_IS_ISOLATED_KEY
        }

        fun getIsHedgeKey(): String {
            return DB_IS_HEDGE_KEY
        }

        fun getIsLiquidatedKey(): String {
            return DB_IS_LIQUIDATED_KEY
        }

        fun getReduceOnlyKey(): String {
            return DB_REDUCE_ONLY_KEY
        }

        fun getIsCloseKey(): String {
            return DB_IS_CLOSE_KEY
        }

        fun getNumCopiersKey(): String {
            return DB_NUM_COPIERS_KEY
        }

        fun getBalancePercentageKey(): String {
            return DB_BALANCE_PERCENTAGE_KEY
        }

        fun getAmountIsContractsKey(): String {
            return DB_AMOUNT_IS_CONTRACTS_KEY
        }

        fun getContractSizeKey(): String {
            return DB_CONTRACT_SIZE_KEY
        }

        fun getErrorMessageKey(): String {
            return DB_ERROR_MESSAGE_KEY
        }

        fun getCloseReasonKey(): String {
            return DB_CLOSE_REASON_KEY
        }

        fun getCloseReasonCodeKey(): String {
            return DB_CLOSE_REASON_CODE_KEY
        }

        fun getStrategyKey(): String {
            return DB_STRATEGY_KEY
        }

        /**
         * Only the four trailing-stop subtypes map to SCDBOpenSessionItem.DB_ORDER_SUBTYPE codes;
         * any other subtype, or null, returns null. toDbMap still stores that null under sTy, and
         * encodeOrderCodified later drops it. Neither decoder reads sTy back.
         */
        fun subTypeToDb(value: KTOrderSubType?): String? {
            return when (value?.type) {
                TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS -> SCDBOpenSessionItem.DB_ORDER_SUBTYPE.STOP_LOSS_ID.strId
                TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT -> SCDBOpenSessionItem.DB_ORDER_SUBTYPE.TAKE_PROFIT_ID.strId
                TradingConstants.TrailingStopType.TS_TYPE_STOP_LOSS_LIMIT -> SCDBOpenSessionItem.DB_ORDER_SUBTYPE.STOP_LOSS_LIMIT_ID.strId
                TradingConstants.TrailingStopType.TS_TYPE_TAKE_PROFIT_LIMIT -> SCDBOpenSessionItem.DB_ORDER_SUBTYPE.TAKE_PROFIT_LIMIT_ID.strId
                else -> null
            }
        }

        /**
         * A null or unrecognised code, for example "xx", falls back to LIMIT. Decoding therefore
         * always yields some order type, and never throws.
         */
        fun orderTypeFromDb(value: String?): KTOrderType {
            return when (value) {
                DB_ORDER_TYPE.LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.LIMIT)
                DB_ORDER_TYPE.LIMIT_TPSL_ID.strId -> KTOrderType(TradingConstants.OrderType.LIMIT_TPSL)
                DB_ORDER_TYPE.MARKET_ID.strId -> KTOrderType(TradingConstants.OrderType.MARKET)
                DB_ORDER_TYPE.STOP_LOSS_ID.strId -> KTOrderType(TradingConstants.OrderType.STOP_LOSS)
                DB_ORDER_TYPE.TAKE_PROFIT_ID.strId -> KTOrderType(TradingConstants.OrderType.TAKE_PROFIT)
                DB_ORDER_TYPE.STOP_LOSS_LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.STOP_LOSS_LIMIT)
                DB_ORDER_TYPE.TAKE_PROFIT_LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.TAKE_PROFIT_LIMIT)
                DB_ORDER_TYPE.CONDITIONAL_LIMIT_ID.strId -> KTOrderType(TradingConstants.OrderType.CONDITIONAL_LIMIT)
                DB_ORDER_TYPE.CONDITIONAL_MARKET_ID.strId -> KTOrderType(TradingConstants.OrderType.CONDITIONAL_MARKET)
                DB_ORDER_TYPE.TRAILING_STOP_ID.strId -> KTOrderType(TradingConstants.OrderType.TRAILING_STOP)
                DB_ORDER_TYPE.OCO_ID.strId -> KTOrderType(TradingConstants.OrderType.OCO)
                DB_ORDER_TYPE.SETTLE_POSITION_ID.strId -> KTOrderType(TradingConstants.OrderType.SETTLE_POSITION)
                else -> {
                    KTOrderType(TradingConstants.OrderType.LIMIT)
                }
            }
        }

        /**
         * The when has no else branch, so it must cover every TradingConstants.OrderType value.
         * Adding a constant there fails compilation until it gets a code here and a matching
         * branch in orderTypeFromDb.
         */
        fun orderTypeToDb(value: KTOrderType): String {
            return when (value.type) {
                TradingConstants.OrderType.LIMIT -> DB_ORDER_TYPE.LIMIT_ID.strId
                TradingConstants.OrderType.LIMIT_TPSL -> DB_ORDER_TYPE.LIMIT_TPSL_ID.strId
                TradingConstants.OrderType.MARKET -> DB_ORDER_TYPE.MARKET_ID.strId
                TradingConstants.OrderType.STOP_LOSS -> DB_ORDER_TYPE.STOP_LOSS_ID.strId
                TradingConstants.OrderType.TAKE_PROFIT -> DB_ORDER_TYPE.TAKE_PROFIT_ID.strId
                TradingConstants.OrderType.SETTLE_POSITION -> DB_ORDER_TYPE.SETTLE_POSITION_ID.strId
                TradingConstants.OrderType.STOP_LOSS_LIMIT -> DB_ORDER_TYPE.STOP_LOSS_LIMIT_ID.strId
                TradingConstants.OrderType.TAKE_PROFIT_LIMIT -> DB_ORDER_TYPE.TAKE_PROFIT_LIMIT_ID.strId
                TradingConstants.OrderType.CONDITIONAL_LIMIT -> DB_ORDER_TYPE.CONDITIONAL_LIMIT_ID.strId
                TradingConstants.OrderType.CONDITIONAL_MARKET -> DB_ORDER_TYPE.CONDITIONAL_MARKET_ID.strId
                TradingConstants.OrderType.TRAILING_STOP -> DB_ORDER_TYPE.TRAILING_STOP_ID.strId
                TradingConstants.OrderType.OCO -> DB_ORDER_TYPE.OCO_ID.strId
            }
        }

        /**
         * A null or unknown code becomes LONG. Only the decoders call this.
         */
        fun positionSideFromDb(value: String?): KTPositionSide {
            return when (value) {
                DB_POSITION_SIDE_TYPE.LONG_ID.strId -> KTPositionSide(TradingConstants.PositionSide.LONG)
                DB_POSITION_SIDE_TYPE.SHORT_ID.strId -> KTPositionSide(TradingConstants.PositionSide.SHORT)
                else -> {
                    KTPositionSide(TradingConstants.PositionSide.LONG)
                }
            }
        }

        /**
         * A null or unknown code becomes BUY. parsePartialTrade also uses this for each trade's
         * side.
         */
        fun sideFromDb(value: String?): KTOrderSide {
            return when (value) {
                DB_SIDE_TYPE.BUY_ID.strId -> KTOrderSide(TradingConstants.OrderSide.BUY)
                DB_SIDE_TYPE.SELL_ID.strId -> KTOrderSide(TradingConstants.OrderSide.SELL)
                else -> {
                    KTOrderSide(TradingConstants.OrderSide.BUY)
                }
            }
        }

        /**
         * The when is exhaustive with no else branch, so a new OrderSide value stops compilation
         * until it is mapped here.
         */
        fun sideToDb(value: KTOrderSide): String {
            return when (value.type) {
                TradingConstants.OrderSide.BUY -> DB_SIDE_TYPE.BUY_ID.strId
                TradingConstants.OrderSide.SELL -> DB_SIDE_TYPE.SELL_ID.strId
            }
        }

        /**
         * Every code without a branch, including null, decodes to OPEN.
         */
        fun statusFromDb(value: String?): KTOrderStatus {
            return when (value) {
                DB_STATUS_TYPE.OPEN_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.OPEN)
                DB_STATUS_TYPE.PARTIALLY_FILLED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.PARTIALLY_FILLED)
                DB_STATUS_TYPE.FILLED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.FILLED)
                DB_STATUS_TYPE.EXPIRED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.EXPIRED)
                DB_STATUS_TYPE.CANCELED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.CANCELED)
                DB_STATUS_TYPE.REJECTED_ID.strId -> KTOrderStatus(TradingConstants.OrderStatus.REJECTED)
                else -> {
                    KTOrderStatus(TradingConstants.OrderStatus.OPEN)
                }
            }
        }

        /**
         * The when has no else branch; a new OrderStatus constant needs a code here and a branch
         * in statusFromDb.
         */
        fun statusToDb(value: KTOrderStatus): String {
            return when (value.type) {
                TradingConstants.OrderStatus.OPEN -> DB_STATUS_TYPE.OPEN_ID.strId
                TradingConstants.OrderStatus.PARTIALLY_FILLED -> DB_STATUS_TYPE.PARTIALLY_FILLED_ID.strId
                TradingConstants.OrderStatus.FILLED -> DB_STATUS_TYPE.FILLED_ID.strId
                TradingConstants.OrderStatus.EXPIRED -> DB_STATUS_TYPE.EXPIRED_ID.strId
                TradingConstants.OrderStatus.CANCELED -> DB_STATUS_TYPE.CANCELED_ID.strId
                TradingConstants.OrderStatus.REJECTED -> DB_STATUS_TYPE.REJECTED_ID.strId
            }
        }

        /**
         * Only "true" and "1" count as true; null, "", "TRUE" and every other value give false.
         * toDbMap writes only "true", and leaves the key out for false.
         */
        fun booleanFromDb(value: String?): Boolean {
            return value == "true" || value == "1"
        }

        /**
         * A missing or unknown code returns null, so the decoded order has no time-in-force rather
         * than a default.
         */
        fun timeInForceFromDb(value: String?): KTTimeInForceType? {
            return when (value) {
                DB_TIME_IN_FORCE_TYPE.GTC_ID.strId -> KTTimeInForceType(TradingConstants.TimeInForce.GTC)
                DB_TIME_IN_FORCE_TYPE.IOC_ID.strId -> KTTimeInForceType(TradingConstants.TimeInForce.IOC)
                DB_TIME_IN_FORCE_TYPE.FOK_ID.strId -> KTTimeInForceType(TradingConstants.TimeInForce.FOK)
                else -> {
                    null
                }
            }
        }

        /**
         * This is exhaustive over TimeInForce with no else branch, so a new constant must be
         * mapped here.
         */
        fun timeInForceToDb(value: KTTimeInForceType): String {
            return when (value.type) {
                TradingConstants.TimeInForce.GTC -> DB_TIME_IN_FORCE_TYPE.GTC_ID.strId
                TradingConstants.TimeInForce.IOC -> DB_TIME_IN_FORCE_TYPE.IOC_ID.strId
                TradingConstants.TimeInForce.FOK -> DB_TIME_IN_FORCE_TYPE.FOK_ID.strId
            }
        }

        /**
         * Returns the mode names that decodeOrderWithLookup passes unchanged to its getInfoItem
         * callback. A null or unknown code gives "EXCHANGE".
         */
        fun tradingModeFromDb(value: String?): String {
            return when (value) {
                DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId -> "EXCHANGE"
                DB_TRADING_MODE_TYPE.MARGIN_ID.strId -> "MARGIN"
                DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId -> "MARGIN_ISO"
                DB_TRADING_MODE_TYPE.FUTURES_ID.strId -> "FUTURES"
                DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId -> "FUT_COIN_M"
                else -> {
                    "EXCHANGE"
                }
            }
        }

        /**
         * This is the inverse of tradingModeFromDb. Null and unrecognised names both encode as
         * "ex", so a name such as "SPOT" reads back as "EXCHANGE".
         */
        fun tradingModeToDb(value: String?): String {
            return when (value) {
                null -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
                "EXCHANGE" -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
                "MARGIN" -> DB_TRADING_MODE_TYPE.MARGIN_ID.strId
                "MARGIN_ISO" -> DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId
                "FUTURES" -> DB_TRADING_MODE_TYPE.FUTURES_ID.strId
                "FUT_COIN_M" -> DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId
                else -> DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId
            }
        }

        /**
         * A null or unknown code falls back to the LAST price type.
         */
        fun triggerTypeFromDb(value: String?): KTTriggerType {
            return when (value) {
                DB_STOP_TRIGGER_TYPE.LAST_ID.strId -> KTTriggerType(TradingConstants.PriceType.LAST)
                DB_STOP_TRIGGER_TYPE.INDEX_ID.strId -> KTTriggerType(TradingConstants.PriceType.INDEX)
                DB_STOP_TRIGGER_TYPE.MARK_ID.strId -> KTTriggerType(TradingConstants.PriceType.MARK)
                else -> {
                    KTTriggerType(TradingConstants.PriceType.LAST)
                }
            }
        }

        /**
         * This is exhaustive over PriceType with no else branch, so a new price type must be
         * mapped here.
         */
        fun triggerTypeToDb(value: KTTriggerType): String {
            return when (value.type) {
                TradingConstants.PriceType.LAST -> DB_STOP_TRIGGER_TYPE.LAST_ID.strId
                TradingConstants.PriceType.INDEX -> DB_STOP_TRIGGER_TYPE.INDEX_ID.strId
                TradingConstants.PriceType.MARK -> DB_STOP_TRIGGER_TYPE.MARK_ID.strId
            }
        }

        /**
         * Builds a key-sorted map of the order's fields without joining it. Text fields are added
         * only when non-empty, and flags only when true, so a missing key tells the decoder to
         * keep its default. Symbol, trading mode, type, side, status and params are always set.
         * Pass the result to encodeOrderCodified, which also drops null values, to get the stored
         * string. Values are written unescaped, so a value must not contain "&" or "=".
         */
        fun toDbMap(order: KTOrderDetailItem): MutableMap<String, String?> {
            // sortedMapOf keeps keys in natural String order, so the same fields always join to
            // the same string, whatever order they were inserted in.
            val codifiedOrder = sortedMapOf<String, String?>()

            codifiedOrder[getSymbolKey()] = order.infoItem.getSymbol()
            // A null or unknown mode is stored as "ex", so it reads back as "EXCHANGE".
            codifiedOrder[getTradingModeKey()] = tradingModeToDb(order.infoItem.getTradingMode())
            codifiedOrder[getTypeKey()] = orderTypeToDb(order.orderType)

            val subtypeValue = order.orderSubType
            // The entry is added only when a subtype exists, but subTypeToDb can still return null
            // here, which leaves sTy mapped to null.
            if (subtypeValue != null) {
                val dbValue = subTypeToDb(subtypeValue)
                codifiedOrder[getSubtypeKey()] = dbValue
            }

            codifiedOrder[getSideKey()] = sideToDb(order.orderSide)
            codifiedOrder[getStatusKey()] = statusToDb(order.status)

            // Each text field from here on is written only when non-empty. A missing key leaves
            // the decoded field at KTOrderDetailItem's own default, except amount, which the
            // decoders preset to "0".
            if (order.price.isNotEmpty()) {
                codifiedOrder[getPriceKey()] = order.price
            }

            if (order.executedPrice.isNotEmpty()) {
                codifiedOrder[getExecutedPriceKey()] = order.executedPrice
            }

            if (order.stopPrice.isNotEmpty()) {
                codifiedOrder[getStopPriceKey()] = order.stopPrice
            }

            if (order.activatePrice.isNotEmpty()) {
                codifiedOrder[getActivateKey()] = order.activatePrice
            }

            if (order.amount.isNotEmpty()) {
                codifiedOrder[getAmountKey()] = order.amount
            }

            if (order.total.isNotEmpty()) {
                codifiedOrder[getTotalKey()] = order.total
            }

            val timeInForce = order.timeInForce
            if (timeInForce != null) {
                codifiedOrder[getTimeInForceKey()] = timeInForceToDb(timeInForce)
            }

            if (order.orderId.isNotEmpty()) {
                codifiedOrder[getOrderIdKey()] = order.orderId
            }

            if (order.clientOrderId.isNotEmpty()) {
                codifiedOrder[getClientOrderIdKey()] = order.clientOrderId
            }

            if (order.secondClientOrderId.isNotEmpty()) {
                codifiedOrder[getClientOrderId2Key()] = order.secondClientOrderId
            }

            // The leverage is stored as leverageAsString and rebuilt on decode as
            // LeverageItem(value).
            val leverage = order.leverage
            if (leverage != null) {
                codifiedOrder[getLeverageKey()] = leverage.leverageAsString
            }

            if (order.startDate.isNotEmpty()) {
                codifiedOrder[getCreationDateKey()] = order.startDate
            }

            if (order.updateDate.isNotEmpty()) {
                codifiedOrder[getUpdateDateKey()] = order.updateDate
            }

            if (order.finishDate.isNotEmpty()) {
                codifiedOrder[getFinishDateKey()] = order.finishDate
            }

            if (order.filledAmount.isNotEmpty()) {
                codifiedOrder[getFilledAmountKey()] = order.filledAmount
            }

            // The trigger type is stored as a one-letter code; triggerTypeFromDb maps it back and
            // defaults to LAST.
            val stopTriggerType = order.stopTriggerType
            if (stopTriggerType != null) {
                codifiedOrder[getStopTriggerTypeKey()] = triggerTypeToDb(stopTriggerType)
            }

            if (order.stopSign.isNotEmpty()) {
                // Decoding splits each "key=value" pair on "=" and keeps only pairs with exactly
                // two parts, so an "=" left in the sign would make the whole entry disappear. For
                // example ">=" is stored as the word code "gte" and "<=" as "lte".
                codifiedOrder[getStopSignKey()] = when (order.stopSign) {
                    ">=" -> "gte"
                    "<=" -> "lte"
                    else -> order.stopSign.replace("=", "")
                }
            }

            if (order.feeAmount.isNotEmpty()) {
                codifiedOrder[getFeeAmountKey()] = order.feeAmount
            }

            if (order.feeAsset.isNotEmpty()) {
                codifiedOrder[getFeeAssetKey()] = order.feeAsset
            }

            if (order.trailingDelta.isNotEmpty()) {
                codifiedOrder[getTrailingDeltaKey()] = order.trailingDelta
            }

            if (order.trailingDate.isNotEmpty()) {
                codifiedOrder[getTrailingDateKey()] = order.trailingDate
            }

            // For this flag and the others below, only true is written, as "true". A false flag
            // produces no entry, and booleanFromDb would read a missing entry as false.
            if (order.isWorking) {
                codifiedOrder[getIsWorkingKey()] = "true"
            }

            if (order.amountIsContracts) {
                codifiedOrder[getAmountIsContractsKey()] = "true"
            }

            // Only a positive contract size is stored, using MarketFormatUtils.formatFullDigits.
            // With 0.0 the key is left out, and decoding keeps contractSize's default.
            if (order.contractSize > 0) {
                codifiedOrder[getContractSizeKey()] = MarketFormatUtils.formatFullDigits(order.contractSize)
            }

            // The order list id is written only for OCO orders, so orderListId is not stored for
            // any other order.
            if (order.isOco) {
                codifiedOrder[getOcoKey()] = "true"

                if (order.orderListId.isNotEmpty()) {
                    codifiedOrder[getOrderListIdKey()] = order.orderListId
                }
            } else {
                codifiedOrder.remove(getOcoKey())
            }

            // Builds a code string such as "po_hd" from the parameter list. A parameter outside
            // the four known types maps to "" and is skipped, without adding a "_" separator.
            var codifiedParams = ""

            order.parameters.forEach { parameter ->
                val strParameter = when (parameter.type) {
                    TradingConstants.OrderParameter.POST_ONLY -> SCDBOpenSessionItem.DB_PARAMETER_TYPE.POST_ONLY_ID.strId
                    TradingConstants.OrderParameter.HIDDEN -> SCDBOpenSessionItem.DB_PARAMETER_TYPE.HIDDEN_ID.strId
                    TradingConstants.OrderParameter.REDUCE_ONLY -> SCDBOpenSessionItem.DB_PARAMETER_TYPE.REDUCE_ONLY_ID.strId
                    TradingConstants.OrderParameter.CLOSE -> SCDBOpenSessionItem.DB_PARAMETER_TYPE.CLOSE_ID.strId
                    else -> {
                        ""
                    }
                }

                if (strParameter.isNotEmpty()) {
                    if (codifiedParams.isNotEmpty()) {
                        codifiedParams += "_"
                    }

                    codifiedParams += strParameter
                }
            }

            // By this point codifiedOrder already holds the symbol and other entries, so this
            // always runs. The params key is written even when codifiedParams is empty; once
            // joined it becomes "pm=". On decode, "" splits into a single empty piece that matches
            // no code.
            if (codifiedOrder.isNotEmpty()) {
                codifiedOrder[getParamsKey()] = codifiedParams
            }

            // Works on a copy of the list, so changes to order.partialTrades during the loop do
            // not affect it.
            val listToProcess = order.partialTrades.toList()
            var codifiedPartialTrades = ""
            // A single map is cleared and refilled for each trade. Reusing it works because
            // joinPartialTrades reads the map before the next clear.
            val codifiedPartialTrade = sortedMapOf<String, String>()

            // Trades for which hasTradeId() is false are left out of the encoding entirely.
            listToProcess.forEach { tradeDetail ->
                if (tradeDetail.hasTradeId()) {
                    codifiedPartialTrade.clear()

                    if (tradeDetail.tradeId.isNotEmpty()) {
                        codifiedPartialTrade[getTradeIdKey()] = tradeDetail.tradeId
                    }

                    // Every encoded trade carries its side, whichever other fields are empty.
                    codifiedPartialTrade[getSideKey()] = sideToDb(tradeDetail.orderSide)

                    if (tradeDetail.filledAmount.isNotEmpty()) {
                        codifiedPartialTrade[getFilledAmountKey()] = tradeDetail.filledAmount
                    }

                    if (tradeDetail.executedPrice.isNotEmpty()) {
                        codifiedPartialTrade[getExecutedPriceKey()] = tradeDetail.executedPrice
                    }

                    if (tradeDetail.creationDate.isNotEmpty()) {
                        codifiedPartialTrade[getCreationDateKey()] = tradeDetail.creationDate
                    }

                    if (tradeDetail.feeAmount.isNotEmpty()) {
                        codifiedPartialTrade[getFeeAmountKey()] = tradeDetail.feeAmount
                    }

                    if (tradeDetail.feeAsset.isNotEmpty()) {
                        codifiedPartialTrade[getFeeAssetKey()] = tradeDetail.feeAsset
                    }

                    if (tradeDetail.isTaker) {
                        codifiedPartialTrade[getTakerKey()] = "true"
                    }

                    // Trades are joined with "/". Because keys come out sorted, two trades give
                    // "ep_1.5|sd_b|tId_1/ep_1.6|sd_s|tId_2". Trade values must not contain "_",
                    // "|" or "/".
                    if (codifiedPartialTrades.isNotEmpty()) {
                        codifiedPartialTrades += "/"
                    }

                    codifiedPartialTrades += joinPartialTrades(codifiedPartialTrade)
                }
            }

            // The key is left out when no trade had an id.
            if (codifiedPartialTrades.isNotEmpty()) {
                codifiedOrder[getPartialTradesKey()] = codifiedPartialTrades
            }

            return codifiedOrder
        }

        /**
         * Makes two passes over the pairs. The first finds the symbol and trading mode and
         * resolves the market through getInfoItem; the second fills in the order. Returns null for
         * an empty string, or when the market is not found and includeNotFoundMarkets is false.
         * When that flag is true, a placeholder ExchangeInfoItem flagged as not-found carries the
         * symbol instead. exSrc is only forwarded to the callback.
         */
        fun decodeOrderWithLookup(id:String,
                                  orderCodified: String,
                                  getInfoItem: (symbol:String,tradingMode:String,exSource:String) -> ExchangeInfoItem?,
                                  includeNotFoundMarkets: Boolean = false,
                                  exSrc:String = ""): KTOrderDetailItem? {
            if (orderCodified == "") {
                return null
            }

            // These stay empty if the string has no sy or tm pair, and the callback is still
            // called with the empty values.
            var mainSymbol = ""
            var mainTradingMode = ""

            val params = orderCodified.split("&")

            params.forEach { param ->
                val twoParts = param.split("=")

                // Pairs that do not split into exactly two parts, such as "ty" or "a=b=c", are
                // ignored in both passes.
                if (twoParts.size == 2) {
                    val paramKey = twoParts[0]
                    val paramValue = twoParts[1]

                    if (paramKey == getSymbolKey()) {
                        mainSymbol = paramValue
                    } else if (paramKey == getTradingModeKey()) {
                        // The mode is converted to a name before the lookup; for example, "ft"
                        // becomes "FUTURES".
                        mainTradingMode = tradingModeFromDb(paramValue)
                    }
                }
            }

            var infoItem = getInfoItem(mainSymbol,mainTradingMode,exSrc)

            if (infoItem == null) {
                if (includeNotFoundMarkets) {
                    // The placeholder holds only the symbol and the two flags, so it reports no
                    // price decimals, and the price fields below keep their stored text.
                    infoItem = ExchangeInfoItem()
                    infoItem.setSymbol(mainSymbol)
                    infoItem.setNotFoundMarket(true)
                    infoItem.setPlaceholder(true)
                } else {
                    return null
                }
            }

            // The price fields below are reformatted only when the market reports price decimals.
            // Otherwise the stored text is kept unchanged, and this fallback count is not used.
            val priceDecimals = if (infoItem.hasPriceDecimals()) {
                infoItem.getPriceDecimals()
            } else {
                8
            }

            val order = KTOrderDetailItem(infoItem)
            order.id = id
            order.orderCodified = orderCodified
            // Preset so that an encoding with no am pair still yields the amount "0".
            order.amount = "0"

            params.forEach { param ->
                val twoParts = param.split("=")

                if (twoParts.size == 2) {
                    val paramKey = twoParts[0]
                    var value = twoParts[1]

                    // Symbol and trading mode were already handled in the first pass; these
                    // branches only keep those pairs from reaching the branches below.
                    if (paramKey == getSymbolKey()) {
                        //Not needed, we already processed it
                    } else if (paramKey == getTradingModeKey()) {
                        //Not needed, we already processed it
                        tradingModeFromDb(value)
                    } else if (paramKey == getTypeKey()) {
                        order.orderType = orderTypeFromDb(value)
                    } else if (paramKey == getSideKey()) {
                        order.orderSide = sideFromDb(value)
                    } else if (paramKey == getPositionSideKey()) {
                        order.positionSide = positionSideFromDb(value)
                    } else if (paramKey == getStatusKey()) {
                        order.status = statusFromDb(value)
                    } else if (paramKey == getPriceKey()) {
                        // When the market reports decimals, the stored price is reformatted with
                        // MarketFormatUtils.formatPrice using that count, so the decoded price
                        // follows the market's precision rather than the stored text.
                        value = if (infoItem.hasPriceDecimals()) {
                            MarketFormatUtils.formatPrice(value, priceDecimals)
                        } else {
                            value
                        }
                        order.price = value
                    } else if (paramKey == getExecutedPriceKey()) {
                        value = if (infoItem.hasPriceDecimals()) {
                            MarketFormatUtils.formatPrice(value, priceDecimals)
                        } else {
                            value
                        }
                        order.executedPrice = value
                    } else if (paramKey == getStopPriceKey()) {
                        value = if (infoItem.hasPriceDecimals()) {
                            MarketFormatUtils.formatPrice(value, priceDecimals)
                        } else {
                            value
                        }
                        order.stopPrice = value
                    } else if (paramKey == getActivateKey()) {
                        value = if (infoItem.hasPriceDecimals()) {
                            MarketFormatUtils.formatPrice(value, priceDecimals)
                        } else {
                            value
                        }
                        order.activatePrice = value
                    } else if (paramKey == getAmountKey()) {
                        order.amount = value
                    } else if (paramKey == getTotalKey()) {
                        order.total = value
                    } else if (paramKey == getTimeInForceKey()) {
                        order.timeInForce = timeInForceFromDb(value)
                    } else if (paramKey == getOrderIdKey()) {
                        order.orderId = value
                    } else if (paramKey == getClientOrderIdKey()) {
                        order.clientOrderId = value
                    } else if (paramKey == getClientOrderId2Key()) {
                        order.secondClientOrderId = value
                    } else if (paramKey == getLeverageKey()) {
                        order.leverage = LeverageItem(value)
                    } else if (paramKey == getCreationDateKey()) {
                        order.startDate = value
                    } else if (paramKey == getUpdateDateKey()) {
                        order.updateDate = value
                    } else if (paramKey == getFinishDateKey()) {
                        order.finishDate = value
                    } else if (paramKey == getFilledAmountKey()) {
                        order.filledAmount = value
                    } else if (paramKey == getStopTriggerTypeKey()) {
                        order.stopTriggerType = triggerTypeFromDb(value)
                    } else if (paramKey == getStopSignKey()) {
                        // An empty value leaves stopSign unchanged. The word codes written by
                        // toDbMap turn back into symbols: "gte" becomes ">=" and "lte" becomes
                        // "<=". "gt" and "lt" are also accepted, and anything else, such as a raw
                        // ">", is kept as it is.
                        if (value.isNotEmpty()) {
                            value = when (value) {
                                "gt" -> {
                                    ">"
                                }
                                "gte" -> {
                                    ">="
                                }
                                "lt" -> {
                                    "<"
                                }
                                "lte" -> {
                                    "<="
                                }
                                else -> {
                                    value
                                }
                            }
                            order.stopSign = value
                        }
                    } else if (paramKey == getFeeAmountKey()) {
                        order.feeAmount = value
                    } else if (paramKey == getFeeAssetKey()) {
                        order.feeAsset = value
                    } else if (paramKey == getTrailingDeltaKey()) {
                        order.trailingDelta = value
                    } else if (paramKey == getTrailingDateKey()) {
                        order.trailingDate = value
                    } else if (paramKey == getOcoKey()) {
                        order.isOCO = booleanFromDb(value)
                    } else if (paramKey == getOrderListIdKey()) {
                        order.orderListId = value
                    } else if (paramKey == getIsIsolatedKey()) {
                        order.isIsolated = booleanFromDb(value)
                    } else if (paramKey == getIsHedgeKey()) {
                        order.isHedge = booleanFromDb(value)
                    } else if (paramKey == getIsLiquidatedKey()) {
                        order.isLiquidated = booleanFromDb(value)
                    } else if (paramKey == getReduceOnlyKey()) {
                        order.isReduceOnly = booleanFromDb(value)
                    } else if (paramKey == getIsCloseKey()) {
                        order.isClose = booleanFromDb(value)
                    } else if (paramKey == getNumCopiersKey()) {
                        order.numCopiers = MarketFormatUtils.parseIntOrZero(value)
                    } else if (paramKey == getBalancePercentageKey()) {
                        order.balancePercentage = MarketFormatUtils.parseDoubleOrZero(value)
                    } else if (paramKey == getAmountIsContractsKey()) {
                        order.amountIsContracts = booleanFromDb(value)
                    } else if (paramKey == getContractSizeKey()) {
                        order.contractSize = MarketFormatUtils.parseDoubleOrZero(value)
                    } else if (paramKey == getErrorMessageKey()) {
                        // An empty message sets no error, so "erMs=" leaves order.error as it was.
                        if (value.isNotEmpty()) {
                            order.error = GenericError("",value)
                        }
                    } else if (paramKey == getCloseReasonKey()) {
                        order.closeReason = value
                    } else if (paramKey == getCloseReasonCodeKey()) {
                        order.closeReasonCode = value
                    }  else if (paramKey == getStrategyKey()) {
                        order.strategy = value
                    } else if (paramKey == getParamsKey()) {
                        // Each "_"-separated code adds one parameter, and unknown pieces are
                        // skipped. A repeated code reaches addParameter once for each occurrence.
                        val paramsValues = value.split("_")

                        paramsValues.forEach { paramId ->
                            if (paramId == DB_PARAMETER_TYPE.POST_ONLY_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.POST_ONLY))
                            } else if (paramId == DB_PARAMETER_TYPE.HIDDEN_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.HIDDEN))
                            } else if (paramId == DB_PARAMETER_TYPE.REDUCE_ONLY_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.REDUCE_ONLY))
                            } else if (paramId == DB_PARAMETER_TYPE.CLOSE_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.CLOSE))
                            }
                        }
                    } else if (paramKey == getPartialTradesKey()) {
                        // Each "/"-separated piece becomes one partial trade through
                        // parsePartialTrade. An empty piece yields a trade with only default
                        // fields.
                        val tradestDetails = value.split("/")

                        tradestDetails.forEach {
                            order.addPartialTrade(parsePartialTrade(it))
                        }
                    }
                }
            }

            // A filled order stored without partial trades gets one synthetic trade built from its
            // order id, side, filled amount, executed price, finish date and fees, with isTaker
            // copied from isConditionalOrderType. This runs before updateFromPartialTrades so that
            // the call sees the synthetic trade as well.
            if (order.partialTrades.isEmpty() && order.isFilled) {
                val partialTrade = KTPartialTradeDetailItem("",
                    "",
                    order.orderId,
                    order.orderSide,
                    order.filledAmount,
                    order.executedPrice,
                    order.finishDate)
                partialTrade.feeAmount = order.feeAmount
                partialTrade.feeAsset = order.feeAsset
                partialTrade.isTaker = order.isConditionalOrderType

                order.addPartialTrade(partialTrade)
            }

            // Runs last, once every pair and any synthetic trade are in place. It is given the
            // market's contract size, which for a placeholder market comes from a fresh
            // ExchangeInfoItem.
            order.updateFromPartialTrades("", infoItem.getContractSize())

            return order
        }

        /**
         * Parses the same way as decodeOrderWithLookup, but with the market already supplied, so
         * there is no lookup pass and the sy and tm pairs match no branch. Price fields always go
         * through formatPrice with infoItem.getPriceDecimals(), without the hasPriceDecimals check
         * the lookup variant makes. Returns null only for an empty string.
         */
        fun decodeOrder(id:String,
                        orderCodified: String,
                        infoItem: ExchangeInfoItem): KTOrderDetailItem? {
            if (orderCodified == "") {
                return null
            }

            val params = orderCodified.split("&")
            // Read once, then used for all four price fields.
            val priceDecimals = infoItem.getPriceDecimals()

            val order = KTOrderDetailItem(infoItem)
            order.id = id
            order.orderCodified = orderCodified
            // Preset so that an encoding without an am pair decodes to amount "0".
            order.amount = "0"

            params.forEach { param ->
                val twoParts = param.split("=")

                if (twoParts.size == 2) {
                    val paramKey = twoParts[0]
                    var value = twoParts[1]

                    // Keep this chain in step with the one in decodeOrderWithLookup; a key added
                    // to only one of them is decoded by only that path.
                    if (paramKey == getTypeKey()) {
                        order.orderType = orderTypeFromDb(value)
                    } else if (paramKey == getSideKey()) {
                        order.orderSide = sideFromDb(value)
                    } else if (paramKey == getPositionSideKey()) {
                        order.positionSide = positionSideFromDb(value)
                    } else if (paramKey == getStatusKey()) {
                        order.status = statusFromDb(value)
                    } else if (paramKey == getPriceKey()) {
                        // The price is reformatted even if the market has no explicit price
                        // decimals; formatPrice receives whatever getPriceDecimals() returns.
                        value = MarketFormatUtils.formatPrice(value, priceDecimals)
                        order.price = value
                    } else if (paramKey == getExecutedPriceKey()) {
                        value = MarketFormatUtils.formatPrice(value, priceDecimals)
                        order.executedPrice = value
                    } else if (paramKey == getStopPriceKey()) {
                        value = MarketFormatUtils.formatPrice(value, priceDecimals)
                        order.stopPrice = value
                    } else if (paramKey == getActivateKey()) {
                        value = MarketFormatUtils.formatPrice(value, priceDecimals)
                        order.activatePrice = value
                    } else if (paramKey == getAmountKey()) {
                        order.amount = value
                    } else if (paramKey == getTotalKey()) {
                        order.total = value
                    } else if (paramKey == getTimeInForceKey()) {
                        order.timeInForce = timeInForceFromDb(value)
                    } else if (paramKey == getOrderIdKey()) {
                        order.orderId = value
                    } else if (paramKey == getClientOrderIdKey()) {
                        order.clientOrderId = value
                    } else if (paramKey == getClientOrderId2Key()) {
                        order.secondClientOrderId = value
                    } else if (paramKey == getLeverageKey()) {
                        order.leverage = LeverageItem(value)
                    } else if (paramKey == getCreationDateKey()) {
                        order.startDate = value
                    } else if (paramKey == getUpdateDateKey()) {
                        order.updateDate = value
                    } else if (paramKey == getFinishDateKey()) {
                        order.finishDate = value
                    } else if (paramKey == getFilledAmountKey()) {
                        order.filledAmount = value
                    } else if (paramKey == getStopTriggerTypeKey()) {
                        order.stopTriggerType = triggerTypeFromDb(value)
                    } else if (paramKey == getStopSignKey()) {
                        // Uses the same sign mapping as decodeOrderWithLookup: "gte"/"lte" and
                        // "gt"/"lt" become symbols, other values pass through, and an empty value
                        // is skipped.
                        if (value.isNotEmpty()) {
                            value = when (value) {
                                "gt" -> {
                                    ">"
                                }
                                "gte" -> {
                                    ">="
                                }
                                "lt" -> {
                                    "<"
                                }
                                "lte" -> {
                                    "<="
                                }
                                else -> {
                                    value
                                }
                            }
                            order.stopSign = value
                        }
                    } else if (paramKey == getFeeAmountKey()) {
                        order.feeAmount = value
                    } else if (paramKey == getFeeAssetKey()) {
                        order.feeAsset = value
                    } else if (paramKey == getTrailingDeltaKey()) {
                        order.trailingDelta = value
                    } else if (paramKey == getTrailingDateKey()) {
                        order.trailingDate = value
                    } else if (paramKey == getOcoKey()) {
                        order.isOCO = booleanFromDb(value)
                    } else if (paramKey == getOrderListIdKey()) {
                        order.orderListId = value
                    } else if (paramKey == getIsIsolatedKey()) {
                        order.isIsolated = booleanFromDb(value)
                    } else if (paramKey == getIsHedgeKey()) {
                        order.isHedge = booleanFromDb(value)
                    } else if (paramKey == getIsLiquidatedKey()) {
                        order.isLiquidated = booleanFromDb(value)
                    } else if (paramKey == getReduceOnlyKey()) {
                        order.isReduceOnly = booleanFromDb(value)
                    } else if (paramKey == getIsCloseKey()) {
                        order.isClose = booleanFromDb(value)
                    } else if (paramKey == getNumCopiersKey()) {
                        order.numCopiers = MarketFormatUtils.parseIntOrZero(value)
                    } else if (paramKey == getBalancePercentageKey()) {
                        order.balancePercentage = MarketFormatUtils.parseDoubleOrZero(value)
                    } else if (paramKey == getAmountIsContractsKey()) {
                        order.amountIsContracts = booleanFromDb(value)
                    } else if (paramKey == getContractSizeKey()) {
                        order.contractSize = MarketFormatUtils.parseDoubleOrZero(value)
                    } else if (paramKey == getErrorMessageKey()) {
                        // An empty message leaves order.error unset.
                        if (value.isNotEmpty()) {
                            order.error = GenericError("",value)
                        }
                    } else if (paramKey == getCloseReasonKey()) {
                        order.closeReason = value
                    }  else if (paramKey == getCloseReasonCodeKey()) {
                        order.closeReasonCode = value
                    } else if (paramKey == getStrategyKey()) {
                        order.strategy = value
                    } else if (paramKey == getParamsKey()) {
                        val paramsValues = value.split("_")

                        paramsValues.forEach { paramId ->
                            if (paramId == DB_PARAMETER_TYPE.POST_ONLY_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.POST_ONLY))
                            } else if (paramId == DB_PARAMETER_TYPE.HIDDEN_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.HIDDEN))
                            } else if (paramId == DB_PARAMETER_TYPE.REDUCE_ONLY_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.REDUCE_ONLY))
                            } else if (paramId == DB_PARAMETER_TYPE.CLOSE_ID.strId) {
                                order.addParameter(KTOrderParameterType(TradingConstants.OrderParameter.CLOSE))
                            }
                        }
                    } else if (paramKey == getPartialTradesKey()) {
                        // Each "/"-separated piece is parsed into its own partial trade.
                        val tradestDetails = value.split("/")

                        tradestDetails.forEach {
                            order.addPartialTrade(parsePartialTrade(it))
                        }
                    }
                }
            }

            // Adds the same synthetic trade as in decodeOrderWithLookup for a filled order that
            // has no stored trades.
            if (order.partialTrades.isEmpty() && order.isFilled) {
                val partialTrade = KTPartialTradeDetailItem("",
                                                            "",
                                                            order.orderId,
                                                            order.orderSide,
                                                            order.filledAmount,
                                                            order.executedPrice,
                                                            order.finishDate)
                partialTrade.feeAmount = order.feeAmount
                partialTrade.feeAsset = order.feeAsset
                partialTrade.isTaker = order.isConditionalOrderType

                order.addPartialTrade(partialTrade)
            }

            // Called last, so it sees every parsed trade and any synthetic one.
            order.updateFromPartialTrades("", infoItem.getContractSize())

            return order
        }

        /**
         * Reverses joinPartialTrades: it splits the text into pairs on "|" and each pair on "_". A
         * pair with other than two parts is dropped, so a value containing "_", such as a trade id
         * "a_b", is lost. Unknown keys are ignored. For example, "fa_2|sd_s|tId_9" gives filled
         * amount "2", side SELL and trade id "9".
         */
        fun parsePartialTrade(string: String): KTPartialTradeDetailItem {
            val partialTrade = KTPartialTradeDetailItem()

            val params = string.split("|")

            params.forEach { param ->
                val twoParts = param.split("_")

                if (twoParts.size == 2) {
                    val paramKey = twoParts[0]
                    val paramValue = twoParts[1]

                    if (paramKey == getTradeIdKey()) {
                        partialTrade.tradeId = paramValue
                    } else if (paramKey == getSideKey()) {
                        partialTrade.orderSide = sideFromDb(paramValue)
                    } else if (paramKey == getFilledAmountKey()) {
                        partialTrade.filledAmount = paramValue
                    } else if (paramKey == getExecutedPriceKey()) {
                        partialTrade.executedPrice = paramValue
                    } else if (paramKey == getCreationDateKey()) {
                        partialTrade.creationDate = paramValue
                    } else if (paramKey == getFeeAmountKey()) {
                        partialTrade.feeAmount = paramValue
                    } else if (paramKey == getFeeAssetKey()) {
                        partialTrade.feeAsset = paramValue
                    } else if (paramKey == getTakerKey()) {
                        // Only the exact text "true" counts here; unlike booleanFromDb, "1" gives
                        // false.
                        partialTrade.isTaker = paramValue == "true"
                    }
                }
            }

            return partialTrade
        }

        /**
         * Joins the entries in the map's key order as "key=value" separated by "&". For example,
         * {am=1, sy=X} gives "am=1&sy=X", and an empty map gives "". Keys and values are not
         * escaped.
         */
        fun joinParams(params: SortedMap<String, String>): String {
            var encodedBody = ""

            params.forEach { entry ->
                val key = entry.key
                val value = entry.value

                // A separator goes before every entry except the first, so there is no leading or
                // trailing "&".
                if (encodedBody.isNotEmpty()) {
                    encodedBody += "&"
                }

                encodedBody += "$key=$value"
            }

            return encodedBody
        }

        /**
         * Encodes a merged field map (as from toDbMap and parseOrderCodified) in the joinParams
         * format; fields without a value are left out.
         */
        fun encodeOrderCodified(params: SortedMap<String, String?>): String {
            val present = sortedMapOf<String, String>()
            // Entries with a null value, such as an sTy with no matching subtype, are skipped.
            // Empty strings are kept, so pm survives as "pm=".
            params.forEach { entry -> entry.value?.let { present[entry.key] = it } }
            return joinParams(present)
        }

        /**
         * Splits the text the same way the decoders do, but keeps every two-part pair as raw text
         * with no conversion. A repeated key keeps its last value; "" gives an empty map; "pm="
         * maps pm to "".
         */
        fun parseOrderCodified(orderCodified: String): SortedMap<String, String?> {
            val mappedValues = sortedMapOf<String, String?>()
            val params = orderCodified.split("&")

            params.forEach { param ->
                val twoParts = param.split("=")

                if (twoParts.size == 2) {
                    val paramKey = twoParts[0]
                    val paramValue = twoParts[1]

                    mappedValues[paramKey] = paramValue
                }
            }

            return mappedValues
        }

        /**
         * Joins the entries in key order as "key_value" separated by "|". For example, {sd=b,
         * tId=7} gives "sd_b|tId_7", which parsePartialTrade reverses.
         */
        fun joinPartialTrades(params: SortedMap<String, String>): String {
            var encodedBody = ""

            params.forEach { entry ->
                val key = entry.key
                val value = entry.value

                if (encodedBody.isNotEmpty()) {
                    encodedBody += "|"
                }

                // The "_" is kept out of the $key template because "_" is valid in an identifier:
                // "$key_$value" would refer to a variable named key_.
                encodedBody += "$key" + "_$value"
            }

            return encodedBody
        }
    }
}
