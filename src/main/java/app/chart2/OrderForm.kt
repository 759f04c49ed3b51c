/*
 * Holds the editable state of one order form for a market: the side, enable flags, title texts,
 * input field descriptions, parameter values, and the order, time-in-force and trigger types on
 * offer. The setters replace list contents in place, so the same list objects stay in use. The has
 * and is methods check membership by comparing type values, not objects. Order type and subtype
 * checks draw on the ExchangeInfoItem given at construction.
 */
package app.chart2

import app.util.TradingConstants
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderParameterType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSide
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderSubType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTOrderType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTimeInForceType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTTriggerType

class OrderForm(
    private val infoItem: ExchangeInfoItem,
    var orderSide: KTOrderSide = KTOrderSide(TradingConstants.OrderSide.BUY)
) {

    // Flags
    var pending = false
    var priceEnabled = false
    var quantityEnabled = false
    var stopEnabled = false
    var reduceOnly = false
    var hidden = false

    var title = ""
    var subtitle = ""

    val fieldsData = arrayListOf<OrderFieldData>()
    val values = arrayListOf<KTOrderParameterType>()
    val allowedOrderTypes = arrayListOf<KTOrderType>()
    val timeInForceTypes = arrayListOf<KTTimeInForceType>()
    val triggerTypes = arrayListOf<KTTriggerType>()

    init {
        // The list is copied into this form's own list, so later changes to infoItem.newOrderTypes
        // are not reflected here.
        allowedOrderTypes.addAll(infoItem.newOrderTypes)
    }

    fun clearPending() {
        this.pending = false
    }

    /**
     * Clears only price and quantity; stopEnabled, reduceOnly and hidden keep their values.
     */
    fun resetEnabledFlags() {
        this.priceEnabled = false
        this.quantityEnabled = false
    }

    fun clearFields() {
        fieldsData.clear()
    }

    /**
     * Returns the first AMOUNT entry in fieldsData; if there is none, it returns a new field with
     * empty currencies that is not stored in fieldsData.
     */
    fun getAmountField(): OrderFieldData {
        fieldsData.forEach {
            if (it.type == OrderInputField.AMOUNT) {
                return it
            }
        }
        return OrderFieldData(OrderInputField.AMOUNT)
    }

    /**
     * Matches by type value, so another instance with the same type counts as present.
     */
    fun hasTriggerType(item: KTTriggerType): Boolean {
        triggerTypes.forEach {
            if (it.type == item.type) {
                return true
            }
        }
        return false
    }

    fun hasTimeInForceType(item: KTTimeInForceType): Boolean {
        timeInForceTypes.forEach {
            if (it.type == item.type) {
                return true
            }
        }
        return false
    }

    /**
     * Only the contents are replaced, not the list object, so any code holding this.values sees
     * the new entries.
     */
    fun setValues(values: ArrayList<KTOrderParameterType>) {
        this.values.clear()
        this.values.addAll(values)
    }

    fun setFieldsData(fieldsData: ArrayList<OrderFieldData>) {
        this.fieldsData.clear()
        this.fieldsData.addAll(fieldsData)
    }

    fun setTriggerTypes(values: ArrayList<KTTriggerType>) {
        this.triggerTypes.clear()
        this.triggerTypes.addAll(values)
    }

    fun setTimeInForceTypes(values: ArrayList<KTTimeInForceType>) {
        this.timeInForceTypes.clear()
        this.timeInForceTypes.addAll(values)
    }

    /**
     * Names keep the order of triggerTypes, so index i of the result refers to triggerTypes[i].
     */
    fun getTriggerNames(): ArrayList<String> {
        val names = arrayListOf<String>()
        triggerTypes.forEach {
            names.add(it.label)
        }
        return names
    }

    /**
     * Same ordering rule as getTriggerNames, applied to timeInForceTypes.
     */
    fun getTimeInForceNames(): ArrayList<String> {
        val names = arrayListOf<String>()
        timeInForceTypes.forEach {
            names.add(it.label)
        }
        return names
    }

    fun isBuyOrder(): Boolean {
        return this.orderSide.type == TradingConstants.OrderSide.BUY
    }

    /**
     * True only if the market lists subtypes for itemType and one of them has the same type value
     * as the given subtype; a null or empty subtype list gives false.
     */
    fun isSubTypeAllowed(type: KTOrderSubType?, itemType: KTOrderType): Boolean {
        if (infoItem.getNewOrderSubTypes(itemType.type)?.isNotEmpty() == true) {
            infoItem.getNewOrderSubTypes(itemType.type)?.forEach {
                run {
                    if (it.type == type?.type) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Checks by type value against allowedOrderTypes, which starts as the market's newOrderTypes.
     */
    fun isOrderTypeAllowed(item: KTOrderType): Boolean {
        allowedOrderTypes.forEach {
            if (it.type == item.type) {
                return true
            }
        }
        return false
    }
}
