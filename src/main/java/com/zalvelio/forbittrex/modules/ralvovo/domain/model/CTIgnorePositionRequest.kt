/*
 * Carries a user item and one of its positions, and turns them into the string map for an
 * ignore-position request. The map always holds the app's userId, the positionId and a
 * tradingMode. Copier items also add masterId and copierId, taken from the user item.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import app.core.AppSettings

class CTIgnorePositionRequest(
    private val infoItem: CTBkUserInfoItem,
    private val position: CTMEPositionItem
) {
    fun getInfoItem(): CTBkUserInfoItem = infoItem

    fun getPosition(): CTMEPositionItem = position

    fun buildRequestParams() : Map<String, String> {
        val params: MutableMap<String, String> = HashMap()

        params["userId"] = AppSettings.getInstance().getUserId()

        if (!this.isMasterUser()) {
            params["masterId"] = infoItem.getMasterId()
            params["copierId"] = infoItem.getUserId()
        }

        params["positionId"] = position.getPositionId()

        // Futures-mode positions send "ft"; every other position sends "ex".
        if (position.getInfoItem().isFuturesMode()) params["tradingMode"] = "ft"
        else params["tradingMode"] = "ex"

        return params
    }

    fun isMasterUser(): Boolean = infoItem.isMaster()
}
