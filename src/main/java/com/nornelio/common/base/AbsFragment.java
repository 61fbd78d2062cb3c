/*
 * Base fragment that inflates its view from a subclass-built view binding, runs init once the host
 * activity is created, and defers data loading until the fragment is first shown. onCreateView
 * sets binding and context before init runs, and setUserVisibleHint drives onVisible and a single
 * lazyLoad.
 */
package com.nornelio.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class AbsFragment<T extends ViewBinding> extends Fragment {
    protected boolean dataLoaded;
    protected T binding;
    protected Context context;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        if (getUserVisibleHint() && !dataLoaded) {
            onVisible();
            dataLoaded = true;
            lazyLoad();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding();
        context = getActivity();
        return binding.getRoot();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the view exists and is attached, so an earlier hint is handled
        // in onActivityCreated; onVisible runs on each qualifying hint, while dataLoaded lets lazyLoad run only
        // on the first.
        if (isVisibleToUser && isVisible()) {
            onVisible();
            if (dataLoaded) {
                super.setUserVisibleHint(isVisibleToUser);
                return;
            }
            dataLoaded = true;
            lazyLoad();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected abstract void onVisible();

    protected abstract void init();

    protected abstract void lazyLoad();

    protected abstract T createBinding();
}
