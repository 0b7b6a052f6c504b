/*
 * Draws or clears the red recording dot on a program's title view.
 */
package com.meltaren.mobile.live;

import android.view.View;
import android.widget.TextView;

import app.model.EpgProgram;
import com.meltaren2.R;
import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class RecordingDotBinder<V extends View> implements IViewInjector.Action {
    final EpgProgram program;

    @Override
    public void action(View view) {
        updateRecordingDot((TextView) view);
    }

    RecordingDotBinder(EpgProgram program) {
        this.program = program;
    }

    public final void updateRecordingDot(TextView view) {
        // a scheduled recording is marked with a red dot
        boolean scheduled = this.program.getSortIndex() != -1;
        // Resource id 0 means no drawable, which removes a dot a recycled row may still show.
        int left = scheduled ? R.drawable.red_dot : 0;

        view.setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0);
    }
}
