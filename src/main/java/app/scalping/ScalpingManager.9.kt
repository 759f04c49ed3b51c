package app.scalping

import android.content.SharedPreferences
import app.listener.StreamListener
import com.zalvelio.forbittrex.modules.common.domain.model.Resource
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTKlinesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradeValueItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTScalpingParamTypeValue
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateMarginModeRequest
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import app.util.MarketFormatUtils
import app.util.TradingConstants

class ScalpingManager {

    private val webSocketRepository = WebSocketRepository()
    private val tradingRepository = TradingRepository.instance
    /**
     * Must be assigned before getScalpingParam is called, because reading a lateinit property that
     * has not been set throws.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private var callback: StreamListener? = null

    private var exchangeInfo: ExchangeInfoItem? = null
    private var latestTicker: KTTicker24hItem? = null
    private var lastTradeValue: KTLastTradeValueItem? = null
    private var klines: KTKlinesList? = null

    /**
     * Both outcomes of the repository call are returned unchanged, so the caller receives the
     * Success or Failure exactly as the repository produced it.
     */
    suspend fun updateMarginMode(request: KTUpdateMarginModeRequest): Resource<*> {
        return tradingRepository.updateMarginMode(request).let { response ->
            when (response) {
                is Resource.Success -> response
                is Resource.Failure -> response
            }
        }
    }

    /**
     * Returns either a String or a Boolean depending on the type, so callers must cast to the type
     * that matches the parameter they asked for. Percentages and fees are stored as strings, such
     * as "2.5" or "10", not as numbers, so callers parse them themselves. Any type not listed
     * yields an empty string.
     */
    fun getScalpingParam(type: KTScalpingParamType): Any {
        return when (type) {
            KTScalpingParamType.PRESET_BUY_PRICE_INCR ->
                sharedPreferences.getString("scParamPresetBuyPriceIncr", "2.5")
            KTScalpingParamType.PRESET_SELL_PRICE_INCR ->
                sharedPreferences.getString("scParamPresetSellPriceIncr", "2.5")
            KTScalpingParamType.PRESET_AMOUNT_PERC ->
                sharedPreferences.getString("scParamPresetAmountPerc", "10")
            KTScalpingParamType.PRESET_CLOSE_SIDE ->
                sharedPreferences.getBoolean("scParamPresetCloseSide", true)
            KTScalpingParamType.PRESET_CLOSE_AMOUNT ->
                sharedPreferences.getBoolean("scParamPresetCloseAmount", true)
            // The default is built with the same formatter that displays the value, so an unset
            // preference reads back in the same textual form as a saved one.
            KTScalpingParamType.SPOT_FEE_COMMISSION ->
                sharedPreferences.getString("scParamSpotFeeCommission",
                    MarketFormatUtils.formatFullDigits(0.1))
            KTScalpingParamType.FUTURES_FEE_COMMISSION ->
                sharedPreferences.getString("scParamFuturesFeeCommission",
                    MarketFormatUtils.formatFullDigits(0.05))
            // The five buy, buy-stop, sell and sell-stop steps default to 1, 2, 3, 5 and 10, so
            // slot N in each group starts from the same value.
            KTScalpingParamType.BUY_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc1", "1")
            KTScalpingParamType.BUY_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc2", "2")
            KTScalpingParamType.BUY_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc3", "3")
            KTScalpingParamType.BUY_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc4", "5")
            KTScalpingParamType.BUY_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamBuyPriceIncrPerc5", "10")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc1", "1")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc2", "2")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc3", "3")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc4", "5")
            KTScalpingParamType.BUY_STOP_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamBuyStopPriceIncrPerc5", "10")
            KTScalpingParamType.SELL_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc1", "1")
            KTScalpingParamType.SELL_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc2", "2")
            KTScalpingParamType.SELL_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc3", "3")
            KTScalpingParamType.SELL_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc4", "5")
            KTScalpingParamType.SELL_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamSellPriceIncrPerc5", "10")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC1 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc1", "1")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC2 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc2", "2")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC3 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc3", "3")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC4 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc4", "5")
            KTScalpingParamType.SELL_STOP_PRICE_INCR_PERC5 ->
                sharedPreferences.getString("scParamSellStopPriceIncrPerc5", "10")
            KTScalpingParamType.KEEP_USED_PERCENTAGES ->
                sharedPreferences.getBoolean("scKeepUsedPercentages", true)
            KTScalpingParamType.PRICE_PROTECTION ->
                sharedPreferences.getBoolean("scPriceProtection", true)
            KTScalpingParamType.ORDER_CONFIRMATION ->
                sharedPreferences.getBoolean("scOrderConfirmation", true)
            // The enum value is stored under its toString form, so saved strings must match the
            // enum's string representation to map back.
            KTScalpingParamType.INCREMENT_BUTTONS_TYPE ->
                sharedPreferences.getString("scIncrementButtonsType",
                    KTScalpingParamTypeValue.INCREMENT_BUTTONS_PERCENTAGE.toString())
            KTScalpingParamType.INCREMENT_PERC_STEP ->
                sharedPreferences.getString("scIncrementPercStep",
                    KTScalpingParamTypeValue.INCREMENT_STEP_0_5.toString())
            else -> ""
        }!!
    }

    suspend fun updateOrder(updateOrderRequest: KTUpdateOrderRequest): Resource<*> {
        // The id is assigned on the new order before it is registered with the socket repository
        // and before the request is sent, so that updates arriving on the stream for this order
        // can be matched to an id already known locally.
        updateOrderRequest.newOrder.clientOrderId = OrdersRepository.getInstance().getRegularClientOrderId(updateOrderRequest.newOrder.infoItem.tradingMode)
        // Registration happens before the network call, so a stream message that arrives before
        // the response returns can still be recognised.
        webSocketRepository.addClientOrderId(updateOrderRequest.newOrder.clientOrderId)

        // OCO orders need a client order id for their second leg as well
        if (updateOrderRequest.newOrder.orderType.type == TradingConstants.OrderType.OCO) {
            // The second id comes from the same generator and trading mode as the first, so both
            // legs of the OCO follow one id scheme.
            updateOrderRequest.newOrder.secondClientOrderId = OrdersRepository.getInstance().getRegularClientOrderId(updateOrderRequest.newOrder.infoItem.tradingMode)
            webSocketRepository.addClientOrderId(updateOrderRequest.newOrder.secondClientOrderId)
        }

        // As with margin mode, the repository result is passed through whether it is a Success or
        // a Failure. Ids registered above stay registered even if the update fails.
        return tradingRepository.updateOrder(updateOrderRequest).let { response ->
            when (response) {
                is Resource.Success -> response
                is Resource.Failure -> response
            }
        }
    }

}
