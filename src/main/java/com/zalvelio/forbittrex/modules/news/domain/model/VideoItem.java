/*
 * Holds one video entry as plain data: name, description, icon and URL strings plus a partner
 * flag, with the same shape and flag parsing as the blog entry model.
 */
package com.zalvelio.forbittrex.modules.news.domain.model;

public class VideoItem {

    public String description;
    public String icon;
    public String name;
    public boolean partner;
    public String url;

    public String getDescription() {

        return description;
    }

    public String getIcon() {

        return icon;
    }

    public String getName() {

        return name;
    }

    public String getUrl() {

        return url;
    }


    public boolean isPartner() {

        return partner;
    }

    public void setDescription(String description) {

        this.description = description;
    }

    public void setIcon(String icon) {

        this.icon = icon;
    }

    public void setName(String name) {

        this.name = name;
    }

    /**
     * Only "true" in any letter case sets the flag; null or any other text clears it.
     */
    public void setPartner(String partner) {

        if (partner != null  && partner.equalsIgnoreCase("true"))
            this.partner=true;
        else
            this.partner=false;
    }

    public void setUrl(String url) {

        this.url = url;
    }
}
