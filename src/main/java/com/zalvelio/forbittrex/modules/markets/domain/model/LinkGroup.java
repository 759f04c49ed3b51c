/*
 * Plain holder for a link group's icon, id and name, with public fields plus matching getters and
 * setters.
 */
package com.zalvelio.forbittrex.modules.markets.domain.model;

public class LinkGroup {
    public String icon;
    public String id;
    public String name;

    public String getIcon() { return this.icon; }
    public String getId() { return this.id; }
    public String getName() { return this.name; }

    public void setIcon(String iIcon) { this.icon = iIcon; }
    public void setId(String iId) { this.id = iId; }
    public void setName(String iName) { this.name = iName; }

}
