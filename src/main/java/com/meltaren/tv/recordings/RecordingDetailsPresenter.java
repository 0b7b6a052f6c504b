package com.meltaren.tv.recordings;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.leanback.widget.Fa;

import app.cache.AppCache;

import com.meltaren.utils.AppConfig;
import com.meltaren.util.Utils;
import com.meltaren2.R;

import h.f.a.b_2;
import h.f.b.i_2;
import h.m_2;

import java.io.File;

/**
 * Draws the header row: the recording path, storage totals, and a button that requests storage
 * permission.
 */
public final class RecordingDetailsPresenter extends Fa {

    private b_2<? super String, m_2> onPermissionRequest;
    private b_2<? super String, Boolean> permissionCheck;

    @Override public Fa.a_2 a(ViewGroup parent) {
        return new Fa.a_2((LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.recording_details_tv, parent, false)));
    }

    @Override public void a(Fa.a_2 viewHolder, Object item) {
        View view = viewHolder != null ? viewHolder.a : null;
        if (view == null) {
            return;
        }

        TextView txtPath = (TextView) view.findViewById(R.id.txtRecordingPath);
        TextView txtTotal = (TextView) view.findViewById(R.id.txtTotalSpace);
        TextView txtFree = (TextView) view.findViewById(R.id.txtFreeSpace);

        Button btnAskPermis = (Button) view.findViewById(R.id.btnAllowPermissions);

        // The button is hidden only when a check is set and reports the permission granted. With
        // no check, it stays visible.
        b_2<? super String, Boolean> permissionCheck = this.permissionCheck;
        if (permissionCheck != null) {
            if(permissionCheck.a("android.permission.WRITE_EXTERNAL_STORAGE")) {
                i_2.a(btnAskPermis, "btnAskPermis");
                Utils.hide(btnAskPermis);
            }
        }

        // The listener is attached even when the button is hidden.
        btnAskPermis.setOnClickListener(new PermissionButtonListener(this));
        i_2.a(txtPath, "txtPath");
        String recordingPath = AppCache.instance.getRecordingPath();
        // Falls back to the configured base URL when no recording path is cached.
        if (recordingPath == null) {
            recordingPath = AppConfig.INSTANCE.getBaseUrl();
        }
        txtPath.setText(recordingPath);

        i_2.a(txtTotal, "txtTotal");
        // Both sizes come from primary external storage, not from the path shown above.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        i_2.a(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        txtTotal.setText(Utils.formatSizeMb(externalStorageDirectory.getTotalSpace()));
        i_2.a(txtFree, "txtFree");
        File externalStorageDirectory1 = Environment.getExternalStorageDirectory();
        i_2.a(externalStorageDirectory1, "Environment.getExternalStorageDirectory()");
        txtFree.setText(Utils.formatSizeMb(externalStorageDirectory1.getFreeSpace()));
    }

    /**
     * Binding keeps no per-view state, so there is nothing to release.
     */
    @Override public void a(Fa.a_2 viewHolder) {
    }

    public final b_2<String, m_2> getOnPermissionRequest() {
        return (b_2<String, m_2>) onPermissionRequest;
    }
}
