/*
 * Formats a count as text: below 1000 as is, up to 9999 in thousands with a k suffix, and
 * otherwise in ten-thousands with a w suffix.
 */
package com.vellara.app.room.format;

public final class CountFormatter {

	public static final CountFormatter shared = new CountFormatter();

	private CountFormatter() {
	}

	public final String format(long count) {
		if (0L <= count && 999 >= count) {
			return String.valueOf(count);
		} else if (1000L <= count && 9999 >= count) {
			// Exact multiples print as integers, e.g. 2000 gives 2k; others are truncated to one
			// decimal, e.g. 1999 gives 1.9k.
			return count % (long) 1000 == 0L ? count / (long) 1000 + "k" : Math.floor((double) count / 1000.0D * 10) / 10.0D + "k";
		} else {
			// For example, 12345 gives floor(123.45)/10 = 12.3w, and 30000 gives 3w.
			return count % (long) 10000 == 0L ? count / (long) 10000 + "w" : Math.floor((double) count / 10000.0D * 10) / 10.0D + "w";
		}
	}
}
