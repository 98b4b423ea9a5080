/*
 * Configures AppUpdater with one update URL and two name strings, and passes each finished
 * download to MainActivity.installApkFromActivity.
 */
package com.pc.therichlife.pc.app.activity

import app.api.AppConfig
import app.capture.AppUpdater
import java.io.File

class ApkDownloadTask (

    private val activity: MainActivity
):
    AppUpdater(
        activity,
        AppConfig.hostOf("https://updates.example/APP/THERICHLIFE_HUAWEI.apk"),
        "NEW_UPDATE_APP_",
        ".apk"
    ){
    override fun onDownloadFinished(downloadedFile: File) {
        activity.installApkFromActivity(downloadedFile)
    }
}
