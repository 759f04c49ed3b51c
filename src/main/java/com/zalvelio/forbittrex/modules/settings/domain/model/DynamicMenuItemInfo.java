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

    /**
     * Parses "key=value;key=value" pairs. A value may itself contain "=": the pieces after the
     * first are joined back, so "url=a=b" gives "a=b". Pairs with no "=" or an empty value are
     * skipped, and unknown keys are ignored.
     */
    public DynamicMenuItemInfo(String dynamicMenuInfoStr) {
        String value;

        if (dynamicMenuInfoStr != null) {
            for (String menu : dynamicMenuInfoStr.split(";")) {
                String[] keyValue = menu.split("=");
                if (keyValue.length >= 2) {
                    String key = keyValue[0];
                    value = "";
                    // String.split drops trailing empty pieces, so a value ending in "=" loses
                    // that "=", and "=" runs inside the value collapse to one, e.g. "a==b" becomes
                    // "a=b".
                    for (int i = 1; i < keyValue.length; i++) {
                        if (!value.isEmpty()) {
                            value += "=";
                        }
                        value += keyValue[i];
                    }

                    // The literal two-character sequence backslash-n becomes a real line break.
                    value = value.replace("\\n", "\n");
                    switch (key) {
                        case "grTit":
                            mGroupTitle = value;
                            break;
                        case "menuId":
                            mMenuId = value;
                            break;
                        case "menuBlinkId":
                            // The "menuBlinkId" key fills mMenuIconBlinkId; mMenuBlinkId is never
                            // set by parsing.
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
                        // Only "true" in any case sets the flag; any other value leaves the
                        // default false, so a later "disabled=false" cannot undo an earlier true.
                        case "disabled":
                            if (value.equalsIgnoreCase("true")) {
                                mDisabled = true;
                            }
                            break;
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

    public String a() {
        return mAction;
    }

    public String b() {
        return mEmailBody;
    }

    public String c() {
        return mEmailSubject;
    }

    public String d() {
        return mEmailTo;
    }

    public String e() {
        return mIconUrl;
    }

    public String f() {
        return mMenuId;
    }

    public String g() {
        return mMenuImageUrl;
    }

    public String h() {
        return mMenuTitle;
    }

    public String i() {
        return mRules;
    }

    public String j() {
        return mType;
    }

    public String k() {
        return mUrl;
    }

    /**
     * Uses hasText, unlike m(), which treats whitespace-only text as present.
     */
    public boolean l() {
        return MarketFormatUtils.hasText(mMenuIconBlinkId);
    }

    public boolean m() {
        return !mIconUrl.isEmpty();
    }

    public boolean n() {
        return mDisabled;
    }

    /**
     * Enabled means not disabled; rule results are tracked separately in q().
     */
    public boolean o() {
        return !n();
    }

    public boolean p() {
        return "image".equalsIgnoreCase(j());
    }

    /**
     * Starts true and stays true until v() records a failed rule check.
     */
    public boolean q() {
        return mIsRulesOK;
    }

    public boolean r() {
        return mLoginToOpen;
    }

    public boolean s() {
        return "dynRegExc".equalsIgnoreCase(f());
    }

    public boolean t() {
        return "text".equalsIgnoreCase(j());
    }

    public void u(boolean disabled) {
        mDisabled = disabled;
    }

    public void v(boolean ruleOK) {
        mIsRulesOK = ruleOK;
    }
}
