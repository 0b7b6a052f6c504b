package com.meltaren.tv.recordings;

import android.view.View;

import h.f.a.b_2;
import h.m_2;

final class PermissionButtonListener implements View.OnClickListener {

    final RecordingDetailsPresenter presenter;

    PermissionButtonListener(RecordingDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing until a request callback is set; otherwise asks for external storage write
     * access.
     */
    @Override public final void onClick(View it) {
        b_2<String, m_2> onPermissionRequest = presenter.getOnPermissionRequest();
        if (onPermissionRequest != null) {
            onPermissionRequest.a("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
