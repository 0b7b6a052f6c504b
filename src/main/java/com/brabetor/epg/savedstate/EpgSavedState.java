/*
 * Extends the view framework's saved-state type with one mutable EpgProgram slot, read and written
 * through a getter and setter and null until set. The constructor rejects a null super state
 * through a Kotlin intrinsic before the base class ever sees it.
 */
package com.brabetor.epg.savedstate;

import android.os.Parcelable;
import android.view.View;

import app.model.EpgProgram;

import kotlin.jvm.internal.Intrinsics;

public final class EpgSavedState extends View.BaseSavedState {
    private EpgProgram event;

    public final EpgProgram getEvent() {
        return this.event;
    }

    public final void setEvent(EpgProgram epgProgram) {
        this.event = epgProgram;
    }

    public EpgSavedState(Parcelable superState) {
        // Java requires the super call to come first, so the null check can only run inside the
        // argument expression, which is why it sits in a static helper.
        super(checkSuperState(superState));
    }

    // Null check on the super state before it reaches the base constructor
    private static Parcelable checkSuperState(Parcelable superState) {
        Intrinsics.checkParameterIsNotNull(superState, "superState");
        return superState;
    }
}
