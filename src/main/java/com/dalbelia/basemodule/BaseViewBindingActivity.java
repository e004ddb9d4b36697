/*
 * Supplies BaseActivity's content from a view binding: it finds the binding class from the
 * subclass's generic type argument, calls that class's static inflate(LayoutInflater) by
 * reflection, stores the result in binding and returns its root. getContentView returns 0 so that
 * BaseActivity.onCreate takes this path.
 */
package com.dalbelia.basemodule;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseActivity {

    public VB binding;

    @Override
    public View getContentBindingView() {
        // The subclass must extend this class directly with a concrete binding type. Otherwise the
        // superclass is not a ParameterizedType and the cast throws.
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            Method method = vbClass.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (VB) method.invoke(null, getLayoutInflater());
            return binding.getRoot();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // A reflection failure is only printed. The null from super is then returned, and
            // BaseActivity sets no content view.
            e.printStackTrace();
        }

        return super.getContentBindingView();
    }

    @Override
    public int getContentView() {
        return 0;
    }


}
