/*
 * Holds one blog entry as plain data: name, description, icon and URL strings plus a partner flag,
 * exposed both as public fields and through getters and setters.
 */
package com.zalvelio.forbittrex.modules.news.domain.model;

public class BlogItem {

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
     * Turns text into the flag: only "true" in any letter case sets it, so null, "yes" or "1" all
     * leave it false.
     */
    public void setPartner(String partner) {

        if (partner != null && partner.equalsIgnoreCase("true"))
            this.partner = true;
        else
            this.partner = false;
    }

    public void setUrl(String url) {

        this.url = url;
    }
}
