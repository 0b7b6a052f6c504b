package common.base.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the phone's main screen: an AppCompatActivity whose helpers look views up by id.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public View findView(int id) {
        return findViewById(id);
    }
}
