/*
 * Holds a market's margin settings (leverage, margin mode, position mode and asset margin mode)
 * and records which of them have been assigned. Each property setter appends its setting type to
 * parametersInitialized. Default initializers write the backing fields without going through the
 * setters, so isParameterInitialized reports only settings assigned after construction.
 * setAvailableParameters replaces the allowed list and clears those records, so it must be called
 * before the settings are assigned. The leverage string setters change the held leverage item in
 * place instead of replacing it.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTAssetMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTMarginModeType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTPositionModeType
import app.util.MarketFormatUtils
import app.util.TradingConstants
import java.util.ArrayList

class KTMarketParametersItem (
    private val availableParameterList: ArrayList<TradingConstants.MarginSettingType> = ArrayList()
){
    var leverage: KTLeverageItem = KTLeverageItem()
        get() = field
        set (value) {
            field = value
            parametersInitialized.add(TradingConstants.MarginSettingType.LEVERAGE)
        }

    var marginMode: KTMarginModeType = KTMarginModeType(TradingConstants.MarginIsolation.ISOLATED)
        get() = field
        set (value) {
            field = value
            parametersInitialized.add(TradingConstants.MarginSettingType.MARGIN_MODE)
        }

    var positionMode: KTPositionModeType = KTPositionModeType(TradingConstants.PositionMode.ONE_WAY)
        get() = field
        set (value) {
            field = value
            parametersInitialized.add(TradingConstants.MarginSettingType.POSITION_MODE)
        }

    var assetMarginMode: KTAssetMarginModeType =
        KTAssetMarginModeType(TradingConstants.CollateralMode.SINGLE_ASSET)
        set (value) {
            field = value
            parametersInitialized.add(TradingConstants.MarginSettingType.ASSET_MARGIN_MODE)
        }

    /**
     * The same type can appear more than once after repeated assignments, which is harmless
     * because only membership is checked.
     */
    private val parametersInitialized = ArrayList<TradingConstants.MarginSettingType>()
    val availableParameters: ArrayList<TradingConstants.MarginSettingType>
        /**
         * Returns a fresh copy, so callers who change it leave availableParameterList untouched.
         */
        get () = ArrayList<TradingConstants.MarginSettingType> ().also {
            it.addAll(availableParameterList)
        }
    val leverageNumber: Double
        get() = MarketFormatUtils.parseDoubleOrZero(leverage.getLeverage())
    val isHedgeMode: Boolean
        get() = (positionMode.type == TradingConstants.PositionMode.HEDGE)

    // Set
    fun setAvailableParameters(parameters: ArrayList<TradingConstants.MarginSettingType>) {
        this.availableParameterList.clear()
        this.availableParameterList.addAll(parameters)
        parametersInitialized.clear()
    }

    /**
     * Changes the current leverage item in place, so unlike assigning leverage, it does not mark
     * LEVERAGE as initialized.
     */
    fun setLeverageValue(value: String) {
        leverage.setLeverage(value)
    }

    fun setLeverageLimit(value: String) {
        leverage.setLongLeverage(value)
    }

    fun setLeverageRate(value: String) {
        leverage.setMaxLeverage(value)
    }

    fun setLeverageStep(value: String) {
        leverage.setShortLeverage(value)
    }

    // Get
    fun getParameterText(type: TradingConstants.MarginSettingType): String {
        // This when must cover every MarginSettingType constant, so a new constant needs a branch
        // here. For example, a side leverage of 20 is shown as 20x.
        val result: String = when (type) {
            TradingConstants.MarginSettingType.LEVERAGE -> "${leverage.getLeverageValueForSide()}x"
            TradingConstants.MarginSettingType.MARGIN_MODE -> marginMode.shortLabel
            TradingConstants.MarginSettingType.POSITION_MODE -> positionMode.shortLabel
            TradingConstants.MarginSettingType.ASSET_MARGIN_MODE -> assetMarginMode.label
        }
        return result
    }

    fun isParameterInitialized(paramType: TradingConstants.MarginSettingType): Boolean {
        return parametersInitialized.contains(paramType)
    }

    fun setParameter(value: Any) {
        // A value that matches none of the three types is ignored, and leverage cannot be set
        // through this method.
        when(value) {
            is KTMarginModeType -> marginMode = value
            is KTPositionModeType -> positionMode = value
            is KTAssetMarginModeType -> assetMarginMode = value
        }
    }
}
