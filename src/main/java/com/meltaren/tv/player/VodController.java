/*
 * On-screen playback controller for VOD. It inflates vod_controller and wires the play/pause,
 * previous and next buttons to click listeners and the rewind and forward buttons to key
 * listeners. User actions go out as int codes, from PLAY 0 to FORWARD 5 and readable through KEYS,
 * to a single ActionListener. The host pushes state back: setState swaps the play/pause icon and
 * records the playing flag, which isPlaying reads. The duration setters update both the time
 * labels and the seek bar.
 */
package com.meltaren.tv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class VodController extends FrameLayout {

    /**
     * Access point for the action codes; BasePlayerActivity compares the codes it receives against
     * these getters.
     */
    public static final KeyCodes KEYS = new KeyCodes(null);

    private static final int PLAY = 0;

    private static int PAUSE = 1;

    private static int PREVIOUS = 2;

    private static int NEXT = 3;

    private static int REWIND = 4;

    private static int FORWARD = 5;

    /**
     * A single listener; setting a new one replaces the old, and null is accepted.
     */
    private ActionListener actionListener;

    /**
     * The last value given to setState, readable through the static isPlaying.
     */
    private boolean playing;

    private HashMap viewCache;

    /**
     * Receives one of the six action codes per user action.
     */
    public interface ActionListener {

        void onControlAction(int action);
    }

    public static final class KeyCodes {

        private  KeyCodes() {
        }

        public final int getForward() {
            return VodController.getForward();
        }

        public final int getRewind() {
            return VodController.getRewind();
        }

        public final int getPrevious() {
            return VodController.getPrevious();
        }

        public final int getPause() {
            return VodController.getPause();
        }

        public final int getPlay() {
            return VodController.getPlay();
        }

        public final int getNext() {
            return VodController.getNext();
        }

        /**
         * Public constructor that only delegates to the private one; KEYS is built with it.
         */
        public KeyCodes(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Both arguments must be non-null. The listeners are attached right after inflation, so the
     * five button ids must exist in vod_controller.
     */
    public VodController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        inflate(context, R.layout.vod_controller, this);
        ((AppCompatImageButton) findCachedView(IdResources.btnPlayPause)).setOnClickListener(new PlayPauseClickListener(this));
        ((AppCompatImageButton) findCachedView(IdResources.btnPrevious)).setOnClickListener(new PreviousClickListener(this));
        ((AppCompatImageButton) findCachedView(IdResources.btnNext)).setOnClickListener(new NextClickListener(this));
        ((AppCompatImageButton) findCachedView(IdResources.btnRewind)).setOnKeyListener(new RewindKeyListener(this));
        ((AppCompatImageButton) findCachedView(IdResources.btnForward)).setOnKeyListener(new ForwardKeyListener(this));
    }

    public final ActionListener getActionListener() {
        return this.actionListener;
    }

    public final void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Shows the played time as text and moves the seek bar, which counts whole seconds: 95500 ms
     * becomes 95.
     */
    public final void setCurrentDuration(long millis) {
        TextView textView = (TextView) findCachedView(IdResources.txtCurrentDuration);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtCurrentDuration");
        textView.setText(MiscUtilsKt.formatDuration(millis));
        // The seek bar counts in seconds.
        ((ProgressBar) findCachedView(IdResources.seekbar)).setProgress((int) (millis / 1000));
    }

    /**
     * Secondary progress uses the same seconds scale as setCurrentDuration, so 12999 ms marks 12.
     */
    public final void setSecondaryProgress(long millis) {
        ProgressBar progressBar = (ProgressBar) findCachedView(IdResources.seekbar);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "seekbar");
        progressBar.setSecondaryProgress((int) (millis / 1000));
    }

    public final void setState(boolean playing) {
        if (playing) {
            ((AppCompatImageButton) findCachedView(IdResources.btnPlayPause)).setImageResource(R.drawable.ic_pause_black_24dp);
        } else {
            ((AppCompatImageButton) findCachedView(IdResources.btnPlayPause)).setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
        this.playing = playing;
    }

    /**
     * Sets the bar maximum in whole seconds: a 3600000 ms video gives 3600 steps, and the int cast
     * drops any remainder.
     */
    public final void setTotalDuration(long millis) {
        TextView textView = (TextView) findCachedView(IdResources.txtTotalDuration);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txtTotalDuration");
        textView.setText(MiscUtilsKt.formatDuration(millis));
        ((ProgressBar) findCachedView(IdResources.seekbar)).setMax((int) (millis / 1000));
    }

    /**
     * Skipped if the layout has no title view.
     */
    public final void setVideoTitle(String title) {
        TextView textView = (TextView) findCachedView(IdResources.txtVideoTitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * Static read of the private flag, for code that holds a controller instance.
     */
    public static final boolean isPlaying(VodController controller) {
        return controller.playing;
    }

    static {
        PAUSE = 1;
        PREVIOUS = 2;
        NEXT = 3;
        REWIND = 4;
        FORWARD = 5;
    }

    /**
     * Static getters behind KeyCodes. PLAY is final at 0, and the static block sets the others to
     * 1 through 5.
     */
    public static final int getPlay() {
        return PLAY;
    }

    public static final int getPause() {
        return PAUSE;
    }

    public static final int getPrevious() {
        return PREVIOUS;
    }

    public static final int getNext() {
        return NEXT;
    }

    public static final int getRewind() {
        return REWIND;
    }

    public static final int getForward() {
        return FORWARD;
    }
}
