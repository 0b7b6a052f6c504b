/*
 * Permission callback for recording one program of one stream. onRationale tells the user why
 * storage access is needed and lets the request continue. onResult picks the recordings folder,
 * makes a per-title subfolder and builds the stream URL. It then saves the recording path and the
 * scheduled job on the program through SetRecordingPathTransaction.
 */
package com.meltaren.tv.epg;

import android.widget.Toast;

import com.meltaren.utils.AppConfig;
import common.base.activity.PermissionHelper;

import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.model.EpgProgram;
import app.model.LiveStream;

import java.io.File;
import java.io.IOException;

public final class RecordPermissionCallback implements PermissionHelper.PermissionCallback {
   final EpgActivity activity;
   final EpgProgram program;
   final LiveStream stream;

   @Override
   public void onRationale(PermissionHelper.DeniedCallback token, String... permissions) {
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(permissions, "permissions");
      Toast.makeText(this.activity, "Storage permission is required for recording", Toast.LENGTH_LONG).show();
      if (token != null) {
         token.proceed();
      }

   }

   @Override
   public void onResult(PermissionHelper.GrantedCallback response) {
      // A null program ends the callback without creating folders or scheduling anything.
      EpgProgram program = this.program;
      if (program != null) {
         String path = AppCache.instance.getRecordingPath();
         // The cached recording path wins, and the configured default is used only when none is
         // cached.
         if (path == null) {
            path = AppConfig.INSTANCE.getRecordingsPath();
         }

         File directory = new File(path);
         directory = resolveProgramDirectory(directory, this.program.getTitle());
         if (!directory.exists()) {
            directory.mkdirs();
         }

         String streamUrl = this.stream.channelUrl(this.activity.getUserInfo(), this.activity.getServer());
         CacheHelpersKt.updateRealm(program, new SetRecordingPathTransaction(directory, streamUrl, this));
      }

   }

   /**
    * Keeps the title's folder inside base. With base /rec, the title News gives /rec/News, but the
    * title ../other resolves to /other, which lies outside /rec/, so base itself is returned. An
    * IOException while resolving also returns base.
    */
   private static File resolveProgramDirectory(File base, String title) {
      File dir = new File(base, title);
      try {
         String basePath = base.getCanonicalPath();
         String dirPath = dir.getCanonicalPath();
         // The trailing separator stops a sibling such as /recordings from passing as a folder
         // inside /rec.
         String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
         if (!dirPath.equals(basePath) && !dirPath.startsWith(prefix)) {
            return base;
         }
      } catch (IOException e) {
         return base;
      }
      return dir;
   }

   RecordPermissionCallback(EpgActivity activity, EpgProgram program, LiveStream stream) {
      this.activity = activity;
      this.program = program;
      this.stream = stream;
   }
}
