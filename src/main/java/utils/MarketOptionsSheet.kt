package utils

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.base4.BaseBottomSheetFragment
import app.callbacks2.ErrorOnlyNotifier7
import app.callbacks2.ErrorOnlyNotifier8
import app.chart.service.OrdersInteractor2
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.repository.OrdersRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Bottom sheet with the trading options of one futures market: its margin mode (cross or
 * isolated) and its leverage. Each change is sent to the exchange; when it succeeds the listener
 * is told, so the screen that opened the sheet can reload, and the sheet closes.
 */
class MarketOptionsSheet : BaseBottomSheetFragment() {

    private var marketSymbol: String? = null
    private var marketId: String? = null
    private var showMarginMode = true
    private var showLeverage = true
    private var listener: OnChangedListener? = null
    private var interactor: OrdersInteractor2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val service = OrdersInteractor2(AndroidSchedulers.mainThread(), Schedulers.io(), ctx)
        interactor = service
        val item = findMarket()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(padding, padding, padding, padding)

        val title = TextView(ctx)
        title.text = item?.getMarketTitle() ?: marketSymbol
        title.gravity = Gravity.CENTER_HORIZONTAL
        root.addView(title)

        if (showMarginMode) {
            val label = TextView(ctx)
            label.setText(R.string.margin)
            root.addView(label)
            val row = LinearLayout(ctx)
            row.orientation = LinearLayout.HORIZONTAL
            row.addView(modeButton(R.string.cross, "CROSSED", item))
            row.addView(modeButton(R.string.isolated, "ISOLATED", item))
            root.addView(row)
        }

        if (showLeverage) {
            val label = TextView(ctx)
            label.setText(R.string.update_leverage)
            root.addView(label)
            val value = EditText(ctx)
            value.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            root.addView(value)
            val save = Button(ctx)
            save.setText(R.string.save)
            save.setOnClickListener {
                val text = value.text.toString()
                if (text.toDoubleOrNull() == null || item == null) {
                    Toast.makeText(ctx, R.string.introduce_leverage_value_error_text, Toast.LENGTH_SHORT).show()
                } else {
                    service.setLeverage(text, item.getBaseCurrency(), item.getQuoteCurrency(), "LONG", null,
                        ErrorOnlyNotifier7 { error -> onResult(error, R.string.update_leverage_generic_error_text) })
                }
            }
            root.addView(save)
        }
        return root
    }

    override fun onDestroy() {
        interactor?.dispose()
        interactor = null
        super.onDestroy()
    }

    private fun modeButton(text: Int, mode: String, item: ExchangeInfoItem?): Button {
        val button = Button(requireContext())
        button.setText(text)
        button.setOnClickListener {
            if (item != null) {
                interactor?.setMarginMode(mode, item.getBaseCurrency(), item.getQuoteCurrency(),
                    ErrorOnlyNotifier8 { error -> onResult(error, R.string.generic_error) })
            }
        }
        return button
    }

    /** The market of the sheet among the futures markets, by its id or else by its symbol. */
    private fun findMarket(): ExchangeInfoItem? {
        val repository = OrdersRepository.getInstance(requireContext())
        return repository.getExchangeInfoItem(marketId, "FUTURES") ?: repository.getExchangeInfoItem(marketSymbol, "FUTURES")
    }

    private fun onResult(error: GenericError?, fallbackMessage: Int) {
        val ctx = context ?: return
        if (error == null) {
            listener?.onChanged()
            dismissAllowingStateLoss()
        } else {
            val message = error.getErrorMessage()
            Toast.makeText(ctx, if (message.isNullOrEmpty()) ctx.getString(fallbackMessage) else message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        interface OnChangedListener {
            fun onChanged()
        }

        fun show(manager: FragmentManager, tag: String?, marketSymbol: String?, marketId: String?,
                 showMarginMode: Boolean, showLeverage: Boolean, listener: OnChangedListener?) {
            val sheet = MarketOptionsSheet()
            sheet.marketSymbol = marketSymbol
            sheet.marketId = marketId
            sheet.showMarginMode = showMarginMode
            sheet.showLeverage = showLeverage
            sheet.listener = listener
            sheet.show(manager, tag ?: "MarketOptionsSheet")
        }
    }
}
