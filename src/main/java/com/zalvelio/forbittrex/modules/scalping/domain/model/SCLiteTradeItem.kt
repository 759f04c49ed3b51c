/*
 * Holds one trade fill and converts it to and from a compact text record for storage. toDbString
 * puts six fields into a key-sorted map, and joinParams writes them as key_value entries separated
 * by '|'. parseDbString reads such a record back into the same instance, and updateFromTrade
 * copies a live trade in. orderId is not part of the record, so a parsed item keeps whatever
 * orderId it already had.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import app.util.MarketFormatUtils
import app.util.TradingConstants
import com.zalvelio.forbittrex.modules.scalping.domain.model.db.SCDBOpenSessionItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTPartialTradeDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import java.util.SortedMap

class SCLiteTradeItem(
    orderId: String = "",
    tradeId: String = "",
    orderSide: KTOrderSide = KTOrderSide(TradingConstants.OrderSide.BUY),
    filledAmount: String = "",
    executedPrice: String = "",
    feeAmount: String = "0",
    feeAsset: String = ""
) {
    var orderId: String = orderId
        private set
    var tradeId: String = tradeId
        private set
    var orderSide: KTOrderSide = orderSide
        private set
    var filledAmount: String = filledAmount
        private set
    var executedPrice: String = executedPrice
        private set
    var feeAmount: String = feeAmount
        private set
    var feeAsset: String = feeAsset
        private set

    /**
     * Record keys; they must stay distinct from each other, since parseDbString matches entries by
     * exact key.
     */
    private val DB_SIDE_KEY = "sd"
    private val DB_EXECUTED_PRICE_KEY = "ep"
    private val DB_FILLED_AMOUNT_KEY = "fa"
    private val DB_FEE_AMOUNT_KEY = "fAm"
    private val DB_FEE_ASSET_KEY = "fAs"
    private val DB_TRADE_ID_KEY = "tId"

    val filledAmountValue: Double
        get() = MarketFormatUtils.parseDoubleOrZero(filledAmount)

    /**
     * Iterates in the map's key order, so toDbString output is deterministic: with String ordering
     * uppercase sorts first, giving ep, fAm, fAs, fa, sd, tId. An empty map yields an empty
     * string.
     */
    fun joinParams(params: SortedMap<String, String>): String {
        var result = ""
        for ((key, value) in params) {
            if (result.isNotEmpty()) result += "|"
            result += key + "_" + value
        }
        return result
    }

    fun toDbString(): String {
        val params = sortedMapOf<String, String>()
        params[DB_SIDE_KEY] = sideToDbId(orderSide)
        params[DB_FILLED_AMOUNT_KEY] = filledAmount
        params[DB_EXECUTED_PRICE_KEY] = executedPrice
        params[DB_FEE_AMOUNT_KEY] = feeAmount
        params[DB_FEE_ASSET_KEY] = feeAsset
        params[DB_TRADE_ID_KEY] = tradeId
        return joinParams(params)
    }

    /**
     * Overwrites all seven fields, orderId included, and returns this for chaining.
     */
    fun updateFromTrade(item: KTPartialTradeDetailItem): SCLiteTradeItem {
        orderId = item.orderId
        tradeId = item.tradeId
        orderSide = item.orderSide
        filledAmount = item.filledAmount
        executedPrice = item.executedPrice
        feeAmount = item.feeAmount
        feeAsset = item.feeAsset
        return this
    }

    /**
     * Fields whose keys are absent keep their current values, and unknown keys are ignored; a
     * repeated key leaves the last value.
     */
    fun parseDbString(dbString: String): SCLiteTradeItem {
        for (param in dbString.split("|")) {
            val paramItems = param.split("_")
            // An entry must split into exactly two parts, so a value containing '_' is skipped. An
            // empty value such as 'fa_' still splits into two and sets the field to empty.
            if (paramItems.size != 2) {
                continue
            }
            val key = paramItems[0]
            val value = paramItems[1]
            when (key) {
                DB_SIDE_KEY -> orderSide = parseOrderSide(value)
                DB_FILLED_AMOUNT_KEY -> filledAmount = value
                DB_EXECUTED_PRICE_KEY -> executedPrice = value
                DB_FEE_AMOUNT_KEY -> feeAmount = value
                DB_FEE_ASSET_KEY -> feeAsset = value
                DB_TRADE_ID_KEY -> tradeId = value
            }
        }
        return this
    }

    /**
     * Anything other than the stored sell id, including null, maps to BUY.
     */
    fun parseOrderSide(str: String?): KTOrderSide {
        return when (str) {
            SCDBOpenSessionItem.DB_SIDE_TYPE.BUY_ID.strId -> KTOrderSide(TradingConstants.OrderSide.BUY)
            SCDBOpenSessionItem.DB_SIDE_TYPE.SELL_ID.strId -> KTOrderSide(TradingConstants.OrderSide.SELL)
            else -> KTOrderSide(TradingConstants.OrderSide.BUY)
        }
    }

    fun sideToDbId(side: KTOrderSide): String {
        return when (side.type) {
            TradingConstants.OrderSide.BUY -> SCDBOpenSessionItem.DB_SIDE_TYPE.BUY_ID.strId
            TradingConstants.OrderSide.SELL -> SCDBOpenSessionItem.DB_SIDE_TYPE.SELL_ID.strId
        }
    }
}
