package com.velvedor.app.update

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velvedor.app.TackApp

/** The periodic update check (UpdateScheduler): the app's updater checks the feed and downloads a newer release. */
class UpdateWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        (applicationContext as TackApp).updater().downloadAndInstall(false)
        return Result.success()
    }
}
