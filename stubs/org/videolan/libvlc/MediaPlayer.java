/*
 * Stand-in for org.videolan.libvlc.MediaPlayer of libVLC for Android 3.1.x (native library).
 * play() opens the media's URL (HTTP GET) or local file on a worker thread and reads it at an
 * assumed bitrate (system property org.videolan.libvlc.bytesPerSecond, default 16384), posting
 * Buffering, Playing, TimeChanged, then EndReached at the end of a file, or EncounteredError when
 * it cannot be read. A live media (":loop" / ":http-reconnect") reconnects at its end instead.
 * A media with ":sout=#duplicate{dst=file{dst=PATH}}" is recorded instead of played: the bytes
 * are copied into PATH for ":run-time" seconds (scaled by org.videolan.libvlc.timeScale, default
 * 1) or until the input ends, then EndReached is posted, or until stop(), then Stopped. Events go
 * to the main looper, never from inside the call that causes them; a released player delivers
 * none, and its play(), pause() and stop() throw IllegalStateException, as the native calls do.
 */
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Unlike libVLC, nothing is decoded or drawn: play time, length and seeks come only from how many
 * bytes have been read at the assumed rate, so they follow the input's size, not the media's real
 * duration.
 */
public class MediaPlayer {

    public static class Event {
        public static final int Opening = 258;
        public static final int Buffering = 259;
        public static final int Playing = 260;
        public static final int Paused = 261;
        public static final int Stopped = 262;
        public static final int EndReached = 265;
        public static final int EncounteredError = 266;
        public static final int TimeChanged = 267;

        public final int type;
        private final float buffering;

        protected Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        public float getBuffering() {
            return buffering;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        private TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final long BYTES_PER_SECOND =
            Long.getLong("org.videolan.libvlc.bytesPerSecond", 16384L);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private volatile EventListener listener;
    private volatile boolean released;
    private Media media;
    private Worker worker;
    private String aspectRatio;
    private int volume = 100;

    // Play clock: time = timeBase, plus the time since clockStart while playing.
    private long timeBase;
    private long clockStart;
    private boolean clockRunning;
    private long length;
    private boolean atEnd;

    /**
     * The LibVLC argument is ignored here; in libVLC the native player is created inside that
     * instance.
     */
    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play(Media media) {
        setMedia(media);
        play();
    }

    public synchronized void play() {
        checkNotReleased();
        if (worker != null && worker.isAlive() && !worker.stopRequested) {
            if (worker.paused) {
                worker.paused = false;
                startClock();
                post(Event.Playing, 0f);
                notifyAll();
            }
            return;
        }
        if (media == null) {
            post(Event.EncounteredError, 0f);
            return;
        }
        if (atEnd) {
            // Played to the end before: play again from the start.
            atEnd = false;
            timeBase = 0L;
        }
        String startTime = media.option("start-time");
        if (startTime != null) {
            timeBase = Long.parseLong(startTime.trim()) * 1000L;
        }
        String sout = media.option("sout");
        worker = sout != null ? new Recorder(media, soutPath(sout)) : new Player(media);
        worker.start();
    }

    public synchronized void pause() {
        checkNotReleased();
        if (worker == null || !worker.isAlive() || worker.paused || worker.stopRequested) {
            return;
        }
        worker.paused = true;
        stopClock();
        post(Event.Paused, 0f);
    }

    public synchronized void stop() {
        checkNotReleased();
        if (worker == null || worker.stopRequested) {
            return;
        }
        worker.stopRequested = true;
        worker.interrupt();
        stopClock();
        notifyAll();
        // A recording posts Stopped itself once its file is closed.
        if (!(worker instanceof Recorder)) {
            post(Event.Stopped, 0f);
        }
    }

    /** Can be called more than once. */
    public synchronized void release() {
        if (released) {
            return;
        }
        stop();
        released = true;
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("can't get VLCObject instance");
        }
    }

    public synchronized long getTime() {
        long time = clockRunning ? timeBase + (now() - clockStart) : timeBase;
        return length > 0 ? Math.min(time, length) : time;
    }

    public synchronized long getLength() {
        return length;
    }

