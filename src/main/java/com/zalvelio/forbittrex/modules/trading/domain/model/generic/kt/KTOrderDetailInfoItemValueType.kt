/*
 * Sets whether an order detail row's value shows as a label or a button.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

enum class KTOrderDetailInfoItemValueType {
    LABEL,
    BUTTON
}
