package common.base.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

    public View findView(int id) {
        return findViewById(id);
    }
}
