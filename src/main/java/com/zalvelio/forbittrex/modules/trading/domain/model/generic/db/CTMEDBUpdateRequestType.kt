/*
 * Lists the update kinds CTMEDBUpdateRequest can turn into action names.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.db

enum class CTMEDBUpdateRequestType {
    UPDATE_K,
    CREATE_COPIER_USER, UPDATE_COPIER_USER, RESET_COPIER_USER, DELETE_COPIER_USER,
    RECOVER_K,
    IGNORE_COPIER_OPEN_POSITION
}
