/*
 * The first screen. It shows a welcome title, then asks the server for account info using the
 * username and password held in AppCache. The request runs on an io thread, and its result is
 * delivered on the main thread to AccountStatusHandler, or on failure to SplashErrorHandler. Both
 * call back into showMainScreen or showLoginScreen, which replace this fragment in the content
 * container. The subscription is kept so it can be disposed when the fragment is destroyed.
 */
package com.meltaren.tv.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.XCodesApiFactory;
import app.model.UserInfo;

import com.meltaren.IdResources;
import com.meltaren.utils.AppConfig;
import com.meltaren.tv.main.MainFragment;
import com.meltaren2.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class SplashFragment extends Fragment {
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashFragment.class), "user", "getUser()Lcom/tvkit/core/data/UserInfo;"))};
    private HashMap viewCache;
    /**
     * Set in onViewCreated. Disposing it in onDestroy stops a late reply from trying to switch
     * screens for a fragment that no longer exists.
     */
    private Disposable subscription;
    /**
     * The user is read from AppCache once, on the first getUser call, and the same object supplies
     * the request's credentials.
     */
    private final Lazy userLazy = LazyKt.lazy(SplashUserProvider.INSTANCE);

    @Override
    public void onDestroy() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.activity_start, container, false);
    }

    /**
     * Replaces this fragment in the content container with a new LoginGuidedStepFragment. It does
     * nothing when getFragmentManager returns null, as it does once the fragment is no longer
     * attached.
     */
    public final void showLoginScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction = transaction.replace(R.id.content, new LoginGuidedStepFragment());
                if (transaction != null) {
                    transaction.commit();
                }
            }
        }
    }

    /**
     * The same replacement as showLoginScreen, but it puts MainFragment in the content container.
     */
    public final void showMainScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                transaction = transaction.replace(R.id.content, new MainFragment());
                if (transaction != null) {
                    transaction.commit();
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The title view goes through the id cache. If the view is not found, setText is skipped
        // rather than throwing.
        TextView textView = (TextView) findCachedView(IdResources.txtTitle);
        if (textView != null) {
            textView.setText(getString(R.string.welcome_to_app, getString(R.string.app_name)));
        }
        // Check the stored account against the server and route to the matching screen
        this.subscription = XCodesApiFactory.Companion.create$default(XCodesApiFactory.Companion, AppConfig.INSTANCE.getBaseUrl(), getUser().getUsername(), getUser().getPassword(), false, 8, null).getAccountInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountStatusHandler(this), new SplashErrorHandler(this));
    }

    @Override
    public void onDestroyView() {
        // The view cache is emptied after the view is torn down, so a recreated view never gets
        // views from the old hierarchy.
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Looks a view up by id and remembers it in viewCache until clearViewCache runs. Before
     * onCreateView has produced a view, getView is null, so it returns null and stores nothing. An
     * id that is not found is stored as null, which reads as a miss on the next call, so the
     * search runs again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * The first call runs SplashUserProvider, and later calls return the same UserInfo for the
     * life of this fragment.
     */
    public final UserInfo getUser() {
        Lazy lazy = this.userLazy;
        KProperty kProperty = delegatedProperties[0];
        return (UserInfo) lazy.getValue();
    }
}
