/*
 * Creates the concrete binding for activity_detail_client_info: it finds 15 views, wires six of
 * them for clicks and sends each click to the current Click handler. mapBindings fills slots 0 to
 * 14: slot 0 is the root LinearLayout, slots 7 to 14 come from the id table, and slots 1 to 6,
 * which are absent from the table, hold vBack, vClose, vRight, more, add and share. Each of those
 * six gets an OnClickListener built with this binding and a source id, and a click calls
 * _internalCallbackOnClick, which reads mClick at that moment. Listeners are attached only on a
 * full rebind, so swapping the handler later needs no rewiring.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenor.tmh.DetailClientInfoActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;
import com.evlenor.view.HWebView;
import com.evlenor.view.ScrollDisabledListView;

public class ActivityDetailClientInfoBindingImpl extends ActivityDetailClientInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 7 to 14 are looked up by id. The parent constructor reads the same numbers as
        // bindings indices.
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.v_title, 8);
        sViewsWithIds.put(R.id.webview, 9);
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(R.id.line31, 11);
        sViewsWithIds.put(R.id.intent_client_info, 12);
        sViewsWithIds.put(R.id.list, 13);
        sViewsWithIds.put(R.id.no_date, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback205;
    @Nullable
    private final View.OnClickListener mCallback203;
    @Nullable
    private final View.OnClickListener mCallback204;
    @Nullable
    private final View.OnClickListener mCallback201;
    @Nullable
    private final View.OnClickListener mCallback202;
    @Nullable
    private final View.OnClickListener mCallback200;

    public ActivityDetailClientInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDetailClientInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[5] becomes add and bindings[1] becomes vBack, matching the source
        // ids they are given in executeBindings.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ScrollDisabledListView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (HWebView) bindings[9]
            );
        // Clears the tags these views carried while they were being mapped.
        this.add.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // more alone ends up with the tag "0" instead of null, so anything reading more.getTag()
        // gets that string.
        this.more.setTag("0");
        this.share.setTag(null);
        this.vBack.setTag(null);
        this.vClose.setTag(null);
        this.vRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 6);
        // Source ids: 1 vBack, 2 vClose, 3 vRight, 4 more, 5 add, 6 share, as attached in
        // executeBindings. The id passed here selects the switch case that runs on a click.
        mCallback203 = new OnClickListener(this, 4);
        mCallback204 = new OnClickListener(this, 5);
        mCallback201 = new OnClickListener(this, 2);
        mCallback202 = new OnClickListener(this, 3);
        mCallback200 = new OnClickListener(this, 1);
        // Sets the 0x2 flag, so the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 tracks click, as the mapping below records.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id setClick passes to notifyPropertyChanged. Any other id returns false
        // and changes nothing, and a non-Click value for id 30 throws ClassCastException.
        if (30 == variableId) {
            setClick((DetailClientInfoActivity.Click) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable DetailClientInfoActivity.Click Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings does no work on that bit. A new handler still
            // takes effect because each click reads mClick afresh.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change observers that id 30 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailClientInfoActivity.Click click = mClick;
        // Runs only after invalidateAll. A setClick call alone leaves the listeners as they are,
        // which is correct because they never capture the handler.
        if ((dirtyFlags & 0x2L) != 0) {
            this.add.setOnClickListener(mCallback204);
            this.more.setOnClickListener(mCallback203);
            this.share.setOnClickListener(mCallback205);
            this.vBack.setOnClickListener(mCallback200);
            this.vClose.setOnClickListener(mCallback201);
            this.vRight.setOnClickListener(mCallback202);
        }
    }

    /**
     * Called by each OnClickListener with its source id and the clicked view, and forwards to the
     * matching Click method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Cases 1 and 2 both call vBack, so vBack and vClose reach the same handler method.
            // Cases 3 and 6 both call vShare, for vRight and share.
            case 1: {
                DetailClientInfoActivity.Click click = mClick;
                boolean clickJavaLangObjectNull = false;
                // A click that arrives before setClick, or after setClick(null), is ignored
                // without error.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.vBack(callbackArg_0);
                }
                break;
            }
            case 2: {
                DetailClientInfoActivity.Click click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.vBack(callbackArg_0);
                }
                break;
            }
            case 3: {
                DetailClientInfoActivity.Click click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.vShare(callbackArg_0);
                }
                break;
            }
            // Case 4 is the more view, which calls Click.more.
            case 4: {
                DetailClientInfoActivity.Click click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.more(callbackArg_0);
                }
                break;
            }
            // Case 5 is the add view, which calls Click.vAdd.
            case 5: {
                DetailClientInfoActivity.Click click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.vAdd(callbackArg_0);
                }
                break;
            }
            case 6: {
                DetailClientInfoActivity.Click click = mClick;
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.vShare(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
