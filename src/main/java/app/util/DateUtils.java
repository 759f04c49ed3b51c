/*
 * Date helpers that accept null arguments and catch every exception instead of throwing. Parsing
 * falls back to the current time; formatting and reformatting fall back to an empty string.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateUtils {

    public static Date parseDate(String dateInput, SimpleDateFormat format){
        // Set before the try, so a null argument or an unparseable input returns the time of the
        // call rather than null.
        Date date = new Date();
        try {
            if (dateInput != null && format != null) {
                date = format.parse(dateInput);
            }
        } catch(Exception e){
            // unparseable input falls back to the current date
        }
        return date;
    }

    public static String formatDate(Date dateInput, SimpleDateFormat format){
        // Stays empty when either argument is null or formatting throws.
        String date = "";
        try {
            if (dateInput != null && format != null) {
                date = format.format(dateInput);
            }
        } catch(Exception e){
            // formatting failures yield an empty string
        }
        return date;
    }

    /**
     * Parses with originalFormat, then formats with newFormat. Any null argument or a parse
     * failure gives an empty string, never the untouched input.
     */
    public static String reformatDate(String dateInput, SimpleDateFormat originalFormat, SimpleDateFormat newFormat){
        String date = "";
        try {
            if (dateInput != null && originalFormat != null && newFormat != null) {
                Date oldDate = originalFormat.parse(dateInput);
                if (oldDate != null) {
                    date = newFormat.format(oldDate);
                }
            }
        } catch(Exception e){
            // unparseable input yields an empty string
        }
        return date;
    }

}
