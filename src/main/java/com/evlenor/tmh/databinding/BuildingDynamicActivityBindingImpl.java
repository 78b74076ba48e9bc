/*
 * Concrete binding for building_dynamic_activity that wires seven clickable views to the
 * activity's Click handler. The constructor locates the views into a 16-slot array and stores them
 * through the superclass. It then builds seven listeners, each with a numbered id, and calls
 * invalidateAll so that the first executeBindings pass attaches them. Clicks return through
 * _internalCallbackOnClick, which reads mVclick at click time and forwards the click to the
 * matching handler method. The setters and executeBindings share the mDirtyFlags bit set, guarded
 * by synchronizing on this.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;

public class BuildingDynamicActivityBindingImpl extends BuildingDynamicActivityBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 8 to 15. Slots 0 to 7 hold the root LinearLayout and the
        // seven clickable views, which are stored without an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 8);
        sViewsWithIds.put(R.id.v_title, 9);
        sViewsWithIds.put(R.id.building_list, 10);
        sViewsWithIds.put(R.id.bottom_line, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.no_date, 13);
        sViewsWithIds.put(R.id.no_data_iv, 14);
        sViewsWithIds.put(R.id.listview, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. Bit 0x8
     * means a full rebind, 0x4 a new Click handler, and 0x1 a change in the real-name model.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public BuildingDynamicActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 16-element array, one element for
        // each index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BuildingDynamicActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 is the real-name model, which
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (com.android.view.PullListView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Once these views are stored, the tags that were used to find their slots are cleared.
        this.all.setTag(null);
        this.buildingDishHighlight.setTag(null);
        this.close.setTag(null);
        this.handpick.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poster.setTag(null);
        this.specialOptimization.setTag(null);
        this.vBack.setTag(null);
        // Marks the root with this binding so that a later bind call on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback17 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        // Each id given here becomes the sourceId that is switched on later. For example,
        // mCallback19 carries 6 and is attached to poster, so a tap on poster calls button4.
        mCallback15 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 6);
        mCallback20 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        // Sets bit 0x8 and schedules a rebind; that rebind is what attaches the seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already runs every binding in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by variable id: 71 goes to setIntent, 56 to setVclick and 19 to setRealNameAuth.
        // A value of the wrong type throws ClassCastException. Any other id changes nothing and
        // returns false.
        if (71 == variableId) {
            setIntent((android.content.Intent) variable);
        }
        else if (56 == variableId) {
            setVclick((com.evlenor.tmh.BuildingDynamicActivity.Click) variable);
        }
        else if (19 == variableId) {
            setRealNameAuth((com.evlenor.model.RealNameAuthentic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntent(@Nullable android.content.Intent Intent) {
        // Only stores the value; no dirty bit or rebind follows.
        this.mIntent = Intent;
    }
    @Override
    public void setVclick(@Nullable com.evlenor.tmh.BuildingDynamicActivity.Click Vclick) {
        // Sets bit 0x4, notifies observers of property 56 and requests a rebind. No listener needs
        // reattaching, because each listener rereads mVclick on every click and so already sees
        // the new handler.
        this.mVclick = Vclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth) {
        // Only stores the value; no dirty bit or rebind follows.
        this.mRealNameAuth = RealNameAuth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed slot, which matches the count of 1 given to the
        // superclass; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRealNameAuth((com.evlenor.model.RealNameAuthentic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRealNameAuth(com.evlenor.model.RealNameAuthentic RealNameAuth, int fieldId) {
        // fieldId 0 signals that the whole object changed. It sets bit 0x1 and returns true so the
        // base class schedules a rebind; changes to single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running in the meantime marks a
        // fresh pass instead of having its bit lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
        // Listeners are attached only on a full invalidation. For example, after setVclick alone
        // the flags are 0x4, this test fails, and the existing listeners stay in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.all.setOnClickListener(mCallback16);
            this.buildingDishHighlight.setOnClickListener(mCallback18);
            this.close.setOnClickListener(mCallback15);
            this.handpick.setOnClickListener(mCallback17);
            this.poster.setOnClickListener(mCallback19);
            this.specialOptimization.setOnClickListener(mCallback20);
            this.vBack.setOnClickListener(mCallback14);
        }
    }

    // sourceId is the id each listener was created with in the constructor
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 7 map as follows: vBack to back, close to close, all to button1,
        // handpick to button2, buildingDishHighlight to button3, poster to button4 and
        // specialOptimization to button5.
        switch (sourceId) {
            case 1: {
                com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
                // With a null handler the click does nothing, so taps made before setVclick are
                // ignored.
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.back(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.close(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.button1(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.button2(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.button3(callbackArg_0);
                }
                break;
            }
            case 6: {
                com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.button4(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.evlenor.tmh.BuildingDynamicActivity.Click vclick = mVclick;
                boolean vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {
                    vclick.button5(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
}
