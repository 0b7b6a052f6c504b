/*
 * Renders the single details row of the recordings screen: the recordings folder path, the total
 * and free space of external storage, and a button that requests storage-write permission. The
 * loader sets two callbacks before binding. permissionCheck decides whether the button is hidden,
 * and onPermissionRequest is what the button's click invokes. Both callbacks are optional; without
 * permissionCheck the button stays visible.
 */
package com.meltaren.tv.recordings;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.cache.AppCache;

import com.meltaren.utils.AppConfig;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;

public final class RecordingDetailsPresenter extends Presenter {

    /**
     * Receives a permission name; the loader sets it and the button listener reads it.
     */
    private Function1<? super String, Unit> onPermissionRequest;
    /**
     * Returns whether a permission name is granted; when it is null, the button stays shown.
     */
    private Function1<? super String, Boolean> permissionCheck;

    @Override public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot set to false, so the row container adds the view rather than
        // the inflater.
        return new Presenter.ViewHolder((LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.recording_details_tv, parent, false)));
    }

    @Override public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        View view = viewHolder != null ? viewHolder.view : null;
        if (view == null) {
            return;
        }

        TextView txtPath = (TextView) view.findViewById(R.id.txtRecordingPath);
        TextView txtTotal = (TextView) view.findViewById(R.id.txtTotalSpace);
        TextView txtFree = (TextView) view.findViewById(R.id.txtFreeSpace);

        Button btnAskPermis = (Button) view.findViewById(R.id.btnAllowPermissions);

        Function1<? super String, Boolean> permissionCheck = this.permissionCheck;
        // Only a granted permission hides the button; the listener is attached either way, so a
        // hidden button keeps its handler.
        if (permissionCheck != null) {
            if(permissionCheck.invoke("android.permission.WRITE_EXTERNAL_STORAGE")) {
                Intrinsics.checkExpressionValueIsNotNull(btnAskPermis, "btnAskPermis");
                MiscUtilsKt.hide(btnAskPermis);
            }
        }

        btnAskPermis.setOnClickListener(new PermissionButtonListener(this));
        Intrinsics.checkExpressionValueIsNotNull(txtPath, "txtPath");
        String recordingPath = AppCache.instance.getRecordingPath();
        // Falls back to the default recordings folder when no recording path is cached.
        if (recordingPath == null) {
            recordingPath = AppConfig.INSTANCE.getRecordingsPath();
        }
        txtPath.setText(recordingPath);

        Intrinsics.checkExpressionValueIsNotNull(txtTotal, "txtTotal");
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkExpressionValueIsNotNull(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        // Both sizes are read from the external storage root rather than the recordings path, and
        // are passed as bytes to formatSizeMb.
        txtTotal.setText(MiscUtilsKt.formatSizeMb(externalStorageDirectory.getTotalSpace()));
        Intrinsics.checkExpressionValueIsNotNull(txtFree, "txtFree");
        File storageDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkExpressionValueIsNotNull(storageDirectory, "Environment.getExternalStorageDirectory()");
        txtFree.setText(MiscUtilsKt.formatSizeMb(storageDirectory.getFreeSpace()));
    }

    /**
     * Nothing is released here; the next bind replaces the button's click listener.
     */
    @Override public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    public final Function1<String, Unit> getOnPermissionRequest() {
        // Casts the stored wildcard type so callers can invoke it with a String.
        return (Function1<String, Unit>) onPermissionRequest;
    }

    public final void setOnPermissionRequest(Function1<? super String, Unit> onPermissionRequest) {
        this.onPermissionRequest = onPermissionRequest;
    }

    public final void setPermissionCheck(Function1<? super String, Boolean> permissionCheck) {
        this.permissionCheck = permissionCheck;
    }
}
