package net.cydalor.gmediaplayervlc;

import com.gmediaplayer.core.VideoController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs on its own thread until interrupted, asking the controller once a second to show the
 * current time and length.
 */
final class ProgressTask extends Lambda<Unit> implements Function0<Unit> {
    final VLCPlayer player;

    ProgressTask(VLCPlayer player) {
        super(0);
        this.player = player;
    }

    @Override
    public Unit invoke() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                // The refresh is handed to post instead of running on this worker thread.
                player.post(() -> {
                    VideoController controller = player.getVideoController();
                    if (controller != null) {
                        controller.refresh();
                    }
                });
                // An interrupt during sleep throws and ends the loop through the catch; the loop
                // test catches one between sleeps.
                Thread.sleep(1000L);
            }
        } catch (InterruptedException ignored) {
        }
        return Unit.INSTANCE;
    }
}
