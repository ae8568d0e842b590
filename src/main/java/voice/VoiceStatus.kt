package voice

typealias VoiceStatus = dictation.DictationState
