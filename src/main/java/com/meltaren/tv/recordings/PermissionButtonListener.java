/*
 * Click handler for the details row's permission button, which forwards the storage-write
 * permission name to the presenter's request callback.
 */
package com.meltaren.tv.recordings;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class PermissionButtonListener implements View.OnClickListener {

    final RecordingDetailsPresenter presenter;

    PermissionButtonListener(RecordingDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public final void onClick(View it) {
        Function1<String, Unit> onPermissionRequest = presenter.getOnPermissionRequest();
        // When no callback is set, the click does nothing.
        if (onPermissionRequest != null) {
            onPermissionRequest.invoke("android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }
}
