/*
 * Handles the storage permission request made from MainActivity's recordings menu item. A grant
 * opens a RecordingFragment on the cached recording path and records it as the activity's current
 * fragment. A denial of write storage sends the activity back to the first navigation menu item.
 */
package com.meltaren.mobile

import android.widget.Toast
import com.google.android.material.navigation.NavigationView
import com.meltaren.IdResources
import com.meltaren.utils.AppConfig
import com.meltaren.mobile.recording.RecordingFragment
import com.meltaren2.R
import common.base.activity.PermissionHelper
import app.cache.AppCache

import java.io.File

class RecordingPermissionListener(private val activity: MainActivity) : PermissionHelper.PermissionCallback {

    override fun onRationale(deniedCallback: PermissionHelper.DeniedCallback?, vararg permissions: String?) {
        Toast.makeText(
            activity,
            "Storage permission is required to use Recording Feature",
            Toast.LENGTH_LONG
        ).show()

        // After the toast, proceed continues the request so the user is still asked.
        if (deniedCallback != null) {
            deniedCallback.proceed()
        }
    }

    override fun onResult(grantedCallback: PermissionHelper.GrantedCallback?) {
        if (grantedCallback != null && grantedCallback.areAllGranted()) {
            val recordingPath = AppCache.instance.recordingPath
            // A null cached path falls back to AppConfig's recordings path.
            val recordingDir = File(recordingPath ?: AppConfig.INSTANCE.recordingsPath)
            
            activity.currentFragment = RecordingFragment.newInstance(recordingDir)
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.content, activity.currentFragment as RecordingFragment)
                .commit()
        } else {
            // A null callback, or a denial that does not include write storage, leaves the
            // recordings title in place with no fragment change.
            if (grantedCallback != null) {
                val writeExternalStoragePermission = "android.permission.WRITE_EXTERNAL_STORAGE"
                if (grantedCallback.isDenied(writeExternalStoragePermission)) {
                    val navView = activity.findViewById<NavigationView>(IdResources.nav_view)!!
                    // Reuses the activity's own menu handler with item 0, so the drawer closes and
                    // that item's mode and header are restored as if the user had tapped it.
                    val menuItem = navView.getMenu().getItem(0)
                    activity.onNavigationItemSelected(menuItem)
                }
            }
        }
    }
}
