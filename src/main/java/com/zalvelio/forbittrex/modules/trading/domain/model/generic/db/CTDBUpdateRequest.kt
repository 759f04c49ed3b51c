/*
 * Builds a string-keyed value map for a database update: the "action" entry comes from the request
 * type through getActionName, and the caller's values are merged in after it. Callers read the
 * finished map through values.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.db

class CTDBUpdateRequest(actionType: CTDBUpdateRequestType, requestValues: Map<String, Any>) {
    val values = HashMap<String, Any>()

    init {
        values["action"] = getActionName(actionType)
        // Because putAll runs after the action is set, a caller key named "action" replaces the
        // mapped name.
        values.putAll(requestValues)
    }

    /**
     * Each request type maps to one fixed action name; for example, IGNORE_MASTER_OPEN_POSITION
     * gives "ignoreMasterOpenPosition".
     */
    fun getActionName(actionType: CTDBUpdateRequestType): String {
        return when(actionType) {
            CTDBUpdateRequestType.UPDATE_MASTER_USER -> "updateMasterUser"
            CTDBUpdateRequestType.RESET_MASTER_USER -> "resetMasterUser"
            CTDBUpdateRequestType.DELETE_MASTER_USER -> "deleteMasterUser"

            CTDBUpdateRequestType.UPDATE_COPIER_USER -> "updateCopierUser"
            CTDBUpdateRequestType.RESET_COPIER_USER -> "resetCopierUser"
            CTDBUpdateRequestType.DELETE_COPIER_USER -> "deleteCopierUser"

            CTDBUpdateRequestType.RECOVER_K -> "recoverK"

            CTDBUpdateRequestType.IGNORE_MASTER_OPEN_POSITION -> "ignoreMasterOpenPosition"
            CTDBUpdateRequestType.IGNORE_COPIER_OPEN_POSITION -> "ignoreCopierOpenPosition"

            else -> ""
        }
    }
}
