package common.base.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: the one in front serves PermissionHelper's requests and gets
 * their answers back to it.
 */
public class BaseActivity extends AppCompatActivity {

    public View findView(int id) {
        return findViewById(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so the helper asks through the activity resumed last; the weak
        // reference lets a finished one be collected.
        PermissionHelper.getInstance().setActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
