package common.base.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
<<<<<<< HEAD
 * Base of the phone's main screen: an AppCompatActivity whose helpers look views up by id.
 */
public abstract class BaseActivity extends AppCompatActivity {
=======
 * Base of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {

>>>>>>> main
    public View findView(int id) {
        return findViewById(id);
    }
}
