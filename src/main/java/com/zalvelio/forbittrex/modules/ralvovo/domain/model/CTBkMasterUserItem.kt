/*
 * Holds a master's own user info plus a list of copiers' user info. The master info is first built
 * from masterId and isMaster. loadFromDb later replaces it and appends copiers rebuilt from a
 * database item. Copiers are found by a linear scan on user id. getOrCreateCopier can add a new
 * copier at the front, stamped with this masterId. The pause methods reset the stats of the master
 * or of one matching copier.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTDBBkMasterUserItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTDBBkUserInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem

class CTBkMasterUserItem (
    val masterId: String = "",
    val isMaster: Boolean = false
) {
    var masterInfo = CTBkUserInfoItem(masterId).also {
        it.setMaster(isMaster)
    }
    val copiersInfo = ArrayList<CTBkUserInfoItem>()

    fun getCopierCount(): Int {
        return copiersInfo.size
    }

    /**
     * True only when a different user id already uses this alias, so the caller's own entry never
     * counts. An empty alias or empty user id always gives false.
     */
    fun isAliasTaken(alias: String, userId: String): Boolean {
        if (alias.isNotEmpty() && userId.isNotEmpty()) {
            for (u in copiersInfo)
                if (u.getAlias() == alias && u.getUserId() != userId)
                    return true
        }
        return false
    }

    /**
     * Removes only the first match; the break stops the loop before the iterator advances past a
     * removal, which would otherwise throw.
     */
    fun removeCopier(userId: String) {
        for (c in copiersInfo) {
            if (c.getUserId() == userId) {
                copiersInfo.remove(c)
                break
            }
        }
    }

    /**
     * Scans the whole list, so with duplicate ids the last match wins; with no match the initial
     * value is returned.
     */
    fun getCopierAlias(userId: String): String {
        var alias = ""
        for (c in copiersInfo)
            if (c.getUserId() == userId)
                alias = c.getAlias()
        return alias
    }

    /**
     * With createIfNotExists false, an unknown id yields null and the list is unchanged.
     */
    fun getOrCreateCopier(userId: String, createIfNotExists: Boolean = true): CTBkUserInfoItem? {
        var copier: CTBkUserInfoItem? = null
        for (c in copiersInfo)
            if (c.getUserId() == userId) {
                copier = c
                break
            }
        if (copier == null && createIfNotExists) {
            // A new copier is reset as a copier, takes this master's id, and is inserted at index
            // 0.
            copier = CTBkUserInfoItem(userId).resetAsCopier().also {
                it.setMasterId(this.masterId)
            }
            copiersInfo.add(0,copier)
        }
        return copier
    }

    fun getCopierNickname(userId: String): String {
        var nickname = ""
        for (c in copiersInfo) {
            if (c.getUserId() == userId)
                // The value returned here is the copier's API key hash, and as in getCopierAlias
                // the last match wins.
                nickname = c.getApiKeyHash()
        }
        return nickname
    }

    fun hasCopiers(): Boolean {
        return copiersInfo.isNotEmpty()
    }

    /**
     * Copiers are appended to the existing list, which is not cleared first; initFromDbItem gets
     * true for the master and false for copiers.
     */
    fun loadFromDb(item: CTDBBkMasterUserItem, getInfoItem: (String, String, String) -> ExchangeInfoItem): CTBkMasterUserItem {
        masterInfo = CTBkUserInfoItem(masterId)
            .initFromDbItem(item.masterInfo, true,getInfoItem)
        item.copierUsers.forEach { (userId, uDbItem) ->
            val uInfo = CTBkUserInfoItem(userId)
                .initFromDbItem(uDbItem, false, getInfoItem).also {
                    it.setMasterId(this.masterId)
                }
            // Copiers without an alias value are dropped.
            if (uInfo.hasAliasValue()) {
                copiersInfo.add(uInfo)
            }
        }
        return this
    }

    /**
     * Resets stats of the first copier with this id; an unknown id does nothing.
     */
    fun pauseCopier(userId: String) {
        for (c in copiersInfo)
            if (c.getUserId() == userId) {
                c.resetStats()
                break
            }
    }

    fun pauseMaster() {
        masterInfo.resetStats()
    }
}
