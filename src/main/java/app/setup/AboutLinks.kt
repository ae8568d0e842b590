// The version section's two links: the about page (the server's site) and the update check.
package app.setup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import network.api.ServerRoot

fun openAboutLink(context: Context) = context.startActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse(ServerRoot.url("https://jotter.example/"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)

@Composable
fun AboutLinkLabel(colors: AppColors) = Text("About", color = colors.accent)

@Composable
fun UpdateLabel(colors: AppColors) = Text("Check for updates", color = colors.accent)
