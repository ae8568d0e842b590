package compose

import androidx.compose.runtime.saveable.SaveableStateHolder

/** SaveableStateHolderImpl(savedStates), the holder rememberSaveableStateHolder keeps (its class is private to its file). */
fun saveableStateHolderImpl(savedStates: MutableMap<Any, Map<String, List<Any?>>>): SaveableStateHolder =
    Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl").getConstructor(Map::class.java)
        .apply { isAccessible = true }.newInstance(savedStates) as SaveableStateHolder
