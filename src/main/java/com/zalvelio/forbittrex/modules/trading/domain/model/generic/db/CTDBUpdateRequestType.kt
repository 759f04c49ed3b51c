/*
 * Lists the kinds of update a CTDBUpdateRequest can carry; each one has its own action name there.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.db

enum class CTDBUpdateRequestType {
    UPDATE_MASTER_USER, RESET_MASTER_USER, DELETE_MASTER_USER,
    UPDATE_COPIER_USER, RESET_COPIER_USER, DELETE_COPIER_USER,
    RECOVER_K,
    IGNORE_MASTER_OPEN_POSITION, IGNORE_COPIER_OPEN_POSITION,
}
