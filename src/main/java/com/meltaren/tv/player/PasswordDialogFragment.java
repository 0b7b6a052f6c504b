/*
 * Dialog that takes a PIN from a ten-button on-screen keypad. Creating the view inflates the
 * layout, empties the PIN field, gives all ten digit buttons one shared PinPadClickListener and
 * then adds a PinTextWatcher to the field. The watcher sends each change of text to the callback
 * set through newInstance or setPinCallback and closes the dialog when that callback returns true.
 * Views are found through a lazily built id-to-view map, which is cleared when the view is
 * destroyed.
 */
package com.meltaren.tv.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chaos.view.PinView;

import com.meltaren.IdResources;

import java.util.HashMap;

public final class PasswordDialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(com.meltaren2.R.layout.password_dialog_tv, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The field is emptied before the watcher is added, so this reset never reaches the PIN
        // callback.
        EditText editText = (PinView) findCachedView(IdResources.pinView);
        if (editText != null) {
            editText.setText("");
        }
        // One listener instance serves all ten digit buttons.
        PinPadClickListener clickListener = new PinPadClickListener(this);
        ((TextView) findCachedView(IdResources.btn0)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn1)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn2)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn3)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn4)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn5)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn6)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn7)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn8)).setOnClickListener(clickListener);
        ((TextView) findCachedView(IdResources.btn9)).setOnClickListener(clickListener);
        // Added last, after the reset and the button wiring, so only later edits reach the
        // callback.
        EditText watchedPin = (PinView) findCachedView(IdResources.pinView);
        if (watchedPin != null) {
            watchedPin.addTextChangedListener(new PinTextWatcher(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so a later view hierarchy is not served views from the destroyed
        // one.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The callback is stored in a field on the new fragment, not in its arguments Bundle.
         */
        public final PasswordDialogFragment newInstance(kotlin.jvm.functions.Function1<? super String, Boolean> callback) {
            PasswordDialogFragment passwordDialogFragment = new PasswordDialogFragment();
            passwordDialogFragment.setPinCallback(callback);
            return passwordDialogFragment;
        }
    }

    public PasswordDialogFragment() {
    }

    /**
     * PinTextWatcher closes the dialog when this callback returns true for the current text.
     */
    public final void setPinCallback(kotlin.jvm.functions.Function1<? super String, Boolean> callback) {
        this.pinCallback = callback;
    }

    public final kotlin.jvm.functions.Function1<String, Boolean> getPinCallback() {
        return (kotlin.jvm.functions.Function1<String, Boolean>) this.pinCallback;
    }

    /**
     * Returns the cached view for the id, or looks it up under the root view and caches it.
     * Returns null while there is no root view, and caches nothing then. A lookup that finds
     * nothing stores null, so that id is searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Maps view ids to found views; created on first lookup.
     */
    private HashMap viewCache;

    private kotlin.jvm.functions.Function1<? super String, Boolean> pinCallback;

    public static final Companion Companion = new Companion(null);
}
