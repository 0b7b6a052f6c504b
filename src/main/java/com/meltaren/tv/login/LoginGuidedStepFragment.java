/*
 * SplashFragment shows this leanback guided step when the account check fails or the account is
 * not usable. It offers Retry, which puts a fresh SplashFragment back in the content container,
 * and Login, which pushes LoginStepFragment. Its breadcrumb, description, logo, title and user are
 * lazy properties, and each is backed by a small provider that reads AppCache or resources on the
 * first getter call and keeps the result. LoginGuidanceStylist reads those getters when it builds
 * the header, so onCreateGuidance only returns empty placeholders.
 */
package com.meltaren.tv.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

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
import java.util.List;

public final class LoginGuidedStepFragment extends GuidedStepSupportFragment {
    /**
     * Entries are indexed 0 user, 1 title, 2 drawable, 3 description and 4 breadCrumb. Each getter
     * below loads the entry matching its own index.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginGuidedStepFragment.class), "user", "getUser()Lcom/tvkit/core/data/UserInfo;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginGuidedStepFragment.class), "title", "getTitle()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginGuidedStepFragment.class), "drawable", "getDrawable()Landroid/graphics/drawable/Drawable;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginGuidedStepFragment.class), "description", "getDescription()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginGuidedStepFragment.class), "breadCrumb", "getBreadCrumb()Ljava/lang/String;"))};
    private HashMap viewCache;
    /**
     * The breadCrumb and description texts are each computed once from the user. If AppCache
     * changes later, this fragment does not show it; only a new instance, such as the one Retry
     * leads to, does.
     */
    private final Lazy breadCrumb$delegate = LazyKt.lazy(new LoginErrorMessageProvider(this));
    private final Lazy description$delegate = LazyKt.lazy(new LoginExpiredMessageProvider(this));
    private final Lazy drawable$delegate = LazyKt.lazy(new LoginLogoProvider(this));
    private final Lazy title$delegate = LazyKt.lazy(new LoginTitleProvider(this));
    /**
     * The user is fixed at its first access. The text providers read it through getUser, so all of
     * them see the same snapshot.
     */
    private final Lazy user$delegate = LazyKt.lazy(LoginUserProvider.INSTANCE);

    @Override
    public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(actions, "actions");
        // The ids set here are the ones onGuidedActionClicked switches on: 1 for Retry and 2 for
        // Login. A change here needs a matching change there.
        GuidedAction retryAction = new GuidedAction.Builder(getContext()).title("Retry").id(1L).description("Retry with current details").build();
        Intrinsics.checkExpressionValueIsNotNull(retryAction, "GuidedAction.Builder(con\u2026\n                .build()");
        actions.add(retryAction);
        GuidedAction loginAction = new GuidedAction.Builder(getContext()).title("Login").id(2L).description("Login if you got a subscription already").build();
        Intrinsics.checkExpressionValueIsNotNull(loginAction, "GuidedAction.Builder(con\u2026\n                .build()");
        actions.add(loginAction);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action != null) {
            // Login adds LoginStepFragment as a new guided step on top of this one rather than
            // replacing it.
            if (action.getId() == 2) {
                GuidedStepSupportFragment.add(getFragmentManager(), new LoginStepFragment());
            } else if (action.getId() == 1) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (transaction != null) {
                        transaction = transaction.replace(R.id.content, new SplashFragment());
                        if (transaction != null) {
                            transaction.commit();
                        }
                    }
                }
                finishGuidedStepSupportFragments();
            }
        }
    }

    @Override
    public boolean onSubGuidedActionClicked(GuidedAction action) {
        boolean handled = false;
        if (action != null) {
            if (action.getId() == 3) {
                // Opens the website string as a VIEW intent; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.website))));
                handled = true;
            } else if (action.getId() == 4) {
                String string = getString(R.string.email);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.email)");
                // Without a contact address, fall back to the website
                if (StringsKt.isBlank(string)) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.website))));
                } else {
                    // A plain-text SEND intent is started without a chooser, with the email string
                    // as its CC extra.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.CC", getString(R.string.email));
                    intent.setType("text/plain");
                    startActivity(intent);
                }
                handled = true;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Empty placeholders are enough here because LoginGuidanceStylist ignores this object and
        // reads this fragment's getters instead.
        return new GuidanceStylist.Guidance("", "", "", null);
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        // Passing this lets the stylist reach the lazy getters below.
        return new LoginGuidanceStylist(this);
    }

    @Override
    public int onProvideTheme() {
        return R.style.GuidedStepTheme;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * On first call, each text or drawable getter runs a provider that calls getString or
     * getResources, so that first call must happen while the fragment is attached; after it, the
     * stored value is returned.
     */
    public final String getBreadCrumb() {
        Lazy lazy = this.breadCrumb$delegate;
        KProperty kProperty = delegatedProperties[4];
        return (String) lazy.getValue();
    }

    public final String getDescription() {
        Lazy lazy = this.description$delegate;
        KProperty kProperty = delegatedProperties[3];
        return (String) lazy.getValue();
    }

    public final Drawable getDrawable() {
        Lazy lazy = this.drawable$delegate;
        KProperty kProperty = delegatedProperties[2];
        return (Drawable) lazy.getValue();
    }

    public final String getTitle() {
        Lazy lazy = this.title$delegate;
        KProperty kProperty = delegatedProperties[1];
        return (String) lazy.getValue();
    }

    public final UserInfo getUser() {
        Lazy lazy = this.user$delegate;
        KProperty kProperty = delegatedProperties[0];
        return (UserInfo) lazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
