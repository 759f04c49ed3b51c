/*
 * Holds the lite closed sessions in descending updateDate order, re-sorting after construction,
 * after each add and after each removal. Lookup and removal match sessions by id and loop over a
 * copy of the list.
 */
package com.zalvelio.forbittrex.modules.scalping.domain.model

import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTUserFiatInfo

class SCLiteClosedSessionsItem(
    var items: ArrayList<SCLiteClosedSessionItem> = ArrayList()
) {
    var userFiatInfo = KTUserFiatInfo()

    init {
        // Sorts the list passed to the constructor in place.
        sortByLastUpdated(items)
    }

    fun sortByLastUpdated(list: ArrayList<SCLiteClosedSessionItem>) {
        try {
            // Ordenar la lista por fecha de actualización descendente
            if (list.size > 1) {
                // Descending order puts sessions with a null updateDate last; any exception thrown
                // while sorting is ignored.
                list.sortByDescending { it.updateDate }
            }
        } catch (e: Exception) { }
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    fun addSession(session: SCLiteClosedSessionItem) {
        items.add(session)
        sortByLastUpdated(items)
    }

    /**
     * Linear scan comparing ids; gives false for an empty list.
     */
    fun containsSession(sessionId: String): Boolean {
        for (session in ArrayList(items)) {
            if (session.id == sessionId) {
                return true
            }
        }
        return false
    }

    /**
     * Matches by id rather than by identity and removes only the first match; with no match the
     * list is unchanged, but it is still re-sorted.
     */
    fun removeSession(session: SCLiteClosedSessionItem) {
        for (existing in ArrayList(items)) {
            if (existing.id == session.id) {
                items.remove(existing)
                break
            }
        }
        sortByLastUpdated(items)
    }
}
