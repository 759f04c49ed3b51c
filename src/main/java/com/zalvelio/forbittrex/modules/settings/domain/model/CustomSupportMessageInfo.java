/*
 * Parses a semicolon-separated key=value string into the title, subtitle, message, action title
 * and action link of a support message, and also keeps the raw string. Unknown keys and entries
 * without a value are ignored, and fields absent from the string stay empty.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

public class CustomSupportMessageInfo {

    /**
     * Title of the support message.
     */
    String mTitle = "";
    /**
     * Subtitle of the support message.
     */
    String mSubtitle = "";
    /**
     * Support message.
     */
    String mMessage = "";
    /**
     * Link title of the support message.
     */
    String mActionTitle = "";
    /**
     * Link of the support message.
     */
    String mActionLink = "";
    String infoStr;

    public CustomSupportMessageInfo(String infoStr) {

        // A null string leaves every field at its empty default.
        this.infoStr = infoStr;

        if (infoStr != null) {
            final String[] infoSplit = infoStr.split(";");
            for (String keyValue : infoSplit) {
                // An entry such as "acLk=a=b" splits into three parts, and the loop below joins
                // everything after the key with '=' again, giving "a=b". Trailing empty parts are
                // dropped by split, so "tit=" yields one part and is skipped.
                String[] keyValueSplit = keyValue.split("=");

                if (keyValueSplit.length >= 2) {
                    String key = keyValueSplit[0];
                    String value = "";
                    for (int i = 1; i < keyValueSplit.length; i++) {
                        if (!value.isEmpty()) {
                            value = value + "=";
                        }

                        value = value + keyValueSplit[i];
                    }

                    // Turns the two-character sequence backslash-n into a real newline, so
                    // multi-line text can be carried inside one entry.
                    value = value.replace("\\n", "\n");

                    // Keys match case-sensitively, and a repeated key overwrites the earlier
                    // value.
                    switch (key) {
                        case "tit":
                            mTitle = value;
                            break;
                        case "sbt":
                            mSubtitle = value;
                            break;
                        case "msg":
                            mMessage = value;
                            break;
                        case "acTit":
                            mActionTitle = value;
                            break;
                        case "acLk":
                            mActionLink = value;
                            break;
                    }
                }
            }
        }
    }


    public String getActionLink() {
        return mActionLink;
    }

    public String getActionTitle() {
        return mActionTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean hasActionLink() {
        return mActionLink != null && !mActionLink.isEmpty();
    }

}
