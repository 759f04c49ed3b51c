/*
 * Seven sort choices: default, plus up and down for name, PNL and added date.
 */
package ralvovo.state;

public enum RalvoVoSortOrder {
	DEFAULT,
	NAME_UP,
	NAME_DOWN,
	PNL_UP,
	PNL_DOWN,
	ADDED_DATE_UP,
	ADDED_DATE_DOWN,
}
