/*
 * Hosts any Fragment class inside a toolbar activity. Each start overload stores the fragment's
 * canonical name under "f" and its arguments bundle under "a", and onCreate rebuilds the fragment
 * from those extras by reflection. Activity and fragment callers start it for a result with
 * request code 809, while a plain Context starts it in a new task with no result. isInsertToolBar
 * reads the same "a" bundle.
 */
package com.evlenor.tmh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.evlenor.tmh.base.BaseToolRedActivity;
import com.evlenor.tmh.base.HttpFragment;

public class VesselFActivity extends BaseToolRedActivity {

    public static void start(Activity activity, Class<? extends Fragment> f, Bundle bundle) {
        Intent intent = new Intent(activity, VesselFActivity.class);
        intent.putExtra("f", f.getCanonicalName());
        intent.putExtra("a", bundle);
        activity.startActivityForResult(intent, 809);
    }

    public static void start(Fragment activity, Class<? extends Fragment> f, Bundle bundle) {
        Intent intent = new Intent(activity.getActivity(), VesselFActivity.class);
        intent.putExtra("f", f.getCanonicalName());
        intent.putExtra("a", bundle);
        activity.startActivityForResult(intent, 809);
    }

    /**
     * A non-Activity context cannot receive results and has no task to join, hence
     * FLAG_ACTIVITY_NEW_TASK and startActivity.
     */
    public static void start(Context activity, Class<? extends Fragment> f, Bundle bundle) {
        Intent intent = new Intent(activity, VesselFActivity.class);
        intent.putExtra("f", f.getCanonicalName());
        intent.putExtra("a", bundle);
        if (activity instanceof Activity) {
            ((Activity) activity).startActivityForResult(intent, 809);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String f = getIntent().getStringExtra("f");
        try {
            // Reflection needs a public no-argument constructor on the fragment; any exception is
            // only printed, and the activity then has no fragment added.
            Class<Fragment> acc = (Class<Fragment>) Class.forName(f);
            Fragment mFragment = acc.newInstance();
            // HttpFragment instances get attr() before their arguments are set and before they are
            // added.
            if (mFragment instanceof HttpFragment) {
                ((HttpFragment) mFragment).attr();
            }
            mFragment.setArguments(getIntent().getBundleExtra("a"));
            // Adding to android.R.id.content makes the fragment fill the window's content area.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, mFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected boolean isInsertToolBar() {
        // The toolbar is inserted unless the bundle exists and has IsInsetToolbar set to false; a
        // missing bundle or key means true.
        Bundle bundle = getIntent().getBundleExtra("a");
        if (bundle == null)
            return true;
        return bundle.getBoolean("IsInsetToolbar", true);
    }
}
