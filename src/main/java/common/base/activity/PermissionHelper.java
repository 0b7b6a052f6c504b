/*
 * Runs one permission request at a time through a single shared instance. request checks which
 * permissions are missing: if none are, onResult runs right away; if any missing one needs a
 * rationale, the caller gets a DeniedCallback; otherwise it asks the platform straight away. ask
 * records the callback and permission list, and onRequestPermissionsResult re-checks that list and
 * reports it. A new request before the answer replaces the stored callback, so only the latest one
 * hears back.
 */
package common.base.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of the activity in front (BaseActivity hands itself over
 * in onResume and passes its permission results back here).
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        /** Called with the outcome: at once when everything is granted, else after the user answered. */
        void onResult(GrantedCallback grantedCallback);

        /** Called when the user should be told why first; proceed() asks, cancel() drops the request. */
        void onRationale(DeniedCallback deniedCallback, String... permissions);
    }

    public static final class GrantedCallback {
        /**
         * Permissions not granted when the outcome was built; empty means all granted.
         */
        private final List<String> denied;

        GrantedCallback(List<String> denied) {
            this.denied = denied;
        }

        public boolean areAllGranted() {
            return denied.isEmpty();
        }

        public boolean isDenied(String permission) {
            return denied.contains(permission);
        }
    }

    public static final class DeniedCallback {
        private final PermissionCallback callback;
        private final String[] permissions;

        DeniedCallback(PermissionCallback callback, String[] permissions) {
            this.callback = callback;
            this.permissions = permissions;
        }

        /**
         * Asks again for the full original list, not only the denied ones.
         */
        public void proceed() {
            INSTANCE.ask(callback, permissions);
        }

        public void cancel() {
            // Clearing pending makes a later result be ignored, so this callback never receives
            // onResult.
            INSTANCE.pending = null;
        }
    }

    /**
     * Results carrying any other code are ignored.
     */
    private static final int REQUEST_CODE = 4711;
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    /**
     * Weak, so the helper does not keep a finished activity alive; get() returns null until
     * setActivity runs.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private PermissionCallback pending;
    private String[] pendingPermissions;

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void request(PermissionCallback callback, String... permissions) {
        Activity current = activity.get();
        List<String> denied = deniedOf(permissions);
        if (denied.isEmpty()) {
            callback.onResult(new GrantedCallback(denied));
            return;
        }
        for (String permission : denied) {
            // The loop stops at the first permission that needs a rationale, but onRationale
            // receives every denied one.
            if (ActivityCompat.shouldShowRequestPermissionRationale(current, permission)) {
                pending = callback;
                callback.onRationale(new DeniedCallback(callback, permissions), denied.toArray(new String[0]));
                return;
            }
        }
        ask(callback, permissions);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        // Ignores other request codes and answers arriving when no request is pending.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Cleared before calling back so the callback can start a new request.
        pending = null;
        // Re-checks the stored list instead of reading grantResults: if A and B were asked and
        // only A was granted, the list holds B, so areAllGranted is false and isDenied(B) is true.
        callback.onResult(new GrantedCallback(deniedOf(pendingPermissions)));
    }

    private void ask(PermissionCallback callback, String[] permissions) {
        pending = callback;
        pendingPermissions = permissions;
        // The answer comes through the activity's onRequestPermissionsResult, which BaseActivity
        // forwards here.
        ActivityCompat.requestPermissions(activity.get(), permissions, REQUEST_CODE);
    }

    /**
     * Keeps input order; an empty input gives an empty list, which request reports at once as all
     * granted.
     */
    private List<String> deniedOf(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity.get(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
