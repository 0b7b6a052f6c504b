package net.cydalor.vlcrecorder;

import android.util.Log;

import h.f.b.i_2;
import h.f.b.j_2;
import h.m_2;

final class RecordingCompletionAction extends j_2 implements h.f.a.b_2
{

    public Object a(Object obj)
    {
        onRecordingRemoved((StreamRecorder)obj);
        return m_2.a;
    }

    public final void onRecordingRemoved(StreamRecorder streamrecorder)
    {
        i_2.b(streamrecorder, "it");
        RecordingService.getRecorders(service).remove(Integer.valueOf(streamrecorder.getJobId()));
        // The log shows the id just removed and how many recorders are still running.
        Log.d("RecordingService", (new StringBuilder()).append("Removed ").append(streamrecorder.getJobId()).append(" Remaining size is ").append(RecordingService.getRecorders(service).size()).toString());
        // When the last recorder finishes, the service can run its shutdown step.
        if(RecordingService.getRecorders(service).isEmpty())
        {
            RecordingService.onAllRecordingsFinished(service);
        }
    }

    final RecordingService service;

    RecordingCompletionAction(RecordingService recordingservice)
    {
        super(1);
        service = recordingservice;
    }
}
