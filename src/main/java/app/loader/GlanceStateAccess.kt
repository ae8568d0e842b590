package app.loader

import android.content.Context
import androidx.glance.state.GlanceState

/**
 * The glance state's store calls, each handing on to the real GlanceState (the ResumeWith classes are their resume
 * states): compute gives a definition's store, computeAlt deletes it, computeThird reads its value, computeFourth
 * updates it through [step]. Nothing in the app calls them.
 */
class DateArithmetic {
    suspend fun compute(context: Context?, factory: CacheFactory?, name: String?): Any? = factory!!.getDataStore(context!!, name!!)

    suspend fun computeAlt(context: Context?, factory: CacheFactory?, name: String?) = GlanceState.deleteStore(context!!, factory!!, name!!)

    suspend fun computeThird(context: Context?, factory: CacheFactory?, name: String?): Any? = GlanceState.getValue(context!!, factory!!, name!!)

    suspend fun computeFourth(context: Context?, factory: CacheFactory?, name: String?, step: app.ui.notes.SyncStepLambda?): Any? =
        GlanceState.updateValue(context!!, factory!!, name!!, step!!)
}
