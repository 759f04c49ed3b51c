/*
 * Declares one private lateinit leverage string and has no accessors.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

class KTMaxLeverageItem {
    private lateinit var maxLeverage: String
}
