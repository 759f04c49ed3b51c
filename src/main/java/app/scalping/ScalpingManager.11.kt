package app.scalping

import android.content.SharedPreferences
import app.listener.StreamListener
import app.listener.TradingEventSuspendListener
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLastTradesList
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarkInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketBalancesItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTTicker24hItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.TradingRepository
import com.zalvelio.forbittrex.modules.trading.domain.repository.WebSocketRepository
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Holds the scalping preference flags and the background loop that pushes market data to listeners.
class ScalpingManager(
    private val webSocketRepository: WebSocketRepository,
    private val tradingRepository: TradingRepository,
    private val lastUpdateTime: Long,
    private val timeoutMs: Long
) {
    private lateinit var mSharedPreferences: SharedPreferences
    private var job: Job? = null
    private var connected = false
    private var isLoading = false
    private var exchangeInfo2: ExchangeInfoItem? = null
    private var accountListener: TradingEventSuspendListener? = null
    private var exchangeInfo: ExchangeInfoItem? = null
    private var listeners: ArrayList<StreamListener>? = null
    private var accountCallbacks: ArrayList<StreamListener>? = null
    private var lastTrades: KTLastTradesList? = null
    private var ticker24h: KTTicker24hItem? = null
    private var markInfo: KTMarkInfoItem? = null
    private var marketBalances: KTMarketBalancesItem? = null

    /**
     * Obtiene el estado de visibilidad de la vista de libro de órdenes del gráfico
     * @return true si la vista está visible, false si está oculta
     */
    fun isChartOrderBookViewVisible(): Boolean {
        // Getters read mSharedPreferences, which is lateinit; calling one before it is assigned
        // throws UninitializedPropertyAccessException.
        return mSharedPreferences.getBoolean("scChartOrderBookViewVisible", true)
    }

    /**
     * Obtiene el estado de la confirmación de órdenes
     * @return true si la confirmación está habilitada, false si está deshabilitada
     */
    fun isOrderConfirmationEnabled(): Boolean {
        return mSharedPreferences.getBoolean("scOrderConfirmation", true)
    }

    /**
     * Configura la visibilidad de los indicadores Sub2 en la vista de scalping
     * @param visible true para mostrar los indicadores, false para ocultarlos
     */
    fun setSub2IndicatorsVisible(visible: Boolean) {
        savePreference("scSub2IndicatorsVisible", visible)
    }

    /**
     * Obtiene el estado de visibilidad de la vista de gráfico
     * @return true si la vista está visible, false si está oculta
     */
    fun isChartViewVisible(): Boolean {
        return mSharedPreferences.getBoolean("scChartViewVisible", true)
    }

    /**
     * Inicia el bucle en segundo plano que envía los datos de mercado a los listeners
     */
    fun startUpdates() {
        // Cancels any previous loop first, so calling this twice never leaves two loops pushing
        // the same data to listeners at once.
        job?.let { if (it.isActive) it.cancel() }
        job = CoroutineScope(Dispatchers.Default).launch {

            // Sends the klines once before the loop starts, and only when there are any, so
            // listeners never receive an empty initial set.
            getPendingItems().forEach {
                if(!getKlines().isEmpty()) {
                    it.onKlinesLoaded(getKlines())
                }
            }

            // Only cancellation of the job ends the loop; the catch below swallows any exception
            // from a listener or getter and the next pass retries.
            while (isActive) {
                try {
                    getPendingItems().forEach {
                        if(getPriceLevels().isNotEmpty()) {
                            val aux = CopyOnWriteArrayList<Any>().apply {
                                for ((_, value) in getPriceLevels()) {
                                    add(value)
                                }
                            }
                            // Applies the collected price levels to the klines before the
                            // listeners see them, so onListUpdated receives values already
                            // reflected in the klines.
                            getKlines().applyUpdates(aux)
                            it.onListUpdated(aux)
                            // Clears the levels only after the first listener, so later listeners
                            // in the same pass see an empty map and skip the list update.
                            getPriceLevels().clear()
                        }
                        it.onOrderBookChanged(getOrderBook())
                        it.onOrderBookUpdated(getSortedOrderBook())
                        it.onTicker24hChanged(getTicker24h())
                        it.onMarkInfoLoaded(getMarkInfo())
                        it.onTicker24hUpdated(getTickerSnapshot())
                        it.onTicker24hLoaded(getTicker24hFast())
                        it.onLastTradesLoaded(getLastTrades())
                        it.onMarketInfoLoaded(getMarketInfo())
                    }
                    // Each pass waits twice, so the full data push happens once per two delays,
                    // while the order book is pushed every delay.
                    delay(getRetryDelay())
                    getPendingItems().forEach {
                        it.onOrderBookChanged(getOrderBook())
                        it.onOrderBookUpdated(getSortedOrderBook())
                    }
                    delay(getRetryDelay())
                } catch (e: Exception) {
                    // errors are ignored so the loop keeps running while the scope is active
                }
            }
        }
    }

    /**
     * Guarda si el TS Delta está habilitado
     * @param enabled true para habilitarlo, false para deshabilitarlo
     */
    fun setTSDeltaEnabled(enabled: Boolean) {
        savePreference("scTSDeltaEnabled", enabled)
    }
}
