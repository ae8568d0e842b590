package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/**
 * A response without meta decodes with the default ShareMeta, so outcome is "added".
 */
@Serializable
data class ShareResponse(val data: Note, val meta: ShareMeta = ShareMeta()) {
    val note: Note get() = data

    /** The person added; an invite (no account yet) has none: id 0. */
    val collaborator: Collaborator = Collaborator(0L)
}
