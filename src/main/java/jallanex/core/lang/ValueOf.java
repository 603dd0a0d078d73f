/*
 * Parses date text by trying each fixed format in order and returning the first strict match as a
 * Calendar.
 */
package jallanex.core.lang;

import java.util.Calendar;
import java.util.Date;

import jallanex.core.helpers.HCnv;

public class ValueOf {

    /** The forms that decodeDateTime reads, tried in order. */
    private static final String[] DATE_TIME_FORMATS = {
        "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    };

    /**
     * Decodes date or date-time text of one of the fixed forms. Any other text gives null.
     */
    public static Calendar decodeDateTime(final String text) {
        // Because each format must consume the whole text, a date with no time can match only
        // yyyy-MM-dd, and one with a T only the first format.
        for (int i = 0; i < DATE_TIME_FORMATS.length; i++) {
            final Date date = HCnv.toDateTime(text, DATE_TIME_FORMATS[i]);
            if (date != null) {
                // Calendar.getInstance uses the default time zone and locale, the same ones
                // SimpleDateFormat parsed with.
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                return calendar;
            }
        }
        return null;
    }
}
