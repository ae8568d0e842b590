package dates

import java.time.ZoneId

/** The zone's id ("Europe/Berlin"), as a reminder's "timezone" sends it. */
fun zoneName(zone: ZoneId): String = zone.id
