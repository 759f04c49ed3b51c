/*
 * Lists three leverage modes as plain enum constants, with no fields or methods.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

enum class CTMECopierLeverageType {
    LEVERAGE_FIXED,
    LEVERAGE_MASTER,
    LEVERAGE_CURRENT
}
