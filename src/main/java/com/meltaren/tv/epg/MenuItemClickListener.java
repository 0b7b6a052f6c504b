/*
 * Dispatches the EPG popup menu's item ids for one stream and an optional program. Id 1 opens the
 * live player, 2 toggles the favorite, 3 records, 4 cancels a recording, 5 passes the program to
 * openPlayer and 6 stops a running recording. Any other id returns false so the menu treats the
 * click as unhandled.
 */
package com.meltaren.tv.epg;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.meltaren.tv.player.LivePlayerActivity;
import com.meltaren.utils.MiscUtilsKt;

import app.api.ContentRepository;
import app.model.EpgProgram;
import app.model.LiveStream;

import net.cydalor.vlcrecorder.RecordingService;

final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   final EpgActivity activity;
   final LiveStream stream;
   final EpgProgram program;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "it");
      int itemId = item.getItemId();
      // handled stays true for ids 1 through 6, even when case 5 or 6 skips its work because the
      // program or the service is null.
      boolean handled = true;
      switch (itemId) {
         case 1: {
            Activity context = this.activity;
            Intent intent = new Intent(context, LivePlayerActivity.class);
            // The live player receives the stream id under the extra key "stream", the same key
            // ItemClickHandler uses.
            intent.putExtra("stream", this.stream.getStreamId());
            context.startActivity(intent);
            break;
         }
         case 2:
            ContentRepository.instance.toggleFavorite(this.stream);
            break;
         case 3:
            // Recording runs inside tryCatch; failures are only printed.
            MiscUtilsKt.tryCatch$default(new RecordProgramAction(this), ErrorPrinter.INSTANCE, null, 4, null);
            break;
         case 4:
            // cancelRecording receives the program as it is, even when it is null.
            this.activity.cancelRecording(this.program);
            break;
         case 5: {
            EpgProgram program = this.program;
            if (program != null) {
               MiscUtilsKt.openPlayer(program, this.activity);
            }
            break;
         }
         case 6: {
            RecordingService service = this.activity.getRecordingService();
            if (service != null) {
               EpgProgram program = this.program;
               Integer jobId;
               if (program != null) {
                  // sortIndex holds the id that SetRecordingPathTransaction got from scheduling
                  // the recording, so it names the job to stop.
                  jobId = program.getSortIndex();
               } else {
                  jobId = null;
               }
               // With a recording service present but no program, this throws a
               // NullPointerException instead of returning.
               if (jobId == null) {
                  kotlin.jvm.internal.Intrinsics.throwNpe();
                  throw null;
               }
               service.stopRecording(jobId.intValue());
            }
            break;
         }
         default:
            handled = false;
            break;
      }
      return handled;
   }

   MenuItemClickListener(EpgActivity activity, LiveStream stream, EpgProgram program) {
      this.activity = activity;
      this.stream = stream;
      this.program = program;
   }
}
