/*
 * Holds last and open positions, each split into an ex list and an ft list. Each get method merges
 * its pair into one list of positions not marked ignored. The has-methods rebuild that merged list
 * on every call and test whether it is empty.
 */
package com.zalvelio.forbittrex.modules.ralvovo.domain.model

class CTBkPositionsInfoItem {

    val exLastPositions = ArrayList<CTMEPositionItem>()
    val ftLastPositions = ArrayList<CTMEPositionItem>()

    val exOpenPositions = ArrayList<CTMEPositionItem>()
    val ftOpenPositions = ArrayList<CTMEPositionItem>()

    /**
     * Entries from ex come before entries from ft; a new list is built on each call, so changing
     * it leaves the source lists untouched.
     */
    fun getUnclosedLastPositions(): ArrayList<CTMEPositionItem> {
        val unclosed = ArrayList<CTMEPositionItem>()
        for (p in exLastPositions)
            if (!p.isIgnored())
                unclosed.add(p)
        for (p in ftLastPositions)
            if (!p.isIgnored())
                unclosed.add(p)
        return unclosed
    }

    fun getUnclosedOpenPositions(): ArrayList<CTMEPositionItem> {
        val unclosed = ArrayList<CTMEPositionItem>()
        for (p in exOpenPositions)
            if (!p.isIgnored())
                unclosed.add(p)
        for (p in ftOpenPositions)
            if (!p.isIgnored())
                unclosed.add(p)
        return unclosed
    }

    /**
     * Builds the whole filtered list just to test whether it is empty.
     */
    fun hasUnclosedLastPositions(): Boolean {
        return getUnclosedLastPositions().isNotEmpty()
    }

    fun hasUnclosedOpenPositions(): Boolean {
        return getUnclosedOpenPositions().isNotEmpty()
    }

}
