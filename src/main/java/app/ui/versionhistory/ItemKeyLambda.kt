// A merged lambda class of the list screens (kinds 7, 10, 17); kind 17 is a version's key, its id.
package app.ui.versionhistory

import com.velvedor.app.data.remote.NoteVersion

class ItemKeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as NoteVersion).id
}
