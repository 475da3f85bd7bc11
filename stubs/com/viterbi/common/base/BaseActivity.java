/*
 * Stand-in for com.viterbi.common.base.BaseActivity, a base screen class of an outside library
 * that no registry serves. Only the members the app calls are here.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;

/**
 * T is the screen's binding class, which has a static bind(View); P is its presenter type.
 */
public abstract class BaseActivity<T, P extends BasePresenter> extends Activity {
    protected T binding;
    protected Context mContext;

    /**
     * Sets the layout as the content, binds T from it, then calls initView() and bindEvent().
     */
    @SuppressWarnings("unchecked")
    protected void setDataBindingLayout(int layoutId) {
        mContext = this;
        setContentView(layoutId);
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Class<T> bindingClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            binding = (T) bindingClass.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot bind " + bindingClass.getName(), e);
        }
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
