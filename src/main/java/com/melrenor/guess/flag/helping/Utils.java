package com.melrenor.guess.flag.helping;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	// return the time in milliseconds formatted with the given pattern
	public static String getDate(long milliSeconds, String dateFormat) {
		// Default locale and time zone; a bad pattern throws IllegalArgumentException.
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
		return formatter.format(new Date(milliSeconds));
	}
}
