/*
 * Parses one menu entry from a "key=value;key=value" string into string fields and two boolean
 * flags, then exposes them through getters and type checks. Unknown keys and pairs without a value
 * are ignored, so those fields keep their default of an empty string or false. The rules flag is
 * never parsed. It starts true and changes only through setRulesOK, and DynamicMenuInfo reads it
 * when filtering.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

import app.util.MarketFormatUtils;

public class DynamicMenuItemInfo {
    String mGroupTitle = "";
    String mMenuId = "";
    String mMenuBlinkId = "";
    String mType = "";
    String mAction = "";
    String mIconUrl = "";
    String mMenuImageUrl = "";
    String mMenuTitle = "";
    String mUrl = "";
    String mEmailTo = "";
    String mEmailSubject = "";
    String mEmailBody = "";
    String mRules = "";
    String mMenuIconBlinkId = "";
    boolean mDisabled = false;
    boolean mIsRulesOK = true;
    boolean mLoginToOpen = false;

    public DynamicMenuItemInfo(String dynamicMenuInfoStr) {
        String value;

        if (dynamicMenuInfoStr != null) {
            // Pairs are split on ";" and then on "="; a pair such as "type" or "type=" gives fewer
            // than two parts and is skipped.
            for (String menu : dynamicMenuInfoStr.split(";")) {
                String[] keyValue = menu.split("=");
                if (keyValue.length >= 2) {
                    String key = keyValue[0];
                    value = "";
                    // Joins the parts after the key back together so a value may contain "=":
                    // "url=a.com?x=1" splits into [url, a.com?x, 1] and becomes "a.com?x=1".
                    for (int i = 1; i < keyValue.length; i++) {
                        if (!value.isEmpty()) {
                            value += "=";
                        }
                        value += keyValue[i];
                    }

                    // Turns the two characters backslash-n into a real line break, so any value,
                    // not only titles, can span lines.
                    value = value.replace("\\n", "\n");
                    // Pairs are applied in order, so a repeated key overwrites the earlier value.
                    switch (key) {
                        case "grTit":
                            mGroupTitle = value;
                            break;
                        case "menuId":
                            mMenuId = value;
                            break;
                        // The menuBlinkId key fills mMenuIconBlinkId, which hasMenuIconBlinkId and
                        // DynamicMenuInfo.getBlinkIdsToRemove read.
                        case "menuBlinkId":
                            mMenuIconBlinkId = value;
                            break;
                        case "menuImageUrl":
                            mMenuImageUrl = value;
                            break;
                        case "iconUrl":
                            mIconUrl = value;
                            break;
                        case "action":
                            mAction = value;
                            break;
                        case "type":
                            mType = value;
                            break;
                        case "url":
                            mUrl = value;
                            break;
                        case "emailTo":
                            mEmailTo = value;
                            break;
                        case "emailSubject":
                            mEmailSubject = value;
                            break;
                        case "emailBody":
                            mEmailBody = value;
                            break;
                        case "menuTitle":
                            mMenuTitle = value;
                            break;
                        case "rules":
                            mRules = value;
                            break;
                        // Only a case-insensitive "true" sets the flag. Any other value leaves it
                        // as it was, so a later "disabled=false" cannot clear an earlier true.
                        case "disabled":
                            if (value.equalsIgnoreCase("true")) {
                                mDisabled = true;
                            }
                            break;
                        // Same rule as disabled: only "true", in any case, sets the flag.
                        case "loginToOpen":
                            if (value.equalsIgnoreCase("true")) {
                                mLoginToOpen = true;
                            }
                            break;
                    }
                }
            }
        }
    }

    public String getAction() {
        return mAction;
    }

    public String getEmailBody() {
        return mEmailBody;
    }

    public String getEmailSubject() {
        return mEmailSubject;
    }

    public String getEmailTo() {
        return mEmailTo;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getMenuId() {
        return mMenuId;
    }

    public String getMenuImageUrl() {
        return mMenuImageUrl;
    }

    public String getMenuTitle() {
        return mMenuTitle;
    }

    public String getRules() {
        return mRules;
    }

    public String getType() {
        return mType;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Uses hasText, unlike hasIconUrl(), which treats whitespace-only text as present.
     */
    public boolean hasMenuIconBlinkId() {
        return MarketFormatUtils.hasText(mMenuIconBlinkId);
    }

    public boolean hasIconUrl() {
        return !mIconUrl.isEmpty();
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    /**
     * Enabled means not disabled; rule results are tracked separately in isRulesOK().
     */
    public boolean isEnabled() {
        return !isDisabled();
    }

    public boolean isImageType() {
        // Compared case-insensitively, so "IMAGE" also counts. An empty type is neither an image
        // nor a text type.
        return "image".equalsIgnoreCase(getType());
    }

    /**
     * Starts true and stays true until setRulesOK() records a failed rule check.
     */
    public boolean isRulesOK() {
        return mIsRulesOK;
    }

    public boolean isLoginToOpen() {
        return mLoginToOpen;
    }

    public boolean isDynRegExcMenu() {
        // Compares the menu id, ignoring case, with the fixed id dynRegExc.
        return "dynRegExc".equalsIgnoreCase(getMenuId());
    }

    public boolean isTextType() {
        return "text".equalsIgnoreCase(getType());
    }

    /**
     * Can also clear a disabled flag set during parsing; DynamicMenuInfo's filters read this flag
     * through isEnabled and isDisabled.
     */
    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }

    public void setRulesOK(boolean ruleOK) {
        mIsRulesOK = ruleOK;
    }
}
