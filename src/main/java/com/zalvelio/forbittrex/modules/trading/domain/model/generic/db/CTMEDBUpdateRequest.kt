/*
 * Builds a value map for a database update, with the same steps as the other update request
 * classes: "action" comes from the type, then the caller's values are added. Every name except
 * "updateK" ends in "CTME".
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.db

class CTMEDBUpdateRequest(actionType: CTMEDBUpdateRequestType, requestValues: Map<String, Any>) {
    val values = HashMap<String, Any>()

    init {
        values["action"] = getActionName(actionType)
        // Runs after "action" is set, so a caller-supplied "action" key replaces it.
        values.putAll(requestValues)
    }

    fun getActionName(actionType: CTMEDBUpdateRequestType): String {
        return when(actionType) {
            CTMEDBUpdateRequestType.UPDATE_K -> "updateK"

            CTMEDBUpdateRequestType.CREATE_COPIER_USER -> "createCopierUserCTME"
            CTMEDBUpdateRequestType.UPDATE_COPIER_USER -> "updateCopierUserCTME"
            CTMEDBUpdateRequestType.RESET_COPIER_USER -> "resetCopierUserCTME"
            CTMEDBUpdateRequestType.DELETE_COPIER_USER -> "deleteCopierUserCTME"
            CTMEDBUpdateRequestType.IGNORE_COPIER_OPEN_POSITION -> "ignoreCopierOpenPositionCTME"

            CTMEDBUpdateRequestType.RECOVER_K -> "recoverKCTME"

            else -> ""
        }
    }
}
