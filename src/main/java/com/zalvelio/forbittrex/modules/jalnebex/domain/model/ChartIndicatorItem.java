/*
 * Holds one chart indicator's identifier, display name, acronym and selection flag. The activity
 * reads the flag and getBaseIdentifier when it builds the chart's studies list.
 */
package com.zalvelio.forbittrex.modules.jalnebex.domain.model;

public class ChartIndicatorItem {
	private String identifier;
	public String name;
	public String acronym;
	private boolean selected;

	public String getIdentifier() {
		return identifier;
	}

	public String getName() {
		return name;
	}

	/**
	 * Keeps only the text before the first "---", so "RSI---2" gives "RSI"; with no separator the
	 * identifier returns whole, and null stays null. "---" alone splits to an empty array, so it
	 * is returned unchanged.
	 */
	public String getBaseIdentifier() {
		String baseIdentifier = identifier;
		if (identifier != null) {
			String[] splitIdentifier = identifier.split("---");
			if (splitIdentifier.length > 0) {
				baseIdentifier = splitIdentifier[0];
			}
		}
		return baseIdentifier;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAcronym(String acronym) {
		this.acronym = acronym;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
