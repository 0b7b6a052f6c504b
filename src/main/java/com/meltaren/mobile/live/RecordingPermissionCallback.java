/*
 * Runs once storage permission is resolved for recording a program. On grant, it picks a
 * recordings directory and ensures a per-title folder inside it. It then updates the program in
 * Realm with a RecordingPathTransaction carrying the channel's stream URL. On a rationale request
 * it explains why storage is needed and cancels.
 */
package com.meltaren.mobile.live;

import android.widget.Toast;

import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.model.EpgProgram;
import app.model.LiveStream;
import common.base.activity.PermissionHelper;

import com.meltaren.utils.AppConfig;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingPermissionCallback implements PermissionHelper.PermissionCallback {
    final EpgProgram program;
    final LiveStream channel;
    final EpgFragment fragment;

    @Override
    public void onResult(PermissionHelper.GrantedCallback callback) {
        EpgProgram data = program;
        // Without a program nothing is scheduled.
        if (data != null) {
            // The cached setting wins; the app configuration default is used only when none is
            // cached.
            String recordingsPath = AppCache.instance.getRecordingPath();
            if (recordingsPath == null) {
                recordingsPath = AppConfig.INSTANCE.getRecordingsPath();
            }
            File recordingsDir = new File(recordingsPath);
            // Each program title gets its own subfolder under the recordings directory.
            File recordingPath = new File(recordingsDir, program.getTitle());
            // A title that resolves outside the recordings directory, such as one containing
            // "../", is not used as a folder; files go straight into the base directory.
            if (!isWithin(recordingsDir, recordingPath)) {
                recordingPath = recordingsDir;
            }
            if (!recordingPath.exists()) {
                recordingPath.mkdirs();
            }
            // The stream URL is built from the channel with the fragment's user and server info.
            CacheHelpersKt.updateRealm(data, new RecordingPathTransaction(recordingPath, channel.channelUrl(fragment.getUser(), fragment.getServer()), RecordingPermissionCallback.this));
        }
    }

    @Override
    public void onRationale(PermissionHelper.DeniedCallback callback, String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Toast.makeText(this.fragment.getContext(), "Storage permission is required for recording", Toast.LENGTH_LONG).show();
        // Cancelling the denied request stops the permission flow after the toast.
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and links are resolved first. An
     * IOException counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            // The trailing separator keeps siblings out: with base "/rec", "/rec2/a" does not
            // match but "/rec/a" does.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    RecordingPermissionCallback(EpgFragment fragment, EpgProgram program, LiveStream channel) {
        this.fragment = fragment;
        this.program = program;
        this.channel = channel;
    }
}
