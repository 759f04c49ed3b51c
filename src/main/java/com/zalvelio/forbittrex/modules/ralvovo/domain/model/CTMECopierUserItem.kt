/*
 * Keeps the copiers of one user id in a list and finds them by k5Label with a linear search, so if
 * labels repeat, the first match wins. loadFromDb appends one item per database entry, using the
 * entry key as the label. getCopier can create a missing copier and insert it at index 0.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

import com.zalvelio.forbittrex.modules.ralvovo.domain.model.db.CTMEDBCopierUserItem

class CTMECopierUserItem(private val userId: String = "") {
    var copiersInfo: ArrayList<CTMECopierInfoItem> = ArrayList()

    /**
     * Removes only the first copier with this label; an unknown label leaves the list unchanged.
     */
    fun removeCopier(k5Label: String) {
        copiersInfo.find { it.k5Label == k5Label }?.let {
            copiersInfo.remove(it)
        }
    }

    /**
     * A created copier has reset defaults and the requested k5Label, and goes first in the list.
     */
    fun getCopier(k5Label: String, createIfNotExists: Boolean = true): CTMECopierInfoItem? {
        var copier: CTMECopierInfoItem? = copiersInfo.find { it.k5Label == k5Label }
        // When createIfNotExists is false, a missing label returns null and nothing is added.
        if (copier == null && createIfNotExists) {
            copier = CTMECopierInfoItem(userId, k5Label).resetDefaults()
            copiersInfo.add(0, copier)
        }
        return copier
    }

    fun loadFromDb(dbCopierUserItem: CTMEDBCopierUserItem): CTMECopierUserItem {
        // Entries are appended to whatever the list already holds, in the map's iteration order.
        for ((key, value) in dbCopierUserItem.copierUsers) {
            val newCopier = CTMECopierInfoItem(userId, key).applyDbItem(value)
            copiersInfo.add(newCopier)
        }
        return this
    }

    val copiersCount: Int
        get() = copiersInfo.size

    fun hasCopiers(): Boolean = copiersInfo.isNotEmpty()

    fun countVirtualCopiers(): Int = copiersInfo.count { it.isVirtual }

    /**
     * A label with no copier is ignored.
     */
    fun refreshCopier(k5Label: String) {
        copiersInfo.find { it.k5Label == k5Label }?.refreshUser()
    }
}
