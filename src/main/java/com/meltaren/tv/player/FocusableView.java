/*
 * A ConstraintLayout whose clearFocus only reaches the superclass while the view has a parent, so
 * a call on a detached view does nothing. The three constructors only forward to ConstraintLayout.
 */
package com.meltaren.tv.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FocusableView extends ConstraintLayout {
    @Override
    public void clearFocus() {
        if (getParent() != null) {
            super.clearFocus();
        }
    }

    public FocusableView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusableView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusableView(final Context context) {
        super(context);
    }
}
