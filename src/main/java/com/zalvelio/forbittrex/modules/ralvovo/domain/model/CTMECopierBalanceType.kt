/*
 * Lists three balance type constants for copiers; no values or behavior are attached to them here.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

enum class CTMECopierBalanceType {
    BALANCE_FIXED,
    BALANCE_PERC,
    BALANCE_MASTER
}
