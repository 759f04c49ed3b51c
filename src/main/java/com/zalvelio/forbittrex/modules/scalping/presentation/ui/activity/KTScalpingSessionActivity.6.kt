package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import app.chart2.OrderInputField
import app.scalping.sessions.LastTradesAdapter
import util.StringResolver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(), ScalpingSessionPresenter.ScalpingSessionView {

    private lateinit var binding: ActivityScalpingSessionBinding
    private lateinit var mLastTradesAdapter: LastTradesAdapter
    /**
     * After setup, askRows and bidRows each hold exactly 7 views, in display order.
     */
    private var askRows: ArrayList<View> = ArrayList()
    private var bidRows: ArrayList<View> = ArrayList()
    private var lastOrderBookRow: View? = null

    /**
     * All listeners and order book rows are added here. A second call would add duplicate tab and
     * text listeners and append another 15 rows, leaving 14 entries in each row list.
     */
    override fun closeView() = binding.run {
        menuButton.setOnClickListener { onSyncClick(this@KTScalpingSessionActivity, it) }
        val closeMenuButton = navView.getHeaderView(0).findViewById<View>(R.id.closeMenuButton)
        closeMenuButton.setOnClickListener { onRetryClick(this@KTScalpingSessionActivity, it) }
        selectMarketView.setOnClickListener { onCancelClick(this@KTScalpingSessionActivity, it) }
        profitView.setOnClickListener { onResetClick(this@KTScalpingSessionActivity, it) }
        closePositionButton.setOnClickListener { onClosePositionClick(this@KTScalpingSessionActivity, it) }
        showMoreOrdersContainer.setOnClickListener { onShowMoreOrdersClick(this@KTScalpingSessionActivity, it) }
        toggleMiddleViewButton.setOnClickListener { onToggleMiddleViewClick(this@KTScalpingSessionActivity, it) }
        ordersTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the open orders tab. Every other position is treated as filled.
                if (tab.position == 0) {
                    presenter?.showOpenTab()
                } else {
                    presenter?.showFilledTab()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A null tooltip removes the long-press tooltip that TabLayout gives each tab.
        for (i in 0 until ordersTabLayout.tabCount) {
            val tab = ordersTabLayout.getTabAt(i)
            tab?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }

        middleTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter?.onActionSelected(tab.position)
            }

            // TabLayout dispatches the unselect of the old tab before the select of the new one.
            // The presenter therefore hears the old position first, then the new one.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                presenter?.onOptionSelected(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        for (i in 0 until middleTabLayout.tabCount) {
            val tab = middleTabLayout.getTabAt(i)
            tab?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }

        // The adapter is created before it is attached. setHasFixedSize tells the RecyclerView
        // that adapter changes do not alter its own size.
        mLastTradesAdapter = LastTradesAdapter(obtainContext())
        lastTradesRecyclerView.setHasFixedSize(true)
        lastTradesRecyclerView.adapter = mLastTradesAdapter
        lastTradesRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // The tooltips are cleared before the listener is attached. The two steps do not depend on
        // each other.
        for (i in 0 until createOrderTabLayout.tabCount) {
            val tab = createOrderTabLayout.getTabAt(i)
            tab?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }
        createOrderTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is buy and is colored green. Any other position is sell and is
                // colored red, so adding a tab would also route to sellPosition.
                when (tab.position) {
                    0 -> {
                        binding.createOrderTabLayout.setTabTextColors(
                            ContextCompat.getColor(viewContext, R.color.white_transparency_60),
                            ContextCompat.getColor(viewContext, R.color.positive_green)
                        )
                        binding.createOrderTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(viewContext, R.color.positive_green))
                        presenter?.placeBuyOrder()
                    }
                    else -> {
                        binding.createOrderTabLayout.setTabTextColors(
                            ContextCompat.getColor(viewContext, R.color.white_transparency_60),
                            ContextCompat.getColor(viewContext, R.color.negative_red)
                        )
                        binding.createOrderTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(viewContext, R.color.negative_red))
                        presenter?.sellPosition()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Orderbook structure [7-LastValueRow-7]
        for (i in 0 until 7) {
            // Inflating with a null parent means the row's root layout_ attributes are not
            // applied. The rows then take default layout params from the container when added.
            val rowView = (obtainContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.sc_orderbook_ask_item_row, null)
            askRows.add(rowView)
            binding.orderBookValuesContainerView.addView(rowView)
        }
        lastOrderBookRow = (obtainContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.sc_orderbook_last_item_row, null)
        binding.orderBookValuesContainerView.addView(lastOrderBookRow)
        for (i in 0 until 7) {
            val rowView = (obtainContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.sc_orderbook_bid_item_row, null)
            bidRows.add(rowView)
            binding.orderBookValuesContainerView.addView(rowView)
        }

        binding.orderTypeButton.setOnClickListener { onCloseClick(this@KTScalpingSessionActivity, it) }

        // Order-Form
        binding.stopField.priceTextField.addTextChangedListener(object : TextWatcher {
            // This fires on every text change, including text set from code, so the presenter also
            // sees values the view writes itself. The text is read from the field rather than from
            // the editable argument.
            override fun afterTextChanged(editable: Editable?) {
                val field = OrderInputField.STOP_PRICE
                notifyFieldChanged(field, binding.stopField.priceTextField.text.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        // The done action reports only which field finished editing. The value has already been
        // sent by the text watcher.
        binding.stopField.priceTextField.setOnDoneAction {
            presenter?.onFieldEditDone(OrderInputField.STOP_PRICE)
        }
        binding.stopField.priceTextField.hint = StringResolver.getString(R.string.stop)
        binding.stopField.priceAdderContainer.addValue.setOnClickListener { onStopPriceLowerClick(this@KTScalpingSessionActivity, it) }
        binding.stopField.priceAdderContainer.removeValue.setOnClickListener { onStopPriceRaiseClick(this@KTScalpingSessionActivity, it) }

        binding.priceField.priceTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val field = OrderInputField.PRICE
                notifyFieldChanged(field, binding.priceField.priceTextField.text.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        binding.priceField.priceTextField.setOnDoneAction {
            presenter?.onFieldEditDone(OrderInputField.PRICE)
        }
        binding.priceField.priceTextField.hint = StringResolver.getString(R.string.price)
        binding.priceField.priceAdderContainer.addValue.setOnClickListener { onPriceLowerClick(this@KTScalpingSessionActivity, it) }
        binding.priceField.priceAdderContainer.removeValue.setOnClickListener { onPriceRaiseClick(this@KTScalpingSessionActivity, it) }

        binding.amountField.amountTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val field = OrderInputField.AMOUNT
                notifyFieldChanged(field, binding.amountField.amountTextField.text.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        binding.amountField.amountTextField.setOnDoneAction {
            presenter?.onFieldEditDone(OrderInputField.AMOUNT)
        }
        binding.amountField.quoteCoin.setOnClickListener { onPriceResetClick(this@KTScalpingSessionActivity, it) }
        binding.amountField.baseCoin.setOnClickListener { onAmountClick(this@KTScalpingSessionActivity, it) }

        // One listener instance serves all five step buttons. Its Boolean result decides whether
        // the touch is consumed by the button.
        val registerSeekBarTouch: View.OnTouchListener = View.OnTouchListener { view, event ->
            return@OnTouchListener onSeekBarTouch(this@KTScalpingSessionActivity, view, event)
        }
        binding.amountField.removeSeekBarValue.setOnClickListener { onRefreshClick(this@KTScalpingSessionActivity, it) }
        binding.amountField.addSeekBarValue.setOnClickListener { onSessionOpenClick(this@KTScalpingSessionActivity, it) }
        // Each step button's tag holds the percentage it stands for, as a Float, in quarters from
        // 0 to 100. The shared touch listener receives the touched view, so its tag is available
        // there.
        binding.amountField.seekBarContainer.seekBarStep1Button.tag = 0F
        binding.amountField.seekBarContainer.seekBarStep1Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep2Button.tag = 25F
        binding.amountField.seekBarContainer.seekBarStep2Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep3Button.tag = 50F
        binding.amountField.seekBarContainer.seekBarStep3Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep4Button.tag = 75F
        binding.amountField.seekBarContainer.seekBarStep4Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep5Button.tag = 100F
        binding.amountField.seekBarContainer.seekBarStep5Button.setOnTouchListener(registerSeekBarTouch)
        // The backslash keeps Kotlin from expanding the template, so the seek bar library receives
        // the literal placeholder text followed by a percent sign.
        binding.amountField.seekBarContainer.seekBar.setIndicatorTextFormat("\${PROGRESS}%")
        binding.amountField.seekBarContainer.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // fromUser is read but not used. Progress set from code also mirrors to the
                // auxiliary bars and reaches the presenter.
                val fromUser = seekParams.fromUser
                // Mirror the progress on the auxiliary bars, the second one snapped to steps of 25
                binding.amountField.seekBarContainer.seekBarAux.setProgress(binding.amountField.seekBarContainer.seekBar.progress.toFloat())
                // Integer division snaps the progress down to a multiple of 25 before it goes to
                // the second auxiliary bar. For example, 63 / 25 = 2, and 2 * 25 = 50, so 99
                // becomes 75 and only 100 reaches 100.
                val progressAux2 = (binding.amountField.seekBarContainer.seekBar.progress / 25) * 25
                binding.amountField.seekBarContainer.seekBarAux2.setProgress(progressAux2.toFloat())
                // With no presenter, the change is dropped, but the auxiliary bars above still
                // follow the main bar.
                presenter?.let {
                    it.onAmountPercentChanged(binding.amountField.seekBarContainer.seekBar.progress)
                }
            }

            // The order flag stays true only while the user is dragging, and is cleared when the
            // touch ends.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                presenter?.setOrderFlag(true)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                presenter?.setOrderFlag(false)
            }
        })

        binding.postOnlyParam.viewContainer.setOnClickListener { onParameterCheckClick(this@KTScalpingSessionActivity, it) }
        binding.postOnlyParam.parameterCheck.setOnCheckedChangeListener { button, checked -> onPostOnlyChanged(this@KTScalpingSessionActivity, button, checked) }

        binding.timeInForceParam.viewContainer.setOnClickListener { onStartClick(this@KTScalpingSessionActivity, it) }

        binding.createOrderButton.setOnClickListener { onStopClick(this@KTScalpingSessionActivity, it) }
    }

}
