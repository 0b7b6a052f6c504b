/*
 * Validates the login form when the button is pressed and passes the typed username and password
 * to LoginActivity.login. The username is checked first, and only the first empty field gets an
 * error. An empty password is therefore reported only once a username is present.
 */
package com.meltaren.mobile.splash;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.meltaren.IdResources;

import kotlin.text.StringsKt;

final class LoginClickListener implements View.OnClickListener {
  final LoginActivity activity;

  @Override
  public final void onClick(View it) {
    AppCompatEditText editText = (AppCompatEditText)this.activity.findViewCached(IdResources.etUsername);
    // Blank means empty or whitespace only. The text itself is passed on untrimmed, so surrounding
    // spaces end up in the stored credentials.
    if (StringsKt.isBlank(String.valueOf(editText.getText()))) {
      editText = (AppCompatEditText)this.activity.findViewCached(IdResources.etUsername);
      editText.setError("Please enter username");

    } else {
      editText = (AppCompatEditText)this.activity.findViewCached(IdResources.etPassword);
      if (StringsKt.isBlank(String.valueOf(editText.getText()))) {
        editText = (AppCompatEditText)this.activity.findViewCached(IdResources.etPassword);
        editText.setError("Please enter password");

      } else {
        LoginActivity loginActivity = this.activity;
        editText = (AppCompatEditText)this.activity.findViewCached(IdResources.etUsername);
        String username = String.valueOf(editText.getText());
        AppCompatEditText passwordText = (AppCompatEditText)this.activity.findViewCached(IdResources.etPassword);
        loginActivity.login(username, String.valueOf(passwordText.getText()));
      }
    }
  }

  LoginClickListener(LoginActivity activity) {
    this.activity = activity;
  }
}
