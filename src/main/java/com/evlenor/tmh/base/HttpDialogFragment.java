/*
 * Base dialog fragment whose content layout comes from an @Inflater annotation on the subclass and
 * whose dialog is a title-less, transparent window with a bottom animation and translucent status
 * bar. onCreateView inflates that layout, or reuses an existing view after detaching it from its
 * old parent, and onViewCreated then passes the view to the onView hook. Rx streams composed with
 * getFormer end at DESTROY.
 */
package com.evlenor.tmh.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.tmh.R;
import com.evlenor.tmh.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public class HttpDialogFragment extends RxDialogFragment implements HttpResult {


    @Override
    public boolean isDestroyed() {
        // Counts as destroyed as soon as the fragment is detached from its activity.
        return isDetached();
    }

    @Override
    public <T> LifecycleTransformer<T> getFormer() {
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view held from before is reused, but first removed from its old parent, since a view
        // that still has a parent cannot be attached again.
        View view = getView();
        if (view == null) {
            int id = layoutId();
            // A layout id of 0 leaves the view null, so the dialog has no content and
            // onViewCreated, with onView, is not called.
            if (id != 0) {
                view = loadContentView(id, inflater, container);
            }
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onView(view);
    }

    protected int layoutId() {
        Inflater inflater = this.getClass().getAnnotation(Inflater.class);
        int layoutId = 0;
        if (inflater != null) {
            layoutId = inflater.value();
        }
        return layoutId;
    }



    protected View loadContentView(int id, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(id, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After super, both listeners are set to this fragment so the dialog reports dismiss and
        // cancel back to it.
        if (getDialog() != null) {
            try {
                getDialog().setOnDismissListener(this);
                getDialog().setOnCancelListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void onView(View view) {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.AlertActivity_AlertStyle);
        // requestWindowFeature has to come before any content is set, which the fragment does only
        // later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setWindowAnimations(R.style.AnimBottom);
        //沉浸式状态栏
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // With a transparent background only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Searches only inside the fragment's own view and returns null while no view exists.
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        View view = getView();
        if (view != null) {
            return view.findViewById(id);
        }
        return null;


    }
}
