/*
 * Login form for the phone app. LoginClickListener validates the fields and calls login, which
 * stores the credentials and hands over to the splash screen that checks them against the server.
 */
package com.meltaren.mobile.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.AppCache;
import app.model.UserInfo;

import com.meltaren.IdResources;
import com.meltaren2.R;

import java.util.HashMap;

public final class LoginActivity extends AppCompatActivity {
  private HashMap viewCache;

  /**
   * Replaces the cached user with a record that holds only these credentials, with every other
   * field empty, zero or false. The splash check may later overwrite it with the server's record.
   */
  public final void login(String username, String password) {
    UserInfo newUserInfo = new UserInfo(username, password, "", 0, "", 0L, 0, 0, 0L, 0, false);
    AppCache.instance.saveUserInfo(newUserInfo);
    this.startActivity(new Intent(this, SplashActivity.class));
    this.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_login);
    Button loginButton = (Button)this.findViewCached(IdResources.btnLogin);
    // The listener is attached only when the layout holds the button.
    if (loginButton != null) {
      loginButton.setOnClickListener(new LoginClickListener(this));
    }

  }

  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view;
    View cached;
    cached = (View)this.viewCache.get(id);
    if (cached == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    } else {
      view = cached;
    }

    return view;
  }
}
