/*
 * Parses an announcement string of "key=value;" pairs into two groups of fields. The text fields
 * are the title, subtitles, description, bottom tip and action title. The limit and link fields
 * are the version range, the app-open range and the video, action and web links. The raw input is
 * kept in infoStr. copyLimitsAndLinksFrom can copy the limit and link fields from another
 * instance, while buildMessageStr writes only the text fields back in the same pair format. The
 * AsInt getters read the open limits and fall back to 0. The OrEmpty getters read the version
 * limits and turn null into an empty string.
 */
package com.zalvelio.forbittrex.modules.settings.domain.model;

public class NewAnnouncementInfo {
    String mMinVersion = ""; // minV: min client version
    String mMaxVersion = ""; // maxV: max client version
    String mMinOpens = ""; // minO: min app opens
    String mMaxOpens = ""; // maxO: max app opens
    String mVideoLink = ""; // vdLk: video link
    String mActionLink = ""; // acLk: action link
    String mWebAnnouncementLink = ""; // wALk: web link of this announcement
    String mAnnouncementId = ""; // anId: announcement id
    String mTitle = ""; // tit: title
    String mSubtitle = ""; // sbt: subtitle
    String mSubtitle2 = ""; // sbt2: second subtitle
    String mDescription = ""; // dsc: description, "\\n" becomes a line break
    String mBottomTip = ""; // btTp: notes under the description
    String mActionTitle = ""; // acTit: title of the action button
    /**
     * Holds the input exactly as given, null included. Parsing does not change it, and
     * copyLimitsAndLinksFrom does not update it.
     */
    String infoStr;

