/*
 * Enumerates the two copier balance types, BALANCE_FIXED and BALANCE_PERC.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

enum class CTSGCopierBalanceType {
    // Cases
    BALANCE_FIXED,
    BALANCE_PERC
}
