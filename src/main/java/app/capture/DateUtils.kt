/*
 * Static helpers that parse and format dates with SimpleDateFormat and build a short time-zone
 * label. Each call creates a new formatter, and only currentTimestamp sets UTC; the others use the
 * device's default zone.
 */
package app.capture

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtils{
    companion object {

        // Converts a date string to a Date object
        fun parseDateTime(dateString: String): Date {
            // Define the input format for the date string
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // Parse the date string into a Date object
            return inputFormat.parse(dateString)
        }

        val currentTimestamp: String
            get() {
                val date = Date()
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // The timestamp is in UTC, while parseDateTime reads its strings as local time.
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                return simpleDateFormat.format(date)
            }

        fun formatTime(date: Date): String {
            // Twelve-hour clock with an AM/PM marker and no space, for example 03:07PM.
            val simpleDateFormat = SimpleDateFormat("hh:mma")
            return simpleDateFormat.format(date)
        }

        fun formatDate(date: Date): String {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return simpleDateFormat.format(date)
        }


        fun getTimeZoneOffset(): String {
            val timeZone = TimeZone.getDefault()
            val displayName = timeZone.getDisplayName(false, TimeZone.SHORT)

            val sign = if (displayName.contains("-")) "-" else "+"
            // For "GMT+05:30", the part before ':' is "GMT+05", which splits on '+' into "GMT" and
            // "05" and gives "GMT+5"; the minutes are dropped.
            val shortName = displayName.split(":")[0].split(sign)
            val abbreviation = shortName[0]
            var offset = ""


            if (shortName.count() > 1)
                offset = try{shortName[1].toInt().toString()}catch(e: NumberFormatException){""}
            // A name with no sign, such as "PST", leaves the offset empty and so returns an empty
            // string.
            if ((abbreviation.isNullOrBlank()) || offset.isNullOrBlank()) return "" else return "$abbreviation$sign$offset"
        }


    }
}
