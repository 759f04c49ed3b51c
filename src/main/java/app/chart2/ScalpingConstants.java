/*
 * Exposes a fixed default limit of 10 through a static getter.
 */
package app.chart2;

public abstract class ScalpingConstants {
	private static final int DEFAULT_LIMIT = 10; 

	public static final int getLimit() {
		return DEFAULT_LIMIT;
	}
}
