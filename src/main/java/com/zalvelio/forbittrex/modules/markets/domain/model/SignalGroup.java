/*
 * Plain holder describing a signal group; all fields are public strings or flags, and only the two
 * flag setters convert text to boolean.
 */
package com.zalvelio.forbittrex.modules.markets.domain.model;

public class SignalGroup {
    public String description;
    public String icon;
    public String members;
    public String name;
    public String socialNetwork;
    public String url;
    public boolean free;
    public boolean partner;

    public String getDescription() { return this.description; }
    public String getIcon() { return this.icon; }
    public String getMembers() { return this.members; }
    public String getName() { return this.name; }
    public String getSocialNetwork() { return this.socialNetwork; }
    public String getUrl() { return this.url; }
    public boolean isFree() { return free; }
    public boolean isPartner() { return partner; }

    public void setDescription(String iDescription) { this.description = iDescription; }
    public void setFree(String iFree) {
        // Only "paid" in any case marks the group as not free; null, empty or any other text
        // counts as free.
        free = iFree != null && iFree.equalsIgnoreCase("paid") ? false : true;
    }
    public void setIcon(String iIcon) { this.icon = iIcon; }
    public void setMembers(String iMembers) { this.members = iMembers; }
    public void setName(String iName) { this.name = iName; }
    public void setPartner(String iPartner) {
        // Only "true" in any case sets partner; null or other text clears it.
        partner = iPartner != null && iPartner.equalsIgnoreCase("true");
    }
    public void setSocialNetwork(String iSocialNetwork) { this.socialNetwork = iSocialNetwork; }
    public void setUrl(String iUrl) { this.url = iUrl; }
}
