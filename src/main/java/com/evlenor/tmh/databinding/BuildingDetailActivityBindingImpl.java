/*
 * Concrete binding for building_detail_activity. It maps ten views, builds five click listeners
 * and sends each tap to a method of the current BuildingDetailActivity.Click. Only setVclick
 * raises a dirty bit and requests a rebind; setIntent and setRealNameAuth just store their value.
 * mDirtyFlags is guarded by synchronized(this) and follows the mapping at the end of the class:
 * 0x1 is a realNameAuth change, 0x4 a new vclick and 0x8 a full invalidation. executeBindings acts
 * only on 0x8, by attaching the listeners.
 */
package com.evlenor.tmh.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.tmh.R;

public class BuildingDetailActivityBindingImpl extends BuildingDetailActivityBinding implements com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 6 to 9. Slots 1 to 5 are found by tag and slot 0 is the root, so
        // mapBindings needs 10 slots.
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.v_title, 7);
        sViewsWithIds.put(R.id.v_close, 8);
        sViewsWithIds.put(R.id.vPager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback85;
    @Nullable
    private final View.OnClickListener mCallback86;
    @Nullable
    private final View.OnClickListener mCallback83;
    @Nullable
    private final View.OnClickListener mCallback84;
    @Nullable
    private final View.OnClickListener mCallback82;

    public BuildingDetailActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BuildingDetailActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed-field slot 0, which onFieldChange maps to
        // realNameAuth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.evlenor.view.DrawableCenterTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.evlenor.view.DrawableCenterTextView) bindings[4]
            );
        // The root here is a LinearLayout, distinct from the RelativeLayout exposed as root in
        // slot 6.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.projectDetail.setTag(null);
        this.projectInfo.setTag(null);
        this.promote.setTag(null);
        this.vBack.setTag(null);
        this.wechatShare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 4);
        // Source ids by view, as attached in executeBindings: 1 vBack, 2 projectInfo, 3
        // projectDetail, 4 wechatShare, 5 promote.
        mCallback86 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 5);
        mCallback83 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 2);
        mCallback84 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 3);
        mCallback82 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 1);
        // Must follow listener creation, because the scheduled pass attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x4 bits are replaced by the one bit
                // that executeBindings acts on.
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
        // Only these three ids are accepted; 56 is also the id setVclick passes to
        // notifyPropertyChanged. Any other id returns false.
        if (71 == variableId) {
            setIntent((android.content.Intent) variable);
        }
        else if (56 == variableId) {
            setVclick((com.evlenor.tmh.BuildingDetailActivity.Click) variable);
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
        // Stores only: no dirty bit and no rebind.
        this.mIntent = Intent;
    }
    @Override
    public void setVclick(@Nullable com.evlenor.tmh.BuildingDetailActivity.Click Vclick) {
        // Stored before the flag is raised, so taps after this call reach the new handler; null
        // makes every tap do nothing.
        this.mVclick = Vclick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRealNameAuth(@Nullable com.evlenor.model.RealNameAuthentic RealNameAuth) {
        // Stores only, like setIntent; no dirty bit is raised.
        this.mRealNameAuth = RealNameAuth;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; any other slot returns false.
            case 0 :
                return onChangeRealNameAuth((com.evlenor.model.RealNameAuthentic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRealNameAuth(com.evlenor.model.RealNameAuthentic RealNameAuth, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true. Since executeBindings never tests 0x1, the
        // only effect is that hasPendingBindings returns true until the next pass.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by concurrent setters carry over to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlenor.tmh.BuildingDetailActivity.Click vclick = mVclick;
        // Example: right after construction the flags are 0x8, so all five listeners are attached.
        // A later setVclick leaves 0x4, this test fails, and taps still work because they read
        // mVclick when they happen.
        if ((dirtyFlags & 0x8L) != 0) {

            this.projectDetail.setOnClickListener(mCallback84);
            this.projectInfo.setOnClickListener(mCallback83);
            this.promote.setOnClickListener(mCallback86);
            this.vBack.setOnClickListener(mCallback82);
            this.wechatShare.setOnClickListener(mCallback85);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The ids match the constructor: 1 vBack, 2 infoClick, 3 detailClick, 4 share, 5
        // gotoPromote. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Read once into a local so the null test and the call see the same handler.
                com.evlenor.tmh.BuildingDetailActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                // With no handler set, the tap is silently dropped.
                if (vclickJavaLangObjectNull) {


                    vclick.vBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.evlenor.tmh.BuildingDetailActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {


                    vclick.infoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.evlenor.tmh.BuildingDetailActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {


                    vclick.detailClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.evlenor.tmh.BuildingDetailActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {


                    vclick.share(callbackArg_0);
                }
                break;
            }
            case 5: {
                com.evlenor.tmh.BuildingDetailActivity.Click vclick = mVclick;
                // vclick != null
                boolean vclickJavaLangObjectNull = false;



                vclickJavaLangObjectNull = (vclick) != (null);
                if (vclickJavaLangObjectNull) {


                    // Taps on the promote view, id 5, end here.
                    vclick.gotoPromote(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): realNameAuth
        flag 1 (0x2L): null
        flag 2 (0x4L): vclick
        flag 3 (0x8L): null
    flag mapping end*/
}
