/*
 * Parses a menu description into a list of DynamicMenuItemInfo entries, one per "---" chunk, and
 * keeps only the entries not flagged disabled. Callers can then insert items, look one up by id,
 * collect the icon blink ids of items that pass their rules, or remove items that were later
 * disabled or failed their rules. All of these work on the one mutable list, and getItems returns
 * that list directly.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import java.util.ArrayList;

public class DynamicMenuInfo {
    ArrayList<DynamicMenuItemInfo> mItems = new ArrayList<>();

    /**
     * A null string leaves the list empty. Disabled entries are dropped here, so later checks only
     * meet items that were disabled after parsing.
     */
    public DynamicMenuInfo(String dynamicMenuInfoStr) {
        if (dynamicMenuInfoStr != null) {
            for (String menuItemStr : dynamicMenuInfoStr.split("---")) {
                DynamicMenuItemInfo dynamicMenuItemInfo = new DynamicMenuItemInfo(menuItemStr);
                if (dynamicMenuItemInfo.isEnabled()) {
                    mItems.add(dynamicMenuItemInfo);
                }
            }
        }
    }

    public void addItem(DynamicMenuItemInfo item, int position) {
        mItems.add(position, item);
    }

    /**
     * Repeats the isEnabled check from construction, which also catches items disabled later
     * through setDisabled. Only items whose rules passed are included.
     */
    public ArrayList getBlinkIdsToRemove() {
        ArrayList blinksToRemove = new ArrayList();
        for (DynamicMenuItemInfo dynamicMenuItemInfo : mItems) {
            if (dynamicMenuItemInfo.isEnabled() && dynamicMenuItemInfo.isRulesOK() && dynamicMenuItemInfo.hasMenuIconBlinkId()) {
                blinksToRemove.add(dynamicMenuItemInfo.mMenuIconBlinkId);
            }
        }
        return blinksToRemove;
    }

    /**
     * Matches case-insensitively and returns the first match; a null id matches nothing because
     * equalsIgnoreCase(null) is false.
     */
    public DynamicMenuItemInfo findItemByMenuId(String menuId) {
        for (DynamicMenuItemInfo dynamicMenuItemInfo : mItems) {
            if (dynamicMenuItemInfo.mMenuId.equalsIgnoreCase(menuId)) {
                return dynamicMenuItemInfo;
            }
        }
        return null;
    }

    public ArrayList<DynamicMenuItemInfo> getItems() {
        return mItems;
    }

    public boolean hasItems() {
        return !mItems.isEmpty();
    }

    public void removeDisabledOrFailedItems() {
        // Matches are collected first and removed in one step afterwards, because removing from
        // mItems inside the for-each loop would throw ConcurrentModificationException.
        ArrayList anyRemove = new ArrayList();
        for (DynamicMenuItemInfo dynamicMenuItemInfo : mItems) {
            if (!dynamicMenuItemInfo.isDisabled() && dynamicMenuItemInfo.isRulesOK()) {
            } else {
                anyRemove.add(dynamicMenuItemInfo);
            }
        }
        mItems.removeAll(anyRemove);
    }
}
