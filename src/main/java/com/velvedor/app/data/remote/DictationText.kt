package com.velvedor.app.data.remote

import kotlinx.serialization.Serializable

// Dictation result: a single `text` string, empty when the field is absent.
@Serializable data class DictationText(val text: String = "")
