/*
 * Holds a user's profile fields and per-exchange spot and futures statistics, filled from a
 * database row by initWithDBItem, which parses each stored JSON stats string with Gson. Only the
 * default spot and futures stats have getters, and clearStats drops all six parsed objects
 * together with the pause reason.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBUserItemData
import java.lang.reflect.Type

class CTMEUserDataItem {
    var alias: String = ""
    var userId: String = ""
    var k5Label: String = ""
    private var k5Sh: String = ""
    private var exStats: CTMELiteUserStatsItem? = null
    private var exStatsBNC: CTMELiteUserStatsItem? = null
    private var exStatsKUC: CTMELiteUserStatsItem? = null
    private var ftStats: CTMELiteUserStatsItem? = null
    private var ftStatsBNC: CTMELiteUserStatsItem? = null
    private var ftStatsKUC: CTMELiteUserStatsItem? = null
    var exSrc: String = ""
    /**
     * These private setters mean only initWithDBItem can change these values.
     */
    var isPrivate: Boolean = false; private set
    var pauseReasonCode: String = ""; private set
    var isHidden: Boolean = false

    fun getExStats(): CTMELiteUserStatsItem? = exStats
    fun getFtStats(): CTMELiteUserStatsItem? = ftStats

    /**
     * An empty JSON string leaves the matching field as it was instead of resetting it to null, so
     * a reused instance keeps earlier stats. userId and k5Label are not copied. Returns this for
     * chaining.
     */
    fun initWithDBItem(item: CTMEDBUserItemData): CTMEUserDataItem {
        alias = item.alias

        val objectType: Type = object : TypeToken<CTMELiteUserStatsItem>() {}.type
        if (item.exStats.isNotEmpty())exStats = Gson().fromJson(item.exStats, objectType)
        if (item.exStatsBNC.isNotEmpty())exStatsBNC = Gson().fromJson(item.exStatsBNC, objectType)
        if (item.exStatsKUC.isNotEmpty())exStatsKUC = Gson().fromJson(item.exStatsKUC, objectType)

        if (item.ftStats.isNotEmpty())ftStats = Gson().fromJson(item.ftStats, objectType)
        if (item.ftStatsBNC.isNotEmpty())ftStatsBNC = Gson().fromJson(item.ftStatsBNC, objectType)
        if (item.ftStatsKUC.isNotEmpty())ftStatsKUC = Gson().fromJson(item.ftStatsKUC, objectType)

        exSrc = item.exSrc
        pauseReasonCode = item.pauseReasonCode
        isPrivate = item.isPrivate
        isHidden = item.isHidden

        return this
    }

    /**
     * isPrivate, isHidden and the profile strings are left unchanged.
     */
    fun clearStats() {
        exStats = null
        exStatsBNC = null
        exStatsKUC = null
        ftStats = null
        ftStatsBNC = null
        ftStatsKUC = null
        pauseReasonCode = ""
    }
}
