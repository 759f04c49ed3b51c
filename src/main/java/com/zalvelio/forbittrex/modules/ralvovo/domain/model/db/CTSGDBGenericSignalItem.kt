package com.zalvelio.forbittrex.modules.ralvovo.domain.model.db

import app.util.MarketFormatUtils
import androidx.annotation.Keep
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalOpStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalStatus
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionSide
import app.util.TradingConstants.PositionSide
import app.util.TradingConstants.SimpleOrderStatus
import app.util.TradingConstants.TriggerOrderStatus
@Keep
open class CTSGDBGenericSignalItem {

    companion object {
        /**
         * These short ids are what the encoded signal string stores. Renaming one makes signals
         * already saved with the old id fall back to the default in the matching parse function.
         */
        enum class DB_TRADING_MODE_TYPE(val strId: String) {
            EXCHANGE_ID("ex"),
            MARGIN_ID("mg"),
            MARGIN_ISO_ID("mgi"),
            FUTURES_ID("ft"),
            FUTURES_COIN_M_ID("fcm")
        }

        /**
         * An id only has to be unique inside its own enum. "s" is both SELL_ID and SHORT_ID, and
         * "cl" appears in DB_ORDER_TYPE and DB_PARAMETER_TYPE. They never collide because each is
         * read under a different key.
         */
        enum class DB_SIDE_TYPE(val strId: String) {
            BUY_ID("b"),
            SELL_ID("s")
        }

        enum class DB_POSITION_SIDE_TYPE(val strId: String) {
            LONG_ID("l"),
            SHORT_ID("s")
        }

        enum class DB_STOP_TRIGGER_TYPE(val strId: String) {
            LAST_ID("l"),
            INDEX_ID("i"),
            MARK_ID("m")
        }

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
         * Any status id not listed here is read back as NONE by parseStatus, not rejected.
         */
        enum class DB_STATUS_TYPE(val strId: String) {
            OPEN_ID("o"),
            FILLED_ID("f"),
            EXPIRED_ID("e"),
            CANCELED_ID("c"),
            REJECTED_ID("r")
        }

        /**
         * Any op status id not listed here is read back as NONE by parseOpStatus.
         */
        enum class DB_OP_STATUS_TYPE(val strId: String) {
            WAITING_ID("w"),
            FILLED_ID("f"),
            EXPIRED_ID("e"),
            CANCELED_ID("c"),
            REJECTED_ID("r")
        }

        enum class DB_TIME_IN_FORCE_TYPE(val strId: String) {
            GTC_ID("gtc"),
            IOC_ID("ioc"),
            FOK_ID("fok")
        }

        enum class DB_PARAMETER_TYPE(val strId: String) {
            POST_ONLY_ID("po"),
            HIDDEN_ID("hd"),
            REDUCE_ONLY_ID("ro"),
            CLOSE_ID("cl")
        }

        /**
         * These keys are the field names inside the stored "key=value&key=value" string. Matching
         * is by exact, case-sensitive text, so a changed key silently drops that field from every
         * stored signal. Each key also has a public accessor further down, and the two must stay
         * identical.
         */
        private const val DB_SIGNAL_ID_KEY = "sgId"                     // Signal Id (String)
        private const val DB_MASTER_K5_LABEL_KEY = "masterK5Label"      // masterK5Label si aplica (String)
        private const val DB_SYMBOL_KEY = "sy"                          // Symbol (String)
        private const val DB_TRADING_MODE_KEY = "tm"                    // Trading mode id (String)
        private const val DB_POSITION_SIDE_KEY = "pSd"                  // Position side (String)
        private const val DB_STATUS_KEY = "st"                          // Signal status id (String)
        private const val DB_CREATION_DATE_KEY = "cd"                   // Signal creation date y hora (String)
        private const val DB_UPDATE_DATE_KEY = "lu"                     // Signal last update date y hora (String)
        private const val DB_FINISH_DATE_KEY = "fd"                     // Signal finish date y hora (String)
        private const val DB_CURRENT_OP_KEY = "cuOp"                    // Signal current op (String)
        private const val DB_LAST_EXECUTED_OP_KEY = "lExOp"             // Última operación ejecutada (String)
        private const val DB_SL_TO_BREAK_EVEN_OP_KEY = "slToBEOp"       // Operación de SL a Break Even (String)
        private const val DB_EXCHANGE_KEY = "exc"                       // Exchange Code (String)
        private const val DB_OPERATIONS_SEQUENCE_KEY = "oSq"               // Operations sequence (String)
        /**
         * "oSqL" starts with "oSq", but keys are compared whole, so the two sequences never
         * overwrite each other.
         */
        private const val DB_OPERATIONS_SEQUENCE_LONG_KEY = "oSqL"               // Operations sequence (String)
        private const val DB_OPEN_1_KEY = "op1"                          // Open price (String)
        private const val DB_OPEN_1_STATUS_KEY = "op1St"                 // Open status id (String)
        private const val DB_OPEN_1_AMOUNT_KEY = "op1Am"                 // Open amount (String)
        private const val DB_OPEN_1_CREATION_DATE_KEY = "op1CD"          // Open signal creation date y hora (String)
        private const val DB_OPEN_1_FINISH_DATE_KEY = "op1FD"            // Open signal finish date y hora (String)
        private const val DB_OPEN_1_ORDER_ID_KEY = "op1OId"              // Order Id relacionado con el open (String)
        private const val DB_OPEN_1_FILLED_AMOUNT_KEY = "op1FA"             // Open filled amount (String)
        private const val DB_OPEN_1_EXECUTED_PRICE_KEY = "op1EP"          // Open executed price (String)
        private const val DB_OPEN_2_KEY = "op2"                          // Open price (String)
        private const val DB_OPEN_2_STATUS_KEY = "op2St"                 // Open status id (String)
        private const val DB_OPEN_2_AMOUNT_KEY = "op2Am"                 // Open teorical amount (String)
        private const val DB_OPEN_2_CREATION_DATE_KEY = "op2CD"          // Open signal creation date y hora (String)
        private const val DB_OPEN_2_FINISH_DATE_KEY = "op2FD"            // Open signal finish date y hora (String)
        private const val DB_OPEN_2_ORDER_ID_KEY = "op2OId"              // Order Id relacionado con el open (String)
        private const val DB_OPEN_2_FILLED_AMOUNT_KEY = "op2FA"             // Open filled amount (String)
        private const val DB_OPEN_2_EXECUTED_PRICE_KEY = "op2EP"          // Open executed price (String)
        private const val DB_OPEN_3_KEY = "op3"                          // Open price (String)
        private const val DB_OPEN_3_STATUS_KEY = "op3St"                 // Open status id (String)
        private const val DB_OPEN_3_AMOUNT_KEY = "op3Am"                 // Open teorical amount (String)
        private const val DB_OPEN_3_CREATION_DATE_KEY = "op3CD"          // Open signal creation date y hora (String)
        private const val DB_OPEN_3_FINISH_DATE_KEY = "op3FD"            // Open signal finish date y hora (String)
        private const val DB_OPEN_3_ORDER_ID_KEY = "op3OId"              // Order Id relacionado con el open (String)
        private const val DB_OPEN_3_FILLED_AMOUNT_KEY = "op3FA"             // Open filled amount (String)
        private const val DB_OPEN_3_EXECUTED_PRICE_KEY = "op3EP"          // Open executed price (String)
        private const val DB_CLOSE_1_KEY = "cl1"                         // Close price (String)
        private const val DB_CLOSE_1_STATUS_KEY = "cl1St"                // Close status id (String)
        private const val DB_CLOSE_1_AMOUNT_KEY = "cl1Am"                // Close amount (String)
        private const val DB_CLOSE_1_CREATION_DATE_KEY = "cl1CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_1_FINISH_DATE_KEY = "cl1FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_1_ORDER_ID_KEY = "cl1OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_1_FILLED_AMOUNT_KEY = "cl1FA"            // Close filled amount (String)
        private const val DB_CLOSE_1_EXECUTED_PRICE_KEY = "cl1EP"         // Close executed price (String)
        private const val DB_CLOSE_2_KEY = "cl2"                         // Close price (String)
        private const val DB_CLOSE_2_STATUS_KEY = "cl2St"                // Close status id (String)
        private const val DB_CLOSE_2_AMOUNT_KEY = "cl2Am"                // Close amount (String)
        private const val DB_CLOSE_2_CREATION_DATE_KEY = "cl2CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_2_FINISH_DATE_KEY = "cl2FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_2_ORDER_ID_KEY = "cl2OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_2_FILLED_AMOUNT_KEY = "cl2FA"            // Close filled amount (String)
        private const val DB_CLOSE_2_EXECUTED_PRICE_KEY = "cl2EP"         // Close executed price (String)
        private const val DB_CLOSE_3_KEY = "cl3"                         // Close price (String)
        private const val DB_CLOSE_3_STATUS_KEY = "cl3St"                // Close status id (String)
        private const val DB_CLOSE_3_AMOUNT_KEY = "cl3Am"                // Close amount (String)
        private const val DB_CLOSE_3_CREATION_DATE_KEY = "cl3CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_3_FINISH_DATE_KEY = "cl3FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_3_ORDER_ID_KEY = "cl3OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_3_FILLED_AMOUNT_KEY = "cl3FA"            // Close filled amount (String)
        private const val DB_CLOSE_3_EXECUTED_PRICE_KEY = "cl3EP"         // Close executed price (String)
        private const val DB_CLOSE_4_KEY = "cl4"                         // Close price (String)
        private const val DB_CLOSE_4_STATUS_KEY = "cl4St"                // Close status id (String)
        private const val DB_CLOSE_4_AMOUNT_KEY = "cl4Am"                // Close amount (String)
        private const val DB_CLOSE_4_CREATION_DATE_KEY = "cl4CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_4_FINISH_DATE_KEY = "cl4FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_4_ORDER_ID_KEY = "cl4OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_4_FILLED_AMOUNT_KEY = "cl4FA"            // Close filled amount (String)
        private const val DB_CLOSE_4_EXECUTED_PRICE_KEY = "cl4EP"         // Close executed price (String)
        private const val DB_CLOSE_5_KEY = "cl5"                         // Close price (String)
        private const val DB_CLOSE_5_STATUS_KEY = "cl5St"                // Close status id (String)
        private const val DB_CLOSE_5_AMOUNT_KEY = "cl5Am"                // Close amount (String)
        private const val DB_CLOSE_5_CREATION_DATE_KEY = "cl5CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_5_FINISH_DATE_KEY = "cl5FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_5_ORDER_ID_KEY = "cl5OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_5_FILLED_AMOUNT_KEY = "cl5FA"            // Close filled amount (String)
        private const val DB_CLOSE_5_EXECUTED_PRICE_KEY = "cl5EP"         // Close executed price (String)
        private const val DB_CLOSE_6_KEY = "cl6"                         // Close price (String)
        private const val DB_CLOSE_6_STATUS_KEY = "cl6St"                // Close status id (String)
        private const val DB_CLOSE_6_AMOUNT_KEY = "cl6Am"                // Close amount (String)
        private const val DB_CLOSE_6_CREATION_DATE_KEY = "cl6CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_6_FINISH_DATE_KEY = "cl6FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_6_ORDER_ID_KEY = "cl6OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_6_FILLED_AMOUNT_KEY = "cl6FA"            // Close filled amount (String)
        private const val DB_CLOSE_6_EXECUTED_PRICE_KEY = "cl6EP"         // Close executed price (String)
        private const val DB_CLOSE_7_KEY = "cl7"                         // Close price (String)
        private const val DB_CLOSE_7_STATUS_KEY = "cl7St"                // Close status id (String)
        private const val DB_CLOSE_7_AMOUNT_KEY = "cl7Am"                // Close amount (String)
        private const val DB_CLOSE_7_CREATION_DATE_KEY = "cl7CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_7_FINISH_DATE_KEY = "cl7FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_7_ORDER_ID_KEY = "cl7OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_7_FILLED_AMOUNT_KEY = "cl7FA"            // Close filled amount (String)
        private const val DB_CLOSE_7_EXECUTED_PRICE_KEY = "cl7EP"         // Close executed price (String)
        private const val DB_CLOSE_8_KEY = "cl8"                         // Close price (String)
        private const val DB_CLOSE_8_STATUS_KEY = "cl8St"                // Close status id (String)
        private const val DB_CLOSE_8_AMOUNT_KEY = "cl8Am"                // Close amount (String)
        private const val DB_CLOSE_8_CREATION_DATE_KEY = "cl8CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_8_FINISH_DATE_KEY = "cl8FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_8_ORDER_ID_KEY = "cl8OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_8_FILLED_AMOUNT_KEY = "cl8FA"            // Close filled amount (String)
        private const val DB_CLOSE_8_EXECUTED_PRICE_KEY = "cl8EP"         // Close executed price (String)
        private const val DB_CLOSE_9_KEY = "cl9"                         // Close price (String)
        private const val DB_CLOSE_9_STATUS_KEY = "cl9St"                // Close status id (String)
        private const val DB_CLOSE_9_AMOUNT_KEY = "cl9Am"                // Close amount (String)
        private const val DB_CLOSE_9_CREATION_DATE_KEY = "cl9CD"         // Close signal creation date y hora (String)
        private const val DB_CLOSE_9_FINISH_DATE_KEY = "cl9FD"           // Close signal finish date y hora (String)
        private const val DB_CLOSE_9_ORDER_ID_KEY = "cl9OId"             // Order Id relacionado con el close (String)
        private const val DB_CLOSE_9_FILLED_AMOUNT_KEY = "cl9FA"            // Close filled amount (String)
        private const val DB_CLOSE_9_EXECUTED_PRICE_KEY = "cl9EP"         // Close executed price (String)
        private const val DB_CLOSE_10_KEY = "cl10"                        // Close price (String)
        private const val DB_CLOSE_10_STATUS_KEY = "cl10St"               // Close status id (String)
        private const val DB_CLOSE_10_AMOUNT_KEY = "cl10Am"               // Close amount (String)
        private const val DB_CLOSE_10_CREATION_DATE_KEY = "cl10CD"        // Close signal creation date y hora (String)
        private const val DB_CLOSE_10_FINISH_DATE_KEY = "cl10FD"          // Close signal finish date y hora (String)
        private const val DB_CLOSE_10_ORDER_ID_KEY = "cl10OId"            // Order Id relacionado con el close (String)
        private const val DB_CLOSE_10_FILLED_AMOUNT_KEY = "cl10FA"           // Close filled amount (String)
        private const val DB_CLOSE_10_EXECUTED_PRICE_KEY = "cl10EP"        // Close executed price (String)
        private const val DB_STOP_LOSS_1_KEY = "sl1"                     // Stop Loss price para el mercado (String)
        private const val DB_STOP_LOSS_1_STATUS_KEY = "sl1St"            // Stop Loss status id (String)
        private const val DB_STOP_LOSS_1_AMOUNT_KEY = "sl1Am"            // Stop Loss amount (String)
        private const val DB_STOP_LOSS_1_CREATION_DATE_KEY = "sl1CD"     // Stop Loss signal creation date y hora(String)
        private const val DB_STOP_LOSS_1_FINISH_DATE_KEY = "sl1FD"       // Stop Loss signal finish date y hora (String)
        private const val DB_STOP_LOSS_1_ORDER_ID_KEY = "sl1OId"         // Order Id del SL (String)
        private const val DB_STOP_LOSS_1_FILLED_AMOUNT_KEY = "sl1FA"        // Stop Loss filled amount (String)
        private const val DB_STOP_LOSS_1_EXECUTED_PRICE_KEY = "sl1EP"     // Stop Loss executed price (String)
        private const val DB_STOP_LOSS_2_KEY = "sl2"                     // Stop Loss price para el mercado (String)
        private const val DB_STOP_LOSS_2_STATUS_KEY = "sl2St"            // Stop Loss status id (String)
        private const val DB_STOP_LOSS_2_AMOUNT_KEY = "sl2Am"            // Stop Loss amount (String)
        private const val DB_STOP_LOSS_2_CREATION_DATE_KEY = "sl2CD"     // Stop Loss signal creation date y hora(String)
        private const val DB_STOP_LOSS_2_FINISH_DATE_KEY = "sl2FD"       // Stop Loss signal finish date y hora (String)
        private const val DB_STOP_LOSS_2_ORDER_ID_KEY = "sl2OId"         // Order Id del SL (String)
        private const val DB_STOP_LOSS_2_FILLED_AMOUNT_KEY = "sl2FA"        // Stop Loss filled amount (String)
        private const val DB_STOP_LOSS_2_EXECUTED_PRICE_KEY = "sl2EP"     // Stop Loss executed price (String)
        private const val DB_STOP_LOSS_3_KEY = "sl3"                     // Stop Loss price para el mercado (String)
        private const val DB_STOP_LOSS_3_STATUS_KEY = "sl3St"            // Stop Loss status id (String)
        private const val DB_STOP_LOSS_3_AMOUNT_KEY = "sl3Am"            // Stop Loss amount (String)
        private const val DB_STOP_LOSS_3_CREATION_DATE_KEY = "sl3CD"     // Stop Loss signal creation date y hora(String)
        private const val DB_STOP_LOSS_3_FINISH_DATE_KEY = "sl3FD"       // Stop Loss signal finish date y hora (String)
        private const val DB_STOP_LOSS_3_ORDER_ID_KEY = "sl3OId"         // Order Id del SL (String)
        private const val DB_STOP_LOSS_3_FILLED_AMOUNT_KEY = "sl3FA"        // Stop Loss filled amount (String)
        private const val DB_STOP_LOSS_3_EXECUTED_PRICE_KEY = "sl3EP"     // Stop Loss executed price (String)
        /**
         * Close All uses the same eight-field layout as the numbered opens, closes and stop
         * losses, so it is parsed the same way.
         */
        private const val DB_CLOSE_ALL_KEY = "clA"                       // Close All price para el mercado (String)
        private const val DB_CLOSE_ALL_STATUS_KEY = "clASt"              // Close All status id (String)
        private const val DB_CLOSE_ALL_AMOUNT_KEY = "clAAm"              // Close All amount (String)
        private const val DB_CLOSE_ALL_CREATION_DATE_KEY = "clACD"       // Close All signal creation date y hora(String)
        private const val DB_CLOSE_ALL_FINISH_DATE_KEY = "clAFD"         // Close All signal finish date y hora (String)
        private const val DB_CLOSE_ALL_ORDER_ID_KEY = "clAOId"           // Order Id del Close All (String)
        private const val DB_CLOSE_ALL_FILLED_AMOUNT_KEY = "clAFA"          // Close All filled amount (String)
        private const val DB_CLOSE_ALL_EXECUTED_PRICE_KEY = "clAEP"       // Close All executed price (String)
        /**
         * Trailing stops have only three fields each. Just the trigger price is formatted with
         * market decimals; the offset and exec price are stored as given.
         */
        private const val DB_TRAILING_STOP_1_KEY = "ts1"                 // Trailing Stop trigger price (String)
        private const val DB_TS_1_STOP_OFFSET_KEY = "ts1SO"              // Trailing stop offset (String)
        private const val DB_TS_1_EXEC_PRICE_KEY = "ts1SEP"              // Trailing stop loss executed price (String)
        private const val DB_TRAILING_STOP_2_KEY = "ts2"                 // Trailing Stop trigger price (String)
        private const val DB_TS_2_STOP_OFFSET_KEY = "ts2SO"              // Trailing stop offset (String)
        private const val DB_TS_2_EXEC_PRICE_KEY = "ts2SEP"              // Trailing stop loss executed price (String)
        private const val DB_TRAILING_STOP_3_KEY = "ts3"                 // Trailing Stop trigger price (String)
        private const val DB_TS_3_STOP_OFFSET_KEY = "ts3SO"              // Trailing stop offset (String)
        private const val DB_TS_3_EXEC_PRICE_KEY = "ts3SEP"              // Trailing stop loss executed price (String)
        /**
         * The open total amount goes through scaleByContractSize like the other amounts. The fiat
         * total is copied as text.
         */
        private const val DB_OPEN_TOTAL_AMOUNT_KEY = "oTA"               // Open Total Amount (String)
        private const val DB_OPEN_TOTAL_FIAT_KEY = "oTF"                 // Open Total Fiat (String)
        private const val DB_STOP_LOSS_ADDED_KEY = "slAdd"               // Stop loss added (String)
        private const val DB_LEVERAGE_KEY = "lv"                         // Apalancamiento
        private const val DB_IS_ISOLATED_KEY = "isIs"                    // Margen aislado
        private const val DB_IS_HEDGE_KEY = "isHg"                       // Cuenta hedge
        private const val DB_IS_VIRTUAL_KEY = "isVt"                     // Cuenta virtual
        private const val DB_PROFIT_PERCENTAGE_KEY = "prPer"             // Profit percentage (String)
        private const val DB_ERROR_MESSAGE_KEY = "erMs"                  // Error message (String)
        private const val DB_ERROR_OP_KEY = "erOp"                       // Error op (String)
        private const val DB_INITIAL_QUOTE_FIAT_PRICE_KEY = "inQFP"      // Initial quote fiat price (String)

        /**
         * Parse the item to KTSignalDetailItem
         */
        fun toSignalDetailItem(id: String, signalCodified: String, k5Label: String, getInfoItem: (symbol: String, tradingMode: String) -> ExchangeInfoItem?, includeNotFoundMarkets: Boolean): KTSignalDetailItem? {
            // An empty encoded string gives null before any market lookup. A string with no valid
            // pairs still reaches the lookup, with an empty symbol and mode "EXCHANGE".
            if (signalCodified == "") return null
            var symbol = ""
            var tradingMode = ""
            // Fields are split on "&" and each field on "=". A field that does not split into
            // exactly two parts is skipped, for example "sy=A=B" or a bare "sy". A value
            // containing "=" or "&" therefore cannot survive the round trip.
            val dataList = signalCodified.split("&")
            // The first pass reads only symbol and trading mode, because the market info must
            // exist before KTSignalDetailItem can be built. If a key repeats, the last occurrence
            // wins.
            dataList.forEach {
                val dataPair = it.split("=")
                if (dataPair.size == 2) {
                    val key = dataPair[0]
                    val value = dataPair[1]
                    when (key) {
                        DB_SYMBOL_KEY -> symbol = value
                        // The mode is stored already mapped, e.g. "ft" becomes "FUTURES", so
                        // getInfoItem receives the long name, not the db id.
                        DB_TRADING_MODE_KEY -> tradingMode = parseTradingMode(value)
                    }
                }
            }
            // The lookup is supplied by the caller. A null result means the market is unknown to
            // it.
            val searchItem = getInfoItem(symbol, tradingMode)
            val item = searchItem ?: run {
                // This return leaves toSignalDetailItem itself, not just the run block, so the
                // caller gets null when unknown markets are excluded.
                if (!includeNotFoundMarkets) return null
                // Minimal info for a market that was not found
                ExchangeInfoItem().also { synthetic ->
                    synthetic.symbol = symbol
                    // A placeholder market is marked not available in the exchange, and only its
                    // symbol is set. Formatting for it uses whatever decimals ExchangeInfoItem holds
                    // by default.
                    synthetic.setNotAvailableInExchange(true)
                }
            }
            if (item.hasPriceDecimals()) {
                item.getDecimals()
            }
            // The item is created before the second pass because price fields are formatted with
            // the decimals of this same market info.
            val signalItem = KTSignalDetailItem(item)
            // Id, the raw encoded string and the label are set from the arguments first. A
            // "masterK5Label" field in the string sets a separate master label and does not
            // replace k5Label.
            signalItem.signalId = id
            signalItem.signalCodified = signalCodified
            signalItem.k5Label = k5Label
            // The second pass reapplies symbol and trading mode together with every other field.
            // For repeated keys the last one in the string wins here too.
            dataList.forEach {
                val dataPair = it.split("=")
                if (dataPair.size == 2) {
                    val key = dataPair[0]
                    val value = dataPair[1]
                    when (key) {
                        DB_MASTER_K5_LABEL_KEY -> signalItem.masterK5Label = value

                        // This stores the raw symbol text, which is the same value used for the
                        // lookup above.
                        DB_SYMBOL_KEY -> signalItem.symbol = value
                        DB_TRADING_MODE_KEY -> signalItem.tradingMode = parseTradingMode(value)
                        DB_POSITION_SIDE_KEY -> {
                            signalItem.positionSide = parsePositionSide(value)
                        }
                        DB_STATUS_KEY -> signalItem.status = parseStatus(value)
                        DB_CREATION_DATE_KEY -> signalItem.creationDate = value
                        DB_UPDATE_DATE_KEY -> signalItem.updateDate = value
                        DB_FINISH_DATE_KEY -> signalItem.finishDate = value
                        // The current op is handed over as text, while the last executed,
                        // break-even and error ops are converted with signalItem.parseOp first.
                        DB_CURRENT_OP_KEY -> signalItem.setCurrentOpFromString(value)
                        DB_LAST_EXECUTED_OP_KEY -> signalItem.lastExecOp = signalItem.parseOp(value)
                        DB_SL_TO_BREAK_EVEN_OP_KEY -> signalItem.slToBreakEvenOp = signalItem.parseOp(value)
                        DB_EXCHANGE_KEY -> signalItem.exchange = value
                        // The sequence text is only stored here. It is interpreted by
                        // loadAvailableOps after all fields are in place.
                        DB_OPERATIONS_SEQUENCE_KEY -> signalItem.opsSequence = value
                        DB_OPERATIONS_SEQUENCE_LONG_KEY -> signalItem.opsSequenceLong = value
                        // Order prices are formatted with the market decimals. The executed prices
                        // below are stored exactly as saved.
                        DB_OPEN_1_KEY -> signalItem.op1 = formatAmountForItem(value, item)
                        DB_OPEN_1_STATUS_KEY -> signalItem.op1Status = parseOpStatus(value)
                        // All amount and filled-amount fields pass a contract size of 1.0, which
                        // returns the stored text unchanged.
                        DB_OPEN_1_AMOUNT_KEY -> signalItem.op1Amount = scaleByContractSize(value, 1.0)
                        DB_OPEN_1_CREATION_DATE_KEY -> signalItem.op1CreationDate = value
                        DB_OPEN_1_FINISH_DATE_KEY -> signalItem.op1FinishDate = value
                        DB_OPEN_1_ORDER_ID_KEY -> signalItem.op1OrderId = value
                        DB_OPEN_1_FILLED_AMOUNT_KEY -> signalItem.op1FilledAmount = scaleByContractSize(value, 1.0)
                        DB_OPEN_1_EXECUTED_PRICE_KEY -> signalItem.op1ExecutedPrice = value
                        DB_OPEN_2_KEY -> signalItem.op2 = formatAmountForItem(value, item)
                        DB_OPEN_2_STATUS_KEY -> signalItem.op2Status = parseOpStatus(value)
                        DB_OPEN_2_AMOUNT_KEY -> signalItem.op2Amount = scaleByContractSize(value, 1.0)
                        DB_OPEN_2_CREATION_DATE_KEY -> signalItem.op2CreationDate = value
                        DB_OPEN_2_FINISH_DATE_KEY -> signalItem.op2FinishDate = value
                        DB_OPEN_2_ORDER_ID_KEY -> signalItem.op2OrderId = value
                        DB_OPEN_2_FILLED_AMOUNT_KEY -> signalItem.op2FilledAmount = scaleByContractSize(value, 1.0)
                        DB_OPEN_2_EXECUTED_PRICE_KEY -> signalItem.op2ExecutedPrice = value
                        DB_OPEN_3_KEY -> signalItem.op3 = formatAmountForItem(value, item)
                        DB_OPEN_3_STATUS_KEY -> signalItem.op3Status = parseOpStatus(value)
                        DB_OPEN_3_AMOUNT_KEY -> signalItem.op3Amount = scaleByContractSize(value, 1.0)
                        DB_OPEN_3_CREATION_DATE_KEY -> signalItem.op3CreationDate = value
                        DB_OPEN_3_FINISH_DATE_KEY -> signalItem.op3FinishDate = value
                        DB_OPEN_3_ORDER_ID_KEY -> signalItem.op3OrderId = value
                        DB_OPEN_3_FILLED_AMOUNT_KEY -> signalItem.op3FilledAmount = scaleByContractSize(value, 1.0)
                        DB_OPEN_3_EXECUTED_PRICE_KEY -> signalItem.op3ExecutedPrice = value
                        DB_CLOSE_1_KEY -> signalItem.cl1 = formatAmountForItem(value, item)
                        DB_CLOSE_1_STATUS_KEY -> signalItem.cl1Status = parseOpStatus(value)
                        DB_CLOSE_1_AMOUNT_KEY -> signalItem.cl1Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_1_CREATION_DATE_KEY -> signalItem.cl1CreationDate = value
                        DB_CLOSE_1_FINISH_DATE_KEY -> signalItem.cl1FinishDate = value
                        DB_CLOSE_1_ORDER_ID_KEY -> signalItem.cl1OrderId = value
                        DB_CLOSE_1_FILLED_AMOUNT_KEY -> signalItem.cl1FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_1_EXECUTED_PRICE_KEY -> signalItem.cl1ExecutedPrice = value
                        DB_CLOSE_2_KEY -> signalItem.cl2 = formatAmountForItem(value, item)
                        DB_CLOSE_2_STATUS_KEY -> signalItem.cl2Status = parseOpStatus(value)
                        DB_CLOSE_2_AMOUNT_KEY -> signalItem.cl2Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_2_CREATION_DATE_KEY -> signalItem.cl2CreationDate = value
                        DB_CLOSE_2_FINISH_DATE_KEY -> signalItem.cl2FinishDate = value
                        DB_CLOSE_2_ORDER_ID_KEY -> signalItem.cl2OrderId = value
                        DB_CLOSE_2_FILLED_AMOUNT_KEY -> signalItem.cl2FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_2_EXECUTED_PRICE_KEY -> signalItem.cl2ExecutedPrice = value
                        DB_CLOSE_3_KEY -> signalItem.cl3 = formatAmountForItem(value, item)
                        DB_CLOSE_3_STATUS_KEY -> signalItem.cl3Status = parseOpStatus(value)
                        DB_CLOSE_3_AMOUNT_KEY -> signalItem.cl3Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_3_CREATION_DATE_KEY -> signalItem.cl3CreationDate = value
                        DB_CLOSE_3_FINISH_DATE_KEY -> signalItem.cl3FinishDate = value
                        DB_CLOSE_3_ORDER_ID_KEY -> signalItem.cl3OrderId = value
                        DB_CLOSE_3_FILLED_AMOUNT_KEY -> signalItem.cl3FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_3_EXECUTED_PRICE_KEY -> signalItem.cl3ExecutedPrice = value
                        DB_CLOSE_4_KEY -> signalItem.cl4 = formatAmountForItem(value, item)
                        DB_CLOSE_4_STATUS_KEY -> signalItem.cl4Status = parseOpStatus(value)
                        DB_CLOSE_4_AMOUNT_KEY -> signalItem.cl4Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_4_CREATION_DATE_KEY -> signalItem.cl4CreationDate = value
                        DB_CLOSE_4_FINISH_DATE_KEY -> signalItem.cl4FinishDate = value
                        DB_CLOSE_4_ORDER_ID_KEY -> signalItem.cl4OrderId = value
                        DB_CLOSE_4_FILLED_AMOUNT_KEY -> signalItem.cl4FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_4_EXECUTED_PRICE_KEY -> signalItem.cl4ExecutedPrice = value
                        DB_CLOSE_5_KEY -> signalItem.cl5 = formatAmountForItem(value, item)
                        DB_CLOSE_5_STATUS_KEY -> signalItem.cl5Status = parseOpStatus(value)
                        DB_CLOSE_5_AMOUNT_KEY -> signalItem.cl5Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_5_CREATION_DATE_KEY -> signalItem.cl5CreationDate = value
                        DB_CLOSE_5_FINISH_DATE_KEY -> signalItem.cl5FinishDate = value
                        DB_CLOSE_5_ORDER_ID_KEY -> signalItem.cl5OrderId = value
                        DB_CLOSE_5_FILLED_AMOUNT_KEY -> signalItem.cl5FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_5_EXECUTED_PRICE_KEY -> signalItem.cl5ExecutedPrice = value
                        DB_CLOSE_6_KEY -> signalItem.cl6 = formatAmountForItem(value, item)
                        DB_CLOSE_6_STATUS_KEY -> signalItem.cl6Status = parseOpStatus(value)
                        DB_CLOSE_6_AMOUNT_KEY -> signalItem.cl6Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_6_CREATION_DATE_KEY -> signalItem.cl6CreationDate = value
                        DB_CLOSE_6_FINISH_DATE_KEY -> signalItem.cl6FinishDate = value
                        DB_CLOSE_6_ORDER_ID_KEY -> signalItem.cl6OrderId = value
                        DB_CLOSE_6_FILLED_AMOUNT_KEY -> signalItem.cl6FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_6_EXECUTED_PRICE_KEY -> signalItem.cl6ExecutedPrice = value
                        DB_CLOSE_7_KEY -> signalItem.cl7 = formatAmountForItem(value, item)
                        DB_CLOSE_7_STATUS_KEY -> signalItem.cl7Status = parseOpStatus(value)
                        DB_CLOSE_7_AMOUNT_KEY -> signalItem.cl7Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_7_CREATION_DATE_KEY -> signalItem.cl7CreationDate = value
                        DB_CLOSE_7_FINISH_DATE_KEY -> signalItem.cl7FinishDate = value
                        DB_CLOSE_7_ORDER_ID_KEY -> signalItem.cl7OrderId = value
                        DB_CLOSE_7_FILLED_AMOUNT_KEY -> signalItem.cl7FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_7_EXECUTED_PRICE_KEY -> signalItem.cl7ExecutedPrice = value
                        DB_CLOSE_8_KEY -> signalItem.cl8 = formatAmountForItem(value, item)
                        DB_CLOSE_8_STATUS_KEY -> signalItem.cl8Status = parseOpStatus(value)
                        DB_CLOSE_8_AMOUNT_KEY -> signalItem.cl8Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_8_CREATION_DATE_KEY -> signalItem.cl8CreationDate = value
                        DB_CLOSE_8_FINISH_DATE_KEY -> signalItem.cl8FinishDate = value
                        DB_CLOSE_8_ORDER_ID_KEY -> signalItem.cl8OrderId = value
                        DB_CLOSE_8_FILLED_AMOUNT_KEY -> signalItem.cl8FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_8_EXECUTED_PRICE_KEY -> signalItem.cl8ExecutedPrice = value
                        DB_CLOSE_9_KEY -> signalItem.cl9 = formatAmountForItem(value, item)
                        DB_CLOSE_9_STATUS_KEY -> signalItem.cl9Status = parseOpStatus(value)
                        DB_CLOSE_9_AMOUNT_KEY -> signalItem.cl9Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_9_CREATION_DATE_KEY -> signalItem.cl9CreationDate = value
                        DB_CLOSE_9_FINISH_DATE_KEY -> signalItem.cl9FinishDate = value
                        DB_CLOSE_9_ORDER_ID_KEY -> signalItem.cl9OrderId = value
                        DB_CLOSE_9_FILLED_AMOUNT_KEY -> signalItem.cl9FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_9_EXECUTED_PRICE_KEY -> signalItem.cl9ExecutedPrice = value
                        DB_CLOSE_10_KEY -> signalItem.cl10 = formatAmountForItem(value, item)
                        DB_CLOSE_10_STATUS_KEY -> signalItem.cl10Status = parseOpStatus(value)
                        DB_CLOSE_10_AMOUNT_KEY -> signalItem.cl10Amount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_10_CREATION_DATE_KEY -> signalItem.cl10CreationDate = value
                        DB_CLOSE_10_FINISH_DATE_KEY -> signalItem.cl10FinishDate = value
                        DB_CLOSE_10_ORDER_ID_KEY -> signalItem.cl10OrderId = value
                        DB_CLOSE_10_FILLED_AMOUNT_KEY -> signalItem.cl10FilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_10_EXECUTED_PRICE_KEY -> signalItem.cl10ExecutedPrice = value
                        DB_STOP_LOSS_1_KEY -> signalItem.sl1 = formatAmountForItem(value, item)
                        DB_STOP_LOSS_1_STATUS_KEY -> signalItem.sl1Status = parseOpStatus(value)
                        DB_STOP_LOSS_1_AMOUNT_KEY -> signalItem.sl1Amount = scaleByContractSize(value, 1.0)
                        DB_STOP_LOSS_1_CREATION_DATE_KEY -> signalItem.sl1CreationDate = value
                        DB_STOP_LOSS_1_FINISH_DATE_KEY -> signalItem.sl1FinishDate = value
                        DB_STOP_LOSS_1_ORDER_ID_KEY -> signalItem.sl1OrderId = value
                        DB_STOP_LOSS_1_FILLED_AMOUNT_KEY -> signalItem.sl1FilledAmount = scaleByContractSize(value, 1.0)
                        DB_STOP_LOSS_1_EXECUTED_PRICE_KEY -> signalItem.sl1ExecutedPrice = value
                        DB_STOP_LOSS_2_KEY -> signalItem.sl2 = formatAmountForItem(value, item)
                        DB_STOP_LOSS_2_STATUS_KEY -> signalItem.sl2Status = parseOpStatus(value)
                        DB_STOP_LOSS_2_AMOUNT_KEY -> signalItem.sl2Amount = scaleByContractSize(value, 1.0)
                        DB_STOP_LOSS_2_CREATION_DATE_KEY -> signalItem.sl2CreationDate = value
                        DB_STOP_LOSS_2_FINISH_DATE_KEY -> signalItem.sl2FinishDate = value
                        DB_STOP_LOSS_2_ORDER_ID_KEY -> signalItem.sl2OrderId = value
                        DB_STOP_LOSS_2_FILLED_AMOUNT_KEY -> signalItem.sl2FilledAmount = scaleByContractSize(value, 1.0)
                        DB_STOP_LOSS_2_EXECUTED_PRICE_KEY -> signalItem.sl2ExecutedPrice = value
                        DB_STOP_LOSS_3_KEY -> signalItem.sl3 = formatAmountForItem(value, item)
                        DB_STOP_LOSS_3_STATUS_KEY -> signalItem.sl3Status = parseOpStatus(value)
                        DB_STOP_LOSS_3_AMOUNT_KEY -> signalItem.sl3Amount = scaleByContractSize(value, 1.0)
                        DB_STOP_LOSS_3_CREATION_DATE_KEY -> signalItem.sl3CreationDate = value
                        DB_STOP_LOSS_3_FINISH_DATE_KEY -> signalItem.sl3FinishDate = value
                        DB_STOP_LOSS_3_ORDER_ID_KEY -> signalItem.sl3OrderId = value
                        DB_STOP_LOSS_3_FILLED_AMOUNT_KEY -> signalItem.sl3FilledAmount = scaleByContractSize(value, 1.0)
                        DB_STOP_LOSS_3_EXECUTED_PRICE_KEY -> signalItem.sl3ExecutedPrice = value
                        DB_CLOSE_ALL_KEY -> signalItem.clA = formatAmountForItem(value, item)
                        DB_CLOSE_ALL_STATUS_KEY -> signalItem.clAStatus = parseOpStatus(value)
                        DB_CLOSE_ALL_AMOUNT_KEY -> signalItem.clAAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_ALL_CREATION_DATE_KEY -> signalItem.clACreationDate = value
                        DB_CLOSE_ALL_FINISH_DATE_KEY -> signalItem.clAFinishDate = value
                        DB_CLOSE_ALL_ORDER_ID_KEY -> signalItem.clAOrderId = value
                        DB_CLOSE_ALL_FILLED_AMOUNT_KEY -> signalItem.clAFilledAmount = scaleByContractSize(value, 1.0)
                        DB_CLOSE_ALL_EXECUTED_PRICE_KEY -> signalItem.clAExecutedPrice = value
                        DB_TRAILING_STOP_1_KEY -> signalItem.ts1 = formatAmountForItem(value, item)
                        DB_TS_1_STOP_OFFSET_KEY -> signalItem.ts1StopOffset = value
                        DB_TS_1_EXEC_PRICE_KEY -> signalItem.ts1StopExPrice = value
                        DB_TRAILING_STOP_2_KEY -> signalItem.ts2 = formatAmountForItem(value, item)
                        DB_TS_2_STOP_OFFSET_KEY -> signalItem.ts2StopOffset = value
                        DB_TS_2_EXEC_PRICE_KEY -> signalItem.ts2StopExPrice = value
                        DB_TRAILING_STOP_3_KEY -> signalItem.ts3 = formatAmountForItem(value, item)
                        DB_TS_3_STOP_OFFSET_KEY -> signalItem.ts3StopOffset = value
                        DB_TS_3_EXEC_PRICE_KEY -> signalItem.ts3StopExPrice = value
                        DB_OPEN_TOTAL_AMOUNT_KEY -> signalItem.openTotalAmount = scaleByContractSize(value, 1.0)
                        DB_OPEN_TOTAL_FIAT_KEY -> signalItem.openTotalFiat = value
                        // Booleans accept only "1" or "true". Any other text, including "TRUE" or
                        // "0", gives false.
                        DB_STOP_LOSS_ADDED_KEY -> signalItem.slAdded = parseBoolean(value)
                        // Leverage is kept as text, with no parsing or range check.
                        DB_LEVERAGE_KEY -> signalItem.leverage = value
                        DB_IS_ISOLATED_KEY -> signalItem.isIsolated = parseBoolean(value)
                        DB_IS_HEDGE_KEY -> signalItem.isHedge = parseBoolean(value)
                        DB_IS_VIRTUAL_KEY -> signalItem.isVirtual = parseBoolean(value)
                        DB_PROFIT_PERCENTAGE_KEY -> signalItem.profitPercentage = value
                        DB_ERROR_MESSAGE_KEY -> signalItem.errorMessage = value
                        DB_ERROR_OP_KEY -> signalItem.errorOp = signalItem.parseOp(value)
                        DB_INITIAL_QUOTE_FIAT_PRICE_KEY -> signalItem.initialQuoteFiatPrice = value
                    }
                }
            }
            // These steps run once, after every field has been applied, so their result does not
            // depend on the order of keys in the string.
            signalItem.updatePriceExtremes()
            signalItem.loadAvailableOps()
            signalItem.updateLastTarget()
            signalItem.updateLastPrice()
            // Every item built from an encoded signal here is marked as not a user signal,
            // whatever the string holds.
            signalItem.setUserSignal(false)
            signalItem.recomputeProfit()
            return signalItem
        }

        /**
         * This is case-sensitive: "1" and "true" are true, while null, "", "True" and "yes" are
         * false.
         */
        fun parseBoolean(value: String?) = value == "1" || value == "true"

        /**
         * Maps a db id to the mode name used by the market lookup, e.g. "fcm" becomes
         * "FUT_COIN_M". Null or unknown ids become "EXCHANGE", so a corrupt mode still produces an
         * item.
         */
        fun parseTradingMode(value: String?): String {
            return when (value) {
                DB_TRADING_MODE_TYPE.EXCHANGE_ID.strId -> "EXCHANGE"
                DB_TRADING_MODE_TYPE.MARGIN_ID.strId -> "MARGIN"
                DB_TRADING_MODE_TYPE.MARGIN_ISO_ID.strId -> "MARGIN_ISO"
                DB_TRADING_MODE_TYPE.FUTURES_ID.strId -> "FUTURES"
                DB_TRADING_MODE_TYPE.FUTURES_COIN_M_ID.strId -> "FUT_COIN_M"
                else -> "EXCHANGE"
            }
        }

        /**
         * Null or unknown ids become LONG. "s" here means SHORT and is read only under the
         * position side key.
         */
        fun parsePositionSide(value: String?): KTPositionSide {
            return when (value) {
                DB_POSITION_SIDE_TYPE.LONG_ID.strId -> KTPositionSide(PositionSide.LONG)
                DB_POSITION_SIDE_TYPE.SHORT_ID.strId -> KTPositionSide(PositionSide.SHORT)
                else -> KTPositionSide(PositionSide.LONG) // valor por defecto
            }
        }

        /**
         * Null or unknown ids give NONE rather than an error, so old or damaged strings still
         * parse.
         */
        fun parseStatus(value: String?): KTSignalStatus {
            return when (value) {
                DB_STATUS_TYPE.OPEN_ID.strId -> KTSignalStatus(SimpleOrderStatus.OPEN)
                DB_STATUS_TYPE.FILLED_ID.strId -> KTSignalStatus(SimpleOrderStatus.FILLED)
                DB_STATUS_TYPE.EXPIRED_ID.strId -> KTSignalStatus(SimpleOrderStatus.EXPIRED)
                DB_STATUS_TYPE.CANCELED_ID.strId -> KTSignalStatus(SimpleOrderStatus.CANCELED)
                DB_STATUS_TYPE.REJECTED_ID.strId -> KTSignalStatus(SimpleOrderStatus.REJECTED)
                else -> KTSignalStatus(SimpleOrderStatus.NONE) // valor por defecto
            }
        }

        /**
         * The mapping has the same shape as parseStatus but produces trigger-order states,
         * starting from WAITING instead of OPEN.
         */
        fun parseOpStatus(value: String?): KTSignalOpStatus {
            return when (value) {
                DB_OP_STATUS_TYPE.WAITING_ID.strId -> KTSignalOpStatus(TriggerOrderStatus.WAITING)
                DB_OP_STATUS_TYPE.FILLED_ID.strId -> KTSignalOpStatus(TriggerOrderStatus.FILLED)
                DB_OP_STATUS_TYPE.EXPIRED_ID.strId -> KTSignalOpStatus(TriggerOrderStatus.EXPIRED)
                DB_OP_STATUS_TYPE.CANCELED_ID.strId -> KTSignalOpStatus(TriggerOrderStatus.CANCELED)
                DB_OP_STATUS_TYPE.REJECTED_ID.strId -> KTSignalOpStatus(TriggerOrderStatus.REJECTED)
                else -> KTSignalOpStatus(TriggerOrderStatus.NONE) // valor por defecto
            }
        }

        /**
         * Formats the value with the decimals of [item]; a null value gives an empty string.
         */
        fun formatAmountForItem(value: String?, item: ExchangeInfoItem): String {
            // An empty stored value is still passed to MarketFormatUtils.formatStringAmount; only null is
            // turned into "" here.
            return value?.let { MarketFormatUtils.formatStringAmount(it, item.getDecimals()) } ?: ""
        }

        /**
         * Multiplies the value by the contract size. Sizes not above zero or equal to
         * one leave the value unchanged.
         */
        fun scaleByContractSize(value: String, contractSize: Double): String =
            if (contractSize > 0.0 && contractSize != 1.0) {
                // Worked example: value "2.5" with contract size 10.0 is multiplied to 25 and
                // turned back into text. With size 1.0, 0.0 or a negative size, "2.5" is returned
                // as is.
                val src = MarketFormatUtils.parseDoubleOrZero(value)
                MarketFormatUtils.getStringValue(
                    MarketFormatUtils.multiplyRounded(src, contractSize)
                )
            } else value

        /**
         * These return the same text as the private key constants above. Code that writes encoded
         * signals must use these so that toSignalDetailItem can read them back, and any change
         * must be made in both places.
         */
        fun symbolKey() = "sy"
        fun tradingModeKey() = "tm"
        fun positionSideKey() = "pSd"
        fun statusKey() = "st"
        fun creationDateKey() = "cd"
        fun updateDateKey() = "lu"
        fun finishDateKey() = "fd"
        fun currentOpKey() = "cuOp"
        fun lastExecutedOpKey() = "lExOp"
        fun slToBreakEvenOpKey() = "slToBEOp"
        fun exchangeKey() = "exc"
        fun operationsSequenceKey() = "oSq"
        fun operationsSequenceLongKey() = "oSqL"
        fun open1Key() = "op1"
        fun open1StatusKey() = "op1St"
        fun open1AmountKey() = "op1Am"
        fun open1CreationDateKey() = "op1CD"
        fun open1FinishDateKey() = "op1FD"
        fun open1OrderIdKey() = "op1OId"
        fun open1FilledAmountKey() = "op1FA"
        fun open1ExecutedPriceKey() = "op1EP"
        fun open2Key() = "op2"
        fun open2StatusKey() = "op2St"
        fun open2AmountKey() = "op2Am"
        fun open2CreationDateKey() = "op2CD"
        fun open2FinishDateKey() = "op2FD"
        fun open2OrderIdKey() = "op2OId"
        fun open2FilledAmountKey() = "op2FA"
        fun open2ExecutedPriceKey() = "op2EP"
        fun open3Key() = "op3"
        fun open3StatusKey() = "op3St"
        fun open3AmountKey() = "op3Am"
        fun open3CreationDateKey() = "op3CD"
        fun open3FinishDateKey() = "op3FD"
        fun open3OrderIdKey() = "op3OId"
        fun open3FilledAmountKey() = "op3FA"
        fun open3ExecutedPriceKey() = "op3EP"
        fun close1Key() = "cl1"
        fun close1StatusKey() = "cl1St"
        fun close1AmountKey() = "cl1Am"
        fun close1CreationDateKey() = "cl1CD"
        fun close1FinishDateKey() = "cl1FD"
        fun close1OrderIdKey() = "cl1OId"
        fun close1FilledAmountKey() = "cl1FA"
        fun close1ExecutedPriceKey() = "cl1EP"
        fun close2Key() = "cl2"
        fun close2StatusKey() = "cl2St"
        fun close2AmountKey() = "cl2Am"
        fun close2CreationDateKey() = "cl2CD"
        fun close2FinishDateKey() = "cl2FD"
        fun close2OrderIdKey() = "cl2OId"
        fun close2FilledAmountKey() = "cl2FA"
        fun close2ExecutedPriceKey() = "cl2EP"
        fun close3Key() = "cl3"
        fun close3StatusKey() = "cl3St"
        fun close3AmountKey() = "cl3Am"
        fun close3CreationDateKey() = "cl3CD"
        fun close3FinishDateKey() = "cl3FD"
        fun close3OrderIdKey() = "cl3OId"
        fun close3FilledAmountKey() = "cl3FA"
        fun close3ExecutedPriceKey() = "cl3EP"
        fun close4Key() = "cl4"
        fun close4StatusKey() = "cl4St"
        fun close4AmountKey() = "cl4Am"
        fun close4CreationDateKey() = "cl4CD"
        fun close4FinishDateKey() = "cl4FD"
        fun close4OrderIdKey() = "cl4OId"
        fun close4FilledAmountKey() = "cl4FA"
        fun close4ExecutedPriceKey() = "cl4EP"
        fun close5Key() = "cl5"
        fun close5StatusKey() = "cl5St"
        fun close5AmountKey() = "cl5Am"
        fun close5CreationDateKey() = "cl5CD"
        fun close5FinishDateKey() = "cl5FD"
        fun close5OrderIdKey() = "cl5OId"
        fun close5FilledAmountKey() = "cl5FA"
        fun close5ExecutedPriceKey() = "cl5EP"
        fun close6Key() = "cl6"
        fun close6StatusKey() = "cl6St"
        fun close6AmountKey() = "cl6Am"
        fun close6CreationDateKey() = "cl6CD"
        fun close6FinishDateKey() = "cl6FD"
        fun close6OrderIdKey() = "cl6OId"
        fun close6FilledAmountKey() = "cl6FA"
        fun close6ExecutedPriceKey() = "cl6EP"
        fun close7Key() = "cl7"
        fun close7StatusKey() = "cl7St"
        fun close7AmountKey() = "cl7Am"
        fun close7CreationDateKey() = "cl7CD"
        fun close7FinishDateKey() = "cl7FD"
        fun close7OrderIdKey() = "cl7OId"
        fun close7FilledAmountKey() = "cl7FA"
        fun close7ExecutedPriceKey() = "cl7EP"
        fun close8Key() = "cl8"
        fun close8StatusKey() = "cl8St"
        fun close8AmountKey() = "cl8Am"
        fun close8CreationDateKey() = "cl8CD"
        fun close8FinishDateKey() = "cl8FD"
        fun close8OrderIdKey() = "cl8OId"
        fun close8FilledAmountKey() = "cl8FA"
        fun close8ExecutedPriceKey() = "cl8EP"
        fun close9Key() = "cl9"
        fun close9StatusKey() = "cl9St"
        fun close9AmountKey() = "cl9Am"
        fun close9CreationDateKey() = "cl9CD"
        fun close9FinishDateKey() = "cl9FD"
        fun close9OrderIdKey() = "cl9OId"
        fun close9FilledAmountKey() = "cl9FA"
        fun close9ExecutedPriceKey() = "cl9EP"
        fun close10Key() = "cl10"
        fun close10StatusKey() = "cl10St"
        fun close10AmountKey() = "cl10Am"
        fun close10CreationDateKey() = "cl10CD"
        fun close10FinishDateKey() = "cl10FD"
        fun close10OrderIdKey() = "cl10OId"
        fun close10FilledAmountKey() = "cl10FA"
        fun close10ExecutedPriceKey() = "cl10EP"
        fun stopLoss1Key() = "sl1"
        fun stopLoss1StatusKey() = "sl1St"
        fun stopLoss1AmountKey() = "sl1Am"
        fun stopLoss1CreationDateKey() = "sl1CD"
        fun stopLoss1FinishDateKey() = "sl1FD"
        fun stopLoss1OrderIdKey() = "sl1OId"
        fun stopLoss1FilledAmountKey() = "sl1FA"
        fun stopLoss1ExecutedPriceKey() = "sl1EP"
        fun stopLoss2Key() = "sl2"
        fun stopLoss2StatusKey() = "sl2St"
        fun stopLoss2AmountKey() = "sl2Am"
        fun stopLoss2CreationDateKey() = "sl2CD"
        fun stopLoss2FinishDateKey() = "sl2FD"
        fun stopLoss2OrderIdKey() = "sl2OId"
        fun stopLoss2FilledAmountKey() = "sl2FA"
        fun stopLoss2ExecutedPriceKey() = "sl2EP"
        fun stopLoss3Key() = "sl3"
        fun stopLoss3StatusKey() = "sl3St"
        fun stopLoss3AmountKey() = "sl3Am"
        fun stopLoss3CreationDateKey() = "sl3CD"
        fun stopLoss3FinishDateKey() = "sl3FD"
        fun stopLoss3OrderIdKey() = "sl3OId"
        fun stopLoss3FilledAmountKey() = "sl3FA"
        fun stopLoss3ExecutedPriceKey() = "sl3EP"
        fun closeAllKey() = "clA"
        fun closeAllStatusKey() = "clASt"
        fun closeAllAmountKey() = "clAAm"
        fun closeAllCreationDateKey() = "clACD"
        fun closeAllFinishDateKey() = "clAFD"
        fun closeAllOrderIdKey() = "clAOId"
        fun closeAllFilledAmountKey() = "clAFA"
        fun closeAllExecutedPriceKey() = "clAEP"
        fun trailingStop1Key() = "ts1"
        fun ts1StopOffsetKey() = "ts1SO"
        fun ts1ExecPriceKey() = "ts1SEP"
        fun trailingStop2Key() = "ts2"
        fun ts2StopOffsetKey() = "ts2SO"
        fun ts2ExecPriceKey() = "ts2SEP"
        fun trailingStop3Key() = "ts3"
        fun ts3StopOffsetKey() = "ts3SO"
        fun ts3ExecPriceKey() = "ts3SEP"
        fun openTotalAmountKey() = "oTA"
        fun openTotalFiatKey() = "oTF"
        fun stopLossAddedKey() = "slAdd"
        /**
         * This accessor matches DB_MASTER_K5_LABEL_KEY, the only key written out in full rather
         * than abbreviated.
         */
        fun masterK5LabelKey() = "masterK5Label"
        fun leverageKey() = "lv"
        fun isIsolatedKey() = "isIs"
        fun isHedgeKey() = "isHg"
        fun isVirtualKey() = "isVt"
        fun profitPercentageKey() = "prPer"
        fun errorMessageKey() = "erMs"
        fun errorOpKey() = "erOp"
        fun initialQuoteFiatPriceKey() = "inQFP"
    }
}
