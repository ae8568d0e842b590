package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

/** A response of the form {"data": …}. */
@Serializable
data class Wrapped<T>(val data: T)
