/*
 * Lists the update kinds CTSGDBUpdateRequest maps to action names, including the signal actions.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.db

enum class CTSGDBUpdateRequestType {
    UPDATE_K,
    CREATE_COPIER_USER, UPDATE_COPIER_USER, RESET_COPIER_USER, DELETE_COPIER_USER,
    RECOVER_K,
    CLOSE_COPIER_SIGNAL, CANCEL_COPIER_SIGNAL, DELETE_COPIER_SIGNAL
}
