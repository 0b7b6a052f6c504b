/*
 * Shows why the app could not continue past the splash check and lets the user go back to the
 * login screen or retry the check. onCreate wires the two buttons and fills the welcome and
 * contact texts. It then picks a message from the user record read from AppCache: expired,
 * blocked, any other status, or no stored credentials. Views are looked up through findViewCached,
 * which keeps each found view in a per-activity map.
 */
package com.meltaren.mobile.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.model.UserInfo;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class ErrorActivity extends AppCompatActivity {
  private HashMap viewCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_error);
    ((Button)this.findViewCached(IdResources.btnLogin)).setOnClickListener(new ErrorLoginClickListener(this));
    ((Button)this.findViewCached(IdResources.btnRetry)).setOnClickListener(new ErrorRetryClickListener(this));
    // Read once here, so the message reflects the last saved record and not a fresh server answer.
    UserInfo user = AppCache.instance.getUserInfo();
    TextView textView = (TextView)this.findViewCached(IdResources.txtMsg2);
    // Default second line. The expired branch overwrites the same view, so this text stays only in
    // the other cases.
    String text = this.getString(R.string.welcome_message, new Object[]{this.getString(R.string.app_name)});
    textView.setText(MiscUtilsKt.toSpannedHtml(text));
    textView = (TextView)this.findViewCached(IdResources.txtContactUs);
    text = this.getString(R.string.contact_us);
    textView.setText(MiscUtilsKt.toSpannedHtml(text));
    // Only emptiness is tested, so a username made of spaces still counts as present and reaches
    // the status checks.
    if (user.getUsername().length() > 0 && user.getPassword().length() > 0) {
      String expiredText;
      // The status match ignores case, so "expired" or "EXPIRED" also take this branch.
      if (StringsKt.equals(user.getStatus(), "Expired", true)) {
        textView = (TextView)this.findViewCached(IdResources.txtMessage);
        text = this.getString(R.string.account_expired);
        textView.setText(MiscUtilsKt.toSpannedHtml(text));
        textView = (TextView)this.findViewCached(IdResources.txtMsg2);
        // The expiry value is multiplied by 1000 before it is formatted with a 12-hour clock and
        // an AM/PM marker; for example, 1700 becomes 1700000.
        expiredText = this.getString(R.string.account_expired_2, new Object[]{user.getUsername(), user.getPassword(), CacheHelpersKt.formatTime(user.getExpDate() * 1000, "dd/MM/yyyy hh:mm a")});
        textView.setText(MiscUtilsKt.toSpannedHtml(expiredText));
      } else if (StringsKt.equals(user.getStatus(), "Blocked", true)) {
        textView = (TextView)this.findViewCached(IdResources.txtMessage);
        text = this.getString(R.string.account_blocked);
        textView.setText(MiscUtilsKt.toSpannedHtml(text));
      } else {
        // Any status other than expired or blocked, including an empty one, is shown as the server
        // being unreachable.
        textView = (TextView)this.findViewCached(IdResources.txtMessage);
        text = this.getString(R.string.server_not_accessible);
        textView.setText(MiscUtilsKt.toSpannedHtml(text));
      }
    } else {
      textView = (TextView)this.findViewCached(IdResources.txtMessage);
      textView.setText(this.getString(R.string.no_sub_found));
    }

  }

  /**
   * Returns the view for id, finding it once and serving it from viewCache afterwards. A null
   * result is stored too, but a null lookup counts as a miss, so a missing view is searched for
   * again on every call.
   */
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
