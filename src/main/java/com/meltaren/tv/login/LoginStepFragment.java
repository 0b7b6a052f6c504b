/*
 * Collects a username and password through three leanback guided-step actions and, once both are
 * non-blank, stores them as a new UserInfo in AppCache and swaps the content area to the splash
 * screen. The edit callbacks copy each field's description into the username and password fields.
 * They also move focus from username to password to Login by returning the next action id.
 * Clicking Login calls submitLogin, which disables all actions before saving and navigating.
 * Title, logo, expiry message and error message are lazy values built by the Account providers on
 * first access, and the guidance view comes from AccountGuidanceStylist.
 */
package com.meltaren.tv.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import app.cache.AppCache;
import app.model.UserInfo;

import com.meltaren2.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LoginStepFragment extends GuidedStepSupportFragment {
   /**
    * Both start empty, so submitLogin does nothing until each field has been edited to hold
    * non-blank text.
    */
   private CharSequence username = "";
   private CharSequence password = "";
   /**
    * Each lazy value is computed by its provider on the first getter call and reused afterwards;
    * every provider after this one receives this fragment.
    */
   private final Lazy userDelegate = LazyKt.lazy(AccountUserProvider.INSTANCE);
   private final Lazy titleDelegate = LazyKt.lazy(new AccountTitleProvider(this));
   private final Lazy drawableDelegate = LazyKt.lazy(new AccountLogoProvider(this));
   private final Lazy descriptionDelegate = LazyKt.lazy(new AccountExpiredMessageProvider(this));
   private final Lazy breadCrumbDelegate = LazyKt.lazy(new AccountErrorMessageProvider(this));
   private HashMap viewCache;
   /**
    * Property references in the order user, title, drawable, description, breadCrumb; each getter
    * reads the entry at its own index, so this order must match the getters.
    */
   static final KProperty[] delegatedProperties;

   static {
      KProperty[] properties = new KProperty[5];
      PropertyReference1Impl userProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginStepFragment.class), "user", "getUser()Lcom/brabetor/core/data/UserInfo;");
      Reflection.property1(userProperty);
      properties[0] = userProperty;
      PropertyReference1Impl titleProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginStepFragment.class), "title", "getTitle()Ljava/lang/String;");
      Reflection.property1(titleProperty);
      properties[1] = titleProperty;
      PropertyReference1Impl drawableProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginStepFragment.class), "drawable", "getDrawable()Landroid/graphics/drawable/Drawable;");
      Reflection.property1(drawableProperty);
      properties[2] = drawableProperty;
      PropertyReference1Impl descriptionProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginStepFragment.class), "description", "getDescription()Ljava/lang/String;");
      Reflection.property1(descriptionProperty);
      properties[3] = descriptionProperty;
      PropertyReference1Impl breadCrumbProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginStepFragment.class), "breadCrumb", "getBreadCrumb()Ljava/lang/String;");
      Reflection.property1(breadCrumbProperty);
      properties[4] = breadCrumbProperty;
      delegatedProperties = properties;
   }

   /**
    * Turns off every action the fragment currently lists, the editable fields included, so no
    * further edits or Login clicks are accepted.
    */
   public final void disableActions() {
      Iterable actions = this.getActions();
      Iterator iterator = actions.iterator();

      while(iterator.hasNext()) {
         GuidedAction action = (GuidedAction)iterator.next();
         action.setEnabled(false);
      }

   }

   /**
    * Replaces the content container with the splash screen and then calls
    * finishGuidedStepSupportFragments(); any null step is skipped, but that call still runs.
    */
   public final void navigateToMain() {
      FragmentManager fragmentManager = this.getFragmentManager();
      if (fragmentManager != null) {
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         if (transaction != null) {
            transaction.replace(R.id.content, new SplashFragment());
            if (transaction != null) {
               transaction.commit();
            }
         }
      }

      this.finishGuidedStepSupportFragments();
   }

   public final void submitLogin() {
      // isBlank is true for empty or whitespace-only text, so a username of three spaces, for
      // example, makes the call return silently with no message shown.
      if (!StringsKt.isBlank(this.username) && !StringsKt.isBlank(this.password)) {
         // Actions are disabled before the save so a second Login click cannot submit again while
         // navigation is under way.
         this.disableActions();
         // Id 3 is the Login action built in onCreateActions; the null check throws if it is
         // missing.
         GuidedAction next = this.findActionById(3L);
         Intrinsics.checkExpressionValueIsNotNull(next, "findActionById(3L)");
         next.setDescription("Please wait..");
         // Only the credentials are set; the other fields stay empty or zero
         UserInfo userInfo = new UserInfo(this.username.toString(), this.password.toString(), "", 0, "", 0L, 0, 0, 0L, 0, false);
         AppCache.instance.saveUserInfo(userInfo);
         this.navigateToMain();
      }

   }

   /**
    * Builds the actions in the order username, password, Login. The ids 1, 2 and 3 must match the
    * checks in the action callbacks below.
    */
   @Override
   public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(actions, "actions");
      // Id 1 is the username field; the empty description means it shows no text until edited.
      GuidedAction.Builder builder = (new GuidedAction.Builder(this.getContext())).title("Username").id(1L);
      // The username is plain text; the password is masked while it is typed and when shown.
      GuidedAction username = builder.description("").descriptionEditable(true).descriptionEditInputType(InputType.TYPE_CLASS_TEXT).build();
      builder = (new GuidedAction.Builder(this.getContext())).title("Password").id(2L);
      GuidedAction password = builder.description("").descriptionEditable(true).descriptionEditInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).descriptionInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD).build();
      // The Login action is not editable; its description is the line submitLogin replaces with
      // the wait message.
      builder = (new GuidedAction.Builder(this.getContext())).id(3L).title("Login");
      GuidedAction next = builder.description("Continue logging in").build();
      Intrinsics.checkExpressionValueIsNotNull(username, "username");
      actions.add(username);
      Intrinsics.checkExpressionValueIsNotNull(password, "password");
      actions.add(password);
      Intrinsics.checkExpressionValueIsNotNull(next, "next");
      actions.add(next);
   }

   @Override
   public void onGuidedActionClicked(GuidedAction action) {
      // Only the Login action (id 3) triggers a submit; the editable fields are handled in the
      // edit callbacks.
      if (action != null && action.getId() == 3L) {
         this.submitLogin();
      }

   }

   /**
    * Even a cancelled edit copies the action's current description into the matching field, so
    * username and password follow what the actions display.
    */
   @Override
   public void onGuidedActionEditCanceled(GuidedAction action) {
      if (action != null) {
         if (action.getId() == 1L) {
            CharSequence description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "action.description");
            this.username = description;
         } else if (action.getId() == 2L) {
            CharSequence description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "action.description");
            this.password = description;
         }
      }

   }

   /**
    * The returned id names the action to move to: finishing the username (id 1) moves to the
    * password (id 2), and finishing the password moves to Login (id 3). Any other action returns
    * -1.
    */
   @Override
   public long onGuidedActionEditedAndProceed(GuidedAction action) {
      if (action != null) {
         CharSequence description;
         if (action.getId() == 1L) {
            description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "action.description");
            this.username = description;
            return 2L;
         }

         if (action.getId() == 2L) {
            description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "action.description");
            this.password = description;
            return 3L;
         }
      }

      return -1L;
   }

   /**
    * Guidance strings are left empty and no icon is set, because the stylist below is built from
    * this fragment instead.
    */
   @Override
   public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
      return new GuidanceStylist.Guidance("", "", "", null);
   }

   @Override
   public GuidanceStylist onCreateGuidanceStylist() {
      return new AccountGuidanceStylist(this);
   }

   @Override
   public int onProvideTheme() {
      return R.style.GuidedStepTheme;
   }

   /**
    * The cache stays null until something creates it, and then the clear is skipped; onDestroyView
    * calls this so no entry outlives the destroyed views.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns the UserInfo from AccountUserProvider, computed on the first call; later calls return
    * that same object.
    */
   public final UserInfo getUser() {
      Lazy delegate = this.userDelegate;
      KProperty property = delegatedProperties[0];
      return (UserInfo)delegate.getValue();
   }

   /**
    * The title, logo, expiry message and error message follow the same pattern: each provider runs
    * once, on first access, and its result is cast to the getter's type.
    */
   public final String getTitle() {
      Lazy delegate = this.titleDelegate;
      KProperty property = delegatedProperties[1];
      return (String)delegate.getValue();
   }

   public final Drawable getDrawable() {
      Lazy delegate = this.drawableDelegate;
      KProperty property = delegatedProperties[2];
      return (Drawable)delegate.getValue();
   }

   public final String getDescription() {
      Lazy delegate = this.descriptionDelegate;
      KProperty property = delegatedProperties[3];
      return (String)delegate.getValue();
   }

   public final String getBreadCrumb() {
      Lazy delegate = this.breadCrumbDelegate;
      KProperty property = delegatedProperties[4];
      return (String)delegate.getValue();
   }

   @Override
   public void onDestroyView() {
      // The superclass tears down the views before the cache is cleared.
      super.onDestroyView();
      this.clearViewCache();
   }
}
