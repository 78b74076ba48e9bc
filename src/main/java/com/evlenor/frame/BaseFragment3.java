/*
 * Fragment base that inflates its layout once and reuses it. The layout id comes from an @Inflater
 * annotation on the concrete class; onView runs only when the view is first built.
 */
package com.evlenor.frame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlenor.tmh.base.Inflater;

public abstract class BaseFragment3 extends Fragment {

    public ViewGroup container;
    protected LayoutInflater inflater;
    public View mContentView;//视图缓存
    protected View view;
    public boolean isLoad = false;

    /**
     * The first call inflates and runs onView; later calls, such as returning from the back stack,
     * reuse the cached view. It is first removed from its old parent, since a View with a parent
     * cannot be attached again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //判断内容视图是否为空
        if (mContentView == null) {
            //加载内容
            mContentView = loadContentView(inflater, container);
            //内容操作
            onView(mContentView);
        } else {//缓存不为空
            //清空之前的父节点视图控件
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            //父节点不为空，则移除
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    /**
     * 视图处理
     *
     * @param view
     */
    protected void onView(View view) {

    }

    /**
     * 加载内容视图
     *
     * @param inflater
     * @param container
     */
    protected View loadContentView(LayoutInflater inflater, ViewGroup container) {
        //获取注解信息
        Inflater inflaterAnnotation = getClass().getAnnotation(Inflater.class);
        //判断注解信息是否为空
        if (inflaterAnnotation != null) {
            //获取注解的资源信息
            int resId = inflaterAnnotation.value();
            //加载布局
            return inflater.inflate(resId, container, false);
        } else {
            // Without the annotation no view is made, onView receives null and the cache stays
            // empty, so the next call tries again.
            return null;
        }
    }

    public BaseFragment3() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
