package com.velvedor.app.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only remind_at lacks a default, so decoding fails without it; every other missing key takes its
 * default.
 */
@Serializable
data class Reminder(
    @SerialName("remind_at") val remindAt: String,
    val timezone: String = "",
    val recurrence: String? = null,
    @SerialName("is_pending") val isPending: Boolean = true,
    @SerialName("next_fire_at") val nextFireAt: String? = null,
    @SerialName("last_fired_at") val lastFiredAt: String? = null,
    val untick: Boolean = false,
) {
    /** The names the reminder map reads: a pending reminder is enabled, and it fires at nextFireAt, else remindAt. */
    val enabled: Boolean get() = isPending
    val triggerAt: String get() = remindAt
    val nextTriggerAt: String? get() = nextFireAt

    /** A reminder at [dateTime] in its zone, as the reminder sheet makes one; [repeat] is the recurrence. */
    constructor(dateTime: java.time.ZonedDateTime, repeat: String?, untick: Boolean) :
        this(dateTime.toOffsetDateTime().toString(), dateTime.zone.id, repeat, untick = untick)

    /** The recurrence, as the reminder sheet names it. */
    val repeat: String? get() = recurrence
}
