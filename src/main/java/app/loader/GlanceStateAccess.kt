package app.loader

import android.content.Context
import androidx.glance.state.GlanceState

/**
 * The glance state's store calls, each handing on to the real GlanceState (ResumeWithA to ResumeWithD are their resume
 * states). Nothing in the app calls them.
 */
class GlanceStateAccess {
    suspend fun getDataStore(context: Context?, factory: StateDefinition?, name: String?): Any? = factory!!.getDataStore(context!!, name!!)

    suspend fun deleteStore(context: Context?, factory: StateDefinition?, name: String?) = GlanceState.deleteStore(context!!, factory!!, name!!)

    suspend fun getValue(context: Context?, factory: StateDefinition?, name: String?): Any? = GlanceState.getValue(context!!, factory!!, name!!)

    suspend fun updateValue(context: Context?, factory: StateDefinition?, name: String?, step: app.ui.notes.SyncStepLambda?): Any? =
        GlanceState.updateValue(context!!, factory!!, name!!, step!!)
}
