package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/**
 * A response without meta decodes with the default ShareMeta, so outcome is "added".
 */
@Serializable
data class ShareResponse(val data: Note, val meta: ShareMeta = ShareMeta())
