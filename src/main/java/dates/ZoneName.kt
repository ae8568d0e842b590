package dates

import java.time.ZoneId

/** A time zone's name as the server takes it (an IANA id such as "Europe/Berlin"). */
fun zoneName(zone: ZoneId): String = zone.id