    /**
     * libVLC seeks inside the open stream. Here the clock is moved, and the Player worker then
     * reopens the input and skips to the matching byte, so setTime(3000) at 16384 bytes per second
     * skips 49152 bytes.
     */
    public synchronized void setTime(long time) {
        timeBase = Math.max(0L, time);
        if (clockRunning) {
            clockStart = now();
        }
        if (worker != null) {
            worker.seekRequested = true;
        }
    }

    /**
     * Kept but never read here; in libVLC it changes the displayed aspect of the video.
     */
    public void setAspectRatio(String aspect) {
        this.aspectRatio = aspect;
    }

    /**
     * The volume is kept but affects no output, and 0 comes back every time; libVLC applies it to
     * the audio output and returns -1 when that fails.
     */
    public int setVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    /**
     * Always -1 here, as if subtitles were off; libVLC returns the id of the selected subtitle
     * track.
     */
    public int getSpuTrack() {
        return -1;
    }

    /**
     * Always null here; libVLC gives null only when the media has no subtitle tracks.
     */
    public TrackDescription[] getSpuTracks() {
        return null;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    private static long now() {
        return System.nanoTime() / 1000000L;
    }

    private synchronized void startClock() {
        if (!clockRunning) {
            clockStart = now();
            clockRunning = true;
        }
    }

    private synchronized void stopClock() {
        if (clockRunning) {
            timeBase += now() - clockStart;
            clockRunning = false;
        }
    }

    private void post(int type, float buffering) {
        final Event event = new Event(type, buffering);
        mainHandler.post(() -> {
            EventListener current = listener;
            if (!released && current != null) {
                current.onEvent(event);
            }
        });
    }

    /** PATH out of "#duplicate{dst=file{dst=PATH}}"; the path may hold spaces and ':'. */
    private static String soutPath(String sout) {
        int start = sout.indexOf("file{dst=") + "file{dst=".length();
        int end = sout.lastIndexOf("}}");
        return end > start ? sout.substring(start, end) : sout.substring(start);
    }

    /** Opens the MRL: http(s) URL, file:// URI or plain path. Sets length from its size. */
    private InputStream open(String mrl, boolean live) throws IOException {
        if (mrl == null) {
            throw new IOException("no media");
        }
        long size;
        InputStream in;
        if (mrl.startsWith("http://") || mrl.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(mrl).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(500);
            if (connection.getResponseCode() >= 400) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            size = connection.getContentLengthLong();
            in = connection.getInputStream();
        } else {
            File file = new File(mrl.startsWith("file:") ? Uri.parse(mrl).getPath() : mrl);
            size = file.length();
            in = new FileInputStream(file);
        }
        synchronized (this) {
            // libVLC takes the length from the media itself. Here it is the byte size at the
            // assumed rate, so a 163840-byte file at 16384 bytes per second reports 10000 ms, and
            // a live input reports 0.
            length = live || size <= 0 ? 0L : size * 1000L / BYTES_PER_SECOND;
        }
        return in;
    }

    private abstract class Worker extends Thread {
        final Media media;
        volatile boolean stopRequested;
        volatile boolean paused;
        volatile boolean seekRequested;

        Worker(Media media) {
            this.media = media;
            setDaemon(true);
        }
    }

    /** Reads the media at the assumed bitrate, as long as the play clock allows. */
    private final class Player extends Worker {
        Player(Media media) {
            super(media);
        }

        @Override
        public void run() {
            boolean live = media.hasOption(":loop") || media.hasOption(":http-reconnect");
            InputStream in = null;
            try {
                in = open(media.mrl, live);
                // libVLC may report intermediate fill percentages; here only 0 and then 100 are
                // posted.
                post(Event.Buffering, 0f);
                post(Event.Buffering, 100f);
                post(Event.Playing, 0f);
                startClock();
                long position = skipTo(in, 0L);
                byte[] buffer = new byte[16384];
                long lastTimeEvent = now();
                while (!stopRequested) {
                    synchronized (MediaPlayer.this) {
                        while (paused && !stopRequested) {
                            MediaPlayer.this.wait();
                        }
                    }
                    if (stopRequested) {
                        break;
                    }
                    if (seekRequested) {
                        seekRequested = false;
                        in.close();
                        in = open(media.mrl, live);
                        position = skipTo(in, 0L);
                        // The input buffers again at the new position, as libVLC reports it.
                        post(Event.Buffering, 0f);
                        post(Event.Buffering, 100f);
                    }
                    if (position >= getTime() * BYTES_PER_SECOND / 1000L + buffer.length) {
                        Thread.sleep(20L);
                        continue;
                    }
                    int read;
                    try {
                        read = in.read(buffer);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    if (read < 0) {
                        if (!live) {
                            stopClock();
                            synchronized (MediaPlayer.this) {
                                atEnd = true;
                            }
                            post(Event.EndReached, 0f);
                            break;
                        }
                        // A live stream that ends is opened again, as with ":http-reconnect".
                        in.close();
                        Thread.sleep(1000L);
                        in = open(media.mrl, true);
                        position = skipTo(in, 0L);
                        continue;
                    }
                    position += read;
                    if (now() - lastTimeEvent >= 1000L) {
                        lastTimeEvent = now();
                        // This event carries no time, unlike libVLC's TimeChanged, whose
                        // getTimeChanged() gives the new time; listeners here must call getTime().
                        post(Event.TimeChanged, 0f);
                    }
                }
            } catch (InterruptedException e) {
                // stop()
            } catch (IOException | RuntimeException e) {
                if (!stopRequested) {
                    stopClock();
                    post(Event.EncounteredError, 0f);
                }
            } finally {
                closeQuietly(in);
            }
        }

        /** Skips to the byte that the play clock points at. */
        private long skipTo(InputStream in, long position) throws IOException {
            long target = getTime() * BYTES_PER_SECOND / 1000L;
            while (position < target) {
                long skipped = in.skip(target - position);
                if (skipped <= 0) {
                    break;
                }
                position += skipped;
            }
            return position;
        }
    }

    /** Copies the media into the ":sout" file; ends with EndReached, Stopped after stop(), or EncounteredError. */
    private final class Recorder extends Worker {
        final String path;

        Recorder(Media media, String path) {
            super(media);
            this.path = path;
        }

        @Override
        public void run() {
            String runTime = media.option("run-time");
            double scale = Double.parseDouble(System.getProperty("org.videolan.libvlc.timeScale", "1"));
            long deadline = runTime != null
                    ? now() + (long) (Double.parseDouble(runTime.trim()) * 1000d * scale) : Long.MAX_VALUE;
            InputStream in = null;
            OutputStream out = null;
            boolean ended = false;
            post(Event.Opening, 0f);
            try {
                in = open(media.mrl, true);
                out = new FileOutputStream(path);
                post(Event.Buffering, 100f);
                post(Event.Playing, 0f);
                byte[] buffer = new byte[16384];
                while (!stopRequested && now() < deadline) {
                    int read;
                    try {
                        read = in.read(buffer);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                ended = !stopRequested;
            } catch (IOException | RuntimeException e) {
                post(Event.EncounteredError, 0f);
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
            if (ended) {
                post(Event.EndReached, 0f);
            } else if (stopRequested) {
                post(Event.Stopped, 0f);
            }
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Keeps what the player was given to draw on; draws nothing. */
    private static final class Vout implements IVLCVout {
        Surface surface;
        SurfaceHolder holder;
        SurfaceView subtitles;
        int width;
        int height;
        boolean attached;

        @Override
        public void setVideoSurface(Surface videoSurface, SurfaceHolder surfaceHolder) {
            this.surface = videoSurface;
            this.holder = surfaceHolder;
        }

        @Override
        public void setSubtitlesView(SurfaceView subtitlesSurfaceView) {
            this.subtitles = subtitlesSurfaceView;
        }

        @Override
        public void setWindowSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener) {
            // The listener is dropped. libVLC calls its onNewVideoLayout once the video size is
            // known, which never happens here.
            attached = true;
        }

        @Override
        public void detachViews() {
            attached = false;
        }
    }
}
