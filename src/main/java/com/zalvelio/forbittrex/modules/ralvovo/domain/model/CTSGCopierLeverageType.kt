/*
 * Lists three leverage modes: fixed, master, and current.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

enum class CTSGCopierLeverageType {
    LEVERAGE_FIXED,
    LEVERAGE_MASTER,
    LEVERAGE_CURRENT
}
