/*
 * Base fragment that builds its view from a positive layout id, or otherwise from
 * createContentView, and then passes it to initViews. Three hooks control loading: loadData runs
 * once at the first onResume; lazyLoad runs once, at whichever comes second of the view being
 * created and the first visible hint; onVisible runs on every visible hint. The dataLoaded,
 * lazyLoaded and viewCreated flags track these states independently.
 */
package com.dalbelia.basemodule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public BaseActivity activity;
    public Context context;

    public boolean dataLoaded = false;
    public boolean lazyLoaded = false;
    public boolean viewCreated = false;

    static {
        // Runs once when the class loads and turns on AppCompat vector support for resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public abstract int getLayoutId();

    public View createContentView() {
        return null;
    }

    public abstract void initViews(View view);

    public void loadData() {
    }

    @Deprecated
    public void lazyLoad() {
    }

    public void onVisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // getLayoutId is called twice here. A value of 0 or less uses createContentView, which by
        // default returns null, and that null is then passed to initViews.
        if (getLayoutId() > 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        } else {
            view = createContentView();
        }

        // The cast fails with a ClassCastException unless the host activity extends BaseActivity.
        activity = (BaseActivity)getActivity();
        context = getContext();

        initViews(view);
        viewCreated = true;

        // lazyLoaded is already true here when the visibility hint came before the view.
        if (lazyLoaded) {
            lazyLoad();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            // The flag is set before loadData runs, so loadData happens once per fragment instance
            // even if it calls back into onResume.
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The first visible hint claims lazyLoaded; onResume keeps its own dataLoaded.
        if (!lazyLoaded && getUserVisibleHint()) {
            lazyLoaded = true;
            if (viewCreated) {
                lazyLoad();
            }
        }

        // Runs on every visible hint, even before the view exists.
        if (getUserVisibleHint()) {
            onVisible();
        }

    }
}
