package net.cydalor.vlcrecorder;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.videolan.libvlc.MediaPlayer;

final class RecordingEventListener
        implements MediaPlayer.EventListener
{

    public final void onEvent(MediaPlayer.Event event)
    {
        // The end of recording: stopped after stop(), end reached at the run-time limit or the end
        // of the stream, or an error.
        if(event.type == MediaPlayer.Event.Stopped || event.type == MediaPlayer.Event.EndReached || event.type == MediaPlayer.Event.EncounteredError)
        {
            Log.d("StreamRecorder", "Recording Completed");
            // Releases the player before its LibVLC instance, since the player was built from it.
            StreamRecorder.getMediaPlayer(recorder).release();
            StreamRecorder.getLibVlc(recorder).release();
            // The listener runs after both native objects are released, so it must not use them.
            Function1<StreamRecorder, Unit> listener = recorder.getCompletionListener();
            if(listener != null)
            {
                listener.invoke(recorder);
            }
        }
    }

    final StreamRecorder recorder;

    RecordingEventListener(StreamRecorder recorder)
    {
        this.recorder = recorder;
    }
}
