/*
 * Records a network stream into a local file with libVLC. start replaces any existing file, then
 * plays the URL with a stream output that duplicates it into the file and a run-time limit in
 * seconds. The recording ends on stop, at the limit, at the end of the stream or on an error. At
 * that point RecordingEventListener releases the player and LibVLC and calls the completion
 * listener. The static getters give that listener access to the private fields.
 */
package net.cydalor.vlcrecorder;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

public final class StreamRecorder
{

    public final int getJobId()
    {
        return jobId;
    }

    public final Function1<StreamRecorder, Unit> getCompletionListener()
    {
        // Unchecked cast from the stored wildcard type to the exact function type returned.
        return (Function1<StreamRecorder, Unit>) completionListener;
    }

    public final void setCompletionListener(Function1<? super StreamRecorder, Unit> listener)
    {
        completionListener = listener;
    }

    public final boolean start()
    {
        try
        {
            File file = new File(recordingPath);
            if(file.exists())
            {
                // An existing file is deleted so that createNewFile can succeed; if the delete
                // fails, createNewFile returns false.
                file.delete();
            }
            // When createNewFile returns false, nothing is played and started stays false, but the
            // method still returns true.
            if(file.createNewFile())
            {
                Media media = new Media(libVlc, Uri.parse(url));
                // For example, a path of /x/rec.ts gives
                // :sout=#duplicate{dst=file{dst=/x/rec.ts}}; the path is inserted exactly as
                // given.
                media.addOption((new StringBuilder()).append(":sout=#duplicate{dst=file{dst=").append(recordingPath).append("}}").toString());
                // run-time makes VLC stop by itself after this many seconds, which then raises the
                // end-reached event.
                media.addOption((new StringBuilder()).append(":run-time=").append(durationSeconds).toString());
                // The listener is attached before play so that every event from this playback
                // reaches it.
                mediaPlayer.setEventListener(new RecordingEventListener(this));
                mediaPlayer.play(media);
                started = true;
            }
            return true;
        }
        catch(Throwable throwable)
        {
            // Checked exceptions, such as an IOException from createNewFile, propagate unwrapped
            // even though the method declares no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    public final void stop()
    {
        // Stopping raises the Stopped event, which ends the recording through
        // RecordingEventListener.
        mediaPlayer.stop();
    }

    private final Context context;
    private final int jobId;
    private final LibVLC libVlc;
    private final MediaPlayer mediaPlayer;
    private final String url;
    private final String recordingPath;
    private final long durationSeconds;
    private boolean started;
    private Function1<? super StreamRecorder, Unit> completionListener;

    public static final MediaPlayer getMediaPlayer(StreamRecorder recorder)
    {
        return recorder.mediaPlayer;
    }

    public static final LibVLC getLibVlc(StreamRecorder recorder)
    {
        return recorder.libVlc;
    }

    public StreamRecorder(Context context, int jobId, String url, String recordingPath, long durationSeconds)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(recordingPath, "recordingPath");
        this.context = context;
        this.jobId = jobId;
        this.url = url;
        this.recordingPath = recordingPath;
        this.durationSeconds = durationSeconds;
        // Each recorder owns its own LibVLC and player, and the event that ends it releases both.
        libVlc = new LibVLC(this.context);
        mediaPlayer = new MediaPlayer(libVlc);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