    public NewAnnouncementInfo(String mWizardInfoStr) {
        infoStr = mWizardInfoStr;
        if (mWizardInfoStr != null) {
            for (String wizard : mWizardInfoStr.split(";")) {
                String[] keyValue = wizard.split("=");
                if (keyValue.length >= 2) {
                    String key = keyValue[0];
                    String value = "";
                    for (int i = 1; i < keyValue.length; i++) {
                        if (!value.isEmpty()) {
                            value += "=";
                        }
                        value += keyValue[i];
                    }

                    // Applied to every value, not only dsc, so titles and tips may also hold line
                    // breaks.
                    value = value.replace("\\n", "\n");
                    // Unknown keys are ignored, and a repeated key keeps its last value.
                    switch (key) {
                        case "minV":
                            mMinVersion = value;
                            break;
                        case "maxV":
                            mMaxVersion = value;
                            break;
                        case "minO":
                            mMinOpens = value;
                            break;
                        case "maxO":
                            mMaxOpens = value;
                            break;
                        case "vdLk":
                            mVideoLink = value;
                            break;
                        case "acLk":
                            mActionLink = value;
                            break;
                        case "wALk":
                            mWebAnnouncementLink = value;
                            break;
                        case "anId":
                            mAnnouncementId = value;
                            break;
                        case "tit":
                            mTitle = value;
                            break;
                        case "sbt":
                            mSubtitle = value;
                            break;
                        case "sbt2":
                            mSubtitle2 = value;
                            break;
                        case "dsc":
                            mDescription = value;
                            break;
                        case "btTp":
                            mBottomTip = value;
                            break;
                        case "acTit":
                            mActionTitle = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Copies the id, the version and open limits and the three links. Title, subtitles,
     * description, bottom tip, action title and infoStr are left unchanged, and a null source
     * changes nothing.
     */
    public void copyLimitsAndLinksFrom(NewAnnouncementInfo mNewAWizardInfo) {
        if (mNewAWizardInfo != null) {
            mAnnouncementId = mNewAWizardInfo.getAnnouncementId();
            mMinVersion = mNewAWizardInfo.getMinVersion();
            mMaxVersion = mNewAWizardInfo.getMaxVersion();
            mMinOpens = mNewAWizardInfo.getMinOpens();
            mMaxOpens = mNewAWizardInfo.getMaxOpens();
            mVideoLink = mNewAWizardInfo.getVideoLink();
            mActionLink = mNewAWizardInfo.getActionLink();
            mWebAnnouncementLink = mNewAWizardInfo.getWebAnnouncementLink();
        }
    }

    public String getActionLink() {
        return mActionLink;
    }

    public String getActionTitle() {
        return mActionTitle;
    }

    public String getAnnouncementId() {
        return mAnnouncementId;
    }

    public String getBottomTip() {
        return mBottomTip;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getMaxOpens() {
        return mMaxOpens;
    }

    /**
     * Returns 0 when the text is empty or not a plain int. "12" gives 12, while "12a", " 12" or
     * "3000000000" make parseInt throw and give 0.
     */
    public int getMaxOpensAsInt() {
        int maxOps = 0;

        if (mMaxOpens != null && !mMaxOpens.isEmpty()) {
            try {
                maxOps = Integer.parseInt(mMaxOpens);
            } catch (Exception e) {
            }
        }

        return maxOps;
    }

    public String getMaxVersion() {
        return mMaxVersion;
    }

    /**
     * Turns null into an empty string; any other value, whitespace included, is returned
     * unchanged.
     */
    public String getMaxVersionOrEmpty() {
        String ver = "";

        if (mMaxVersion != null && !mMaxVersion.isEmpty()) {
            ver = mMaxVersion;
        }
        return ver;
    }

    public String getMinOpens() {
        return mMinOpens;
    }

    /**
     * Parses the same way as getMaxOpensAsInt, so a stored "0", an empty value and unparsable text
     * all give 0 and cannot be told apart.
     */
    public int getMinOpensAsInt() {
        int minOpens = 0;

        if (mMinOpens != null && !mMinOpens.isEmpty()) {
            try {
                minOpens = Integer.parseInt(mMinOpens);
            } catch (Exception e) {
            }
        }

        return minOpens;
    }

    public String getMinVersion() {
        return mMinVersion;
    }

    /**
     * Same null handling as getMaxVersionOrEmpty.
     */
    public String getMinVersionOrEmpty() {
        String ver = "";

        if (mMinVersion != null && !mMinVersion.isEmpty()) {
            ver = mMinVersion;
        }
        return ver;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Writes the pairs in a fixed order (tit, sbt, sbt2, dsc, btTp, acTit), ends each with ";" and
     * skips empty fields; limits and links are left out. Line breaks are written as real line
     * breaks, not turned back into backslash-n. A title Hi and a description of two lines A and B
     * give "tit=Hi;dsc=A", a line break, then "B;".
     */
    public String buildMessageStr() {
        String msgStr = "";

        if (mTitle != null && !mTitle.isEmpty()) {
            msgStr += "tit=" + mTitle + ";";
        }
        if (mSubtitle != null && !mSubtitle.isEmpty()) {
            msgStr += "sbt=" + mSubtitle + ";";
        }
        if (mSubtitle2 != null && !mSubtitle2.isEmpty()) {
            msgStr += "sbt2=" + mSubtitle2 + ";";
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            msgStr += "dsc=" + mDescription + ";";
        }
        if (mBottomTip != null && !mBottomTip.isEmpty()) {
            msgStr += "btTp=" + mBottomTip + ";";
        }
        if (mActionTitle != null && !mActionTitle.isEmpty()) {
            msgStr += "acTit=" + mActionTitle + ";";
        }

        return msgStr;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getVideoLink() {
        return mVideoLink;
    }

    public String getWebAnnouncementLink() {
        return mWebAnnouncementLink;
    }

    public boolean hasActionLink() {
        return mActionLink != null && !mActionLink.isEmpty();
    }

    public boolean hasVideoLink() {
        return mVideoLink != null && !mVideoLink.isEmpty();
    }

    /**
     * True when the title or the first subtitle is non-empty; the second subtitle is not checked.
     */
    public boolean hasTitleOrSubtitle() {
        return (mTitle != null && !mTitle.isEmpty()) || (mSubtitle != null && !mSubtitle.isEmpty());
    }

    public boolean hasWebAnnouncementLink() {
        return mWebAnnouncementLink != null && !mWebAnnouncementLink.isEmpty();
    }
}
