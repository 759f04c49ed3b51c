/*
 * Builds a value map for a database update: getActionName puts the type's name under "action", and
 * then the caller's values are merged in. Every mapped name ends in "CTSG", and beyond user and K
 * updates this set also covers closing, cancelling and deleting copier signals.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.db

class CTSGDBUpdateRequest(actionType: CTSGDBUpdateRequestType, requestValues: Map<String, Any>) {
    val values = HashMap<String, Any>()

    init {
        values["action"] = getActionName(actionType)
        // Since the merge comes last, a caller "action" key takes the place of the mapped name.
        values.putAll(requestValues)
    }

    fun getActionName(actionType: CTSGDBUpdateRequestType): String {
        return when(actionType) {
            CTSGDBUpdateRequestType.UPDATE_K -> "updateKCTSG"

            CTSGDBUpdateRequestType.CREATE_COPIER_USER -> "createCopierUserCTSG"
            CTSGDBUpdateRequestType.UPDATE_COPIER_USER -> "updateCopierUserCTSG"
            CTSGDBUpdateRequestType.RESET_COPIER_USER -> "resetCopierUserCTSG"
            CTSGDBUpdateRequestType.DELETE_COPIER_USER -> "deleteCopierUserCTSG"
            CTSGDBUpdateRequestType.CLOSE_COPIER_SIGNAL -> "closeCopierSignalCTSG"
            CTSGDBUpdateRequestType.CANCEL_COPIER_SIGNAL -> "cancelCopierSignalCTSG"
            CTSGDBUpdateRequestType.DELETE_COPIER_SIGNAL -> "deleteCopierSignalCTSG"

            CTSGDBUpdateRequestType.RECOVER_K -> "recoverKCTSG"

            else -> ""
        }
    }
}
