/*
 * Lays out the label picker sheet: a title, a single-line search field bound to query, and a
 * height-capped lazy list whose content comes from labelListContent. Typing writes straight into
 * query.value. filteredLabels and exactMatch arrive already computed, so this code only passes
 * them on to decide the create row and the label rows shown.
 */
package app.labels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import notesdb.Label
import com.velvedor.app.TackApp
import com.velvedor.app.data.remote.LabelRef
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppColors

/**
 * filteredLabels and exactMatch must match the current query, since they are taken as given and
 * not recomputed here.
 */
@Composable
internal fun LabelSheetContent(
    colors: AppColors,
    onSelect: (LabelRef, Boolean) -> Unit,
    app: TackApp,
    selected: MutableState<Set<String>>,
    query: MutableState<String>,
    allLabels: MutableState<List<Label>>,
    scope: CoroutineScope,
    filteredLabels: ArrayList<Label>,
    exactMatch: Boolean,
) {
    // Padding stacks in order: 20dp on the sides, then navigation-bar and keyboard insets so the
    // content sits above both, then 28dp more at the bottom.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .navigationBarsPadding()
            .imePadding()
            .padding(bottom = 28.dp),
    ) {
        Text(
            "Labels",
            color = colors.textColor,
            style = MaterialTheme.typography.titleLarge,
        )
        // Each keystroke replaces query.value, which also drives the create row's text and whether
        // that row appears.
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 6.dp),
            placeholder = { Text("Search or create") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colors.textColor,
                unfocusedBorderColor = colors.textColor,
                unfocusedPlaceholderColor = colors.hintColor,
            ),
        )
        // The list grows with its items up to 420dp and scrolls beyond that height.
        LazyColumn(
            modifier = Modifier.heightIn(max = 420.dp),
            content = labelListContent(
                colors,
                onSelect,
                app,
                query,
                selected,
                allLabels,
                scope,
                filteredLabels,
                exactMatch,
            ),
        )
    }
}
