/*
 * Gives BaseFragment its view from a view binding. It reads the binding class from the subclass's
 * generic argument, calls that class's static inflate(LayoutInflater) by reflection, keeps the
 * result in binding and returns its root. Because getLayoutId returns 0, BaseFragment.onCreateView
 * always takes this path.
 */
package com.dalbelia.basemodule;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * 本类是ViewBinding的Fragment快速开发模板
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {

    public VB binding;

    @Override
    public View createContentView() {

        // Only a direct subclass with a concrete binding type works; otherwise this cast throws.
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = vbClass.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (VB) method.invoke(null, getLayoutInflater());
            return binding.getRoot();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // After a reflection failure this returns null, and that null view is passed to initViews.
        return super.createContentView();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
