/*
 * Date conversion helpers; toDateTime parses strictly and rejects text with anything left over,
 * which lets ValueOf try several formats in turn.
 */
package jallanex.core.helpers;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HCnv {

    /** the Date of a Calendar; null stays null. */
    public static Date asDataObject(final Calendar calendar) {
        return (calendar == null) ? null : calendar.getTime();
    }

    /**
     * Reads the whole text with the format, strictly. Text that does not match gives null.
     */
    public static Date toDateTime(final String text, final String format) {
        // A new format on each call, since SimpleDateFormat keeps parse state and is not
        // thread-safe.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        dateFormat.setLenient(false);
        final ParsePosition position = new ParsePosition(0);
        final Date date = dateFormat.parse(text, position);
        // Parsing stops where the pattern ends, so a date followed by a time, read with a
        // date-only pattern, ends short of the text's length and gives null.
        return (position.getIndex() == text.length()) ? date : null;
    }
}
