/*
 * Adds a single lazy-list row that offers to create a label from the current search text. Tapping
 * the row launches doLookup in the given scope. doLookup creates the label through the repository
 * from query.value, adds its id to selected, reports it to onSelect as chosen, then clears query.
 * The create row is only added for a non-blank query, so clearing it drops the row on the next
 * composition.
 */
package app.labels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

internal fun LazyListScope.createLabelItem(
    scope: CoroutineScope,
    app: TackApp,
    onSelect: (LabelRef, Boolean) -> Unit,
    query: MutableState<String>,
    selected: MutableState<Set<String>>,
    colors: AppColors,
) {
    item {
        // The clip comes before clickable so the press ripple keeps the rounded corners, and
        // padding comes after it so the whole padded area takes the tap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .clickable { scope.launch { doLookup(query, app, onSelect, selected) } }
                .padding(horizontal = 6.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = colors.textColor,
            )
            Spacer(Modifier.width(14.dp))
            // Only the label shown here is trimmed: a query of "  work " reads Create “work”.
            Text(
                "Create “${query.value.trim()}”",
                color = colors.textColor,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
