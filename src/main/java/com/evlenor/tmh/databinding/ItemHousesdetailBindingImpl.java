/*
 * Binds one NewProperty to the house item's views and routes its two click targets back to that
 * item. setMNewProperty and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock, reads every getter once,
 * and writes texts, visibilities and, on a full invalidation, the click listeners. Extra bits in a
 * local copy of the flags record which side of each conditional is needed, so commission values
 * and the plain area name are fetched only when they will be shown.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.model.NewProperty;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;

public class ItemHousesdetailBindingImpl extends ItemHousesdetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // imageView and tag are found by their ids at slots 13 and 14 and carry no bound
        // expressions, which is why the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.tag, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback22;

    public ItemHousesdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover indices 0 to 14: the root at 0, the bound views at 1 to 12, and the
        // two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHousesdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view lands in which field; for example, slot 1 becomes name and
        // slot 4 becomes address, so any shift in layout indices has to be matched here.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.address.setTag(null);
        this.areaInterval.setTag(null);
        this.details.setTag(null);
        this.dial.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.protection.setTag(null);
        this.reportedToTheAging.setTag(null);
        this.termOfOperation.setTag(null);
        this.termOfOperationTag.setTag(null);
        this.wdPromoteCommission.setTag(null);
        this.wdPromoteCommissionTag.setTag(null);
        // Stores this binding on the root view so a later lookup of the same view returns this
        // instance rather than a new one.
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 2);
        mCallback22 = new OnClickListener(this, 1);
        // Schedules the first full pass, which is also the only kind of pass that sets the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than adding to them; 0x2 alone still passes the 0x3
                // test, so every value is recomputed and the listeners are set again.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is this variable's id; any other id leaves nothing set and returns false.
        if (28 == variableId) {
            setMNewProperty((NewProperty) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMNewProperty(@Nullable NewProperty MNewProperty) {
        this.mMNewProperty = MNewProperty;
        synchronized(this) {
            // Bit 0x1 triggers recomputation of values but not of the listeners, which need 0x2
            // because they read the variable at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one step means a setter that runs mid-pass leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single local reference keeps the whole pass on the same item even if the field is
        // replaced meanwhile.
        NewProperty mNewProperty = mMNewProperty;
        String mNewPropertyAreaInterval = null;
        String mNewPropertyBbtime = null;
        String mNewPropertyProtectiondays = null;
        String mNewPropertyAddress = null;
        CharSequence mNewPropertyGetLabels = null;
        String mNewPropertyShowAreaName = null;
        String mNewPropertyDate = null;
        String mNewPropertyLables = null;
        int mNewPropertyProtectionVisibility = 0;
        int mNewPropertyAddressVisibility = 0;
        int mNewPropertyDialVisibility = 0;
        int mNewPropertyDetailVisibility = 0;
        boolean mNewPropertyIsFX = false;
        boolean bbtimeEmpty = false;
        boolean protectiondaysEmpty = false;
        boolean showAreaNameNotEmpty = false;
        int labelVisibility = 0;
        String stringWdPromoteCommission = null;
        String stringTermOfOperation = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no item, every value keeps its default: null texts, visibility 0 (VISIBLE)
                // and isFX false.
                if (mNewProperty != null) {
                    mNewPropertyAreaInterval = mNewProperty.getAreaInterval();
                    mNewPropertyBbtime = mNewProperty.getBbtime();
                    mNewPropertyProtectiondays = mNewProperty.getProtectiondays();
                    mNewPropertyAddress = mNewProperty.getAddress();
                    mNewPropertyGetLabels = mNewProperty.getLabels();
                    mNewPropertyProtectionVisibility = mNewProperty.protection();
                    mNewPropertyShowAreaName = mNewProperty.getShowAreaName();
                    mNewPropertyAddressVisibility = mNewProperty.addressVisible();
                    mNewPropertyDate = mNewProperty.date();
                    mNewPropertyDialVisibility = mNewProperty.dialVisible();
                    mNewPropertyDetailVisibility = mNewProperty.detailVisible();
                    mNewPropertyLables = mNewProperty.getLables();
                    mNewPropertyIsFX = mNewProperty.isFX();
                }
                // Records which side of each isFX choice is needed: 0x8000 asks for
                // commissionpoints2 in the FX case, and 0x4000 asks for yjd otherwise.
                if(mNewPropertyIsFX) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                bbtimeEmpty = TextUtils.isEmpty(mNewPropertyBbtime);
                protectiondaysEmpty = TextUtils.isEmpty(mNewPropertyProtectiondays);
                boolean showAreaNameEmpty = TextUtils.isEmpty(mNewPropertyShowAreaName);
                boolean lablesEmpty = TextUtils.isEmpty(mNewPropertyLables);
                // The label strings come from the tag views' resources. An FX item shows
                // second_fx_commission and term_of_fx; any other item shows wd_promote_commission
                // and term_of_operation.
                stringWdPromoteCommission = mNewPropertyIsFX ? wdPromoteCommissionTag.getResources().getString(R.string.second_fx_commission) : wdPromoteCommissionTag.getResources().getString(R.string.wd_promote_commission);
                stringTermOfOperation = mNewPropertyIsFX ? termOfOperationTag.getResources().getString(R.string.term_of_fx) : termOfOperationTag.getResources().getString(R.string.term_of_operation);
                dirtyFlags |= bbtimeEmpty ? 0x80L : 0x40L;
                dirtyFlags |= protectiondaysEmpty ? 0x200L : 0x100L;
                dirtyFlags |= lablesEmpty ? 0x80000L : 0x40000L;
                showAreaNameNotEmpty = !showAreaNameEmpty;
                // Visibility follows whether getLables is empty, while the text set on label comes
                // from getLabels.
                labelVisibility = lablesEmpty ? View.GONE : View.VISIBLE;
                // Of these branch bits, 0x10 (set when the shown area name is empty) is the one
                // that later triggers reading getAreaname.
                dirtyFlags |= showAreaNameNotEmpty ? 0x20L : 0x10L;
        }
        String reportedToTheAgingText = null;
        String protectionText = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // Null or empty values become "", so the text is the resource label plus two
                // spaces with nothing after it, rather than ending in the word null.
                String bbtimeText = bbtimeEmpty ? "" : mNewPropertyBbtime;
                String protectiondaysText = protectiondaysEmpty ? "" : mNewPropertyProtectiondays;
                reportedToTheAgingText = reportedToTheAging.getResources().getString(R.string.reported_to_the_aging) + "  " + bbtimeText;
                protectionText = this.protection.getResources().getString(R.string.protection) + "  " + protectiondaysText;
        }
        String mNewPropertyCommissionpoints2 = null;
        boolean commissionpoints2Null = false;
        String mNewPropertyGetYjd = null;
        boolean yjdNull = false;
        String mNewPropertyGetAreaname = null;
        // 0xc010 combines the three branch bits 0x8000, 0x4000 and 0x10; each value below is
        // fetched only if its own bit is set.
        if ((dirtyFlags & 0xc010L) != 0) {
            if ((dirtyFlags & 0x8000L) != 0) {
                mNewPropertyCommissionpoints2 = (mNewProperty != null) ? mNewProperty.getCommissionpoints2() : null;
                commissionpoints2Null = mNewPropertyCommissionpoints2 == null;
                dirtyFlags |= commissionpoints2Null ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                mNewPropertyGetYjd = (mNewProperty != null) ? mNewProperty.getYjd() : null;
                yjdNull = mNewPropertyGetYjd == null;
                dirtyFlags |= yjdNull ? 0x8L : 0x4L;
            }
            // The plain area name is read only when getShowAreaName is empty, because otherwise it
            // would not be shown.
            if ((dirtyFlags & 0x10L) != 0 && mNewProperty != null) {
                mNewPropertyGetAreaname = mNewProperty.getAreaname();
            }
        }
        // the shown area name wins over the plain one when it is set
        String nameText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            nameText = showAreaNameNotEmpty ? mNewPropertyShowAreaName : mNewPropertyGetAreaname;
        }
        // A chosen yjd that was null becomes "", so a non-FX item without it shows an empty field;
        // when the branch was not chosen, the value is reset to null.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (yjdNull) {
                mNewPropertyGetYjd = "";
            }
        }
        else {
            mNewPropertyGetYjd = null;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (commissionpoints2Null) {
                mNewPropertyCommissionpoints2 = "";
            }
        }
        else {
            mNewPropertyCommissionpoints2 = null;
        }
        String promoteCommissionText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isFX true with commissionpoints2 null shows "" under the
            // second_fx_commission label, while isFX false shows yjd instead.
            promoteCommissionText = mNewPropertyIsFX ? mNewPropertyCommissionpoints2 : mNewPropertyGetYjd;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.address, mNewPropertyAddress);
            this.address.setVisibility(mNewPropertyAddressVisibility);
            TextViewBindingAdapter.setText(this.areaInterval, mNewPropertyAreaInterval);
            this.details.setVisibility(mNewPropertyDetailVisibility);
            this.dial.setVisibility(mNewPropertyDialVisibility);
            TextViewBindingAdapter.setText(this.label, mNewPropertyGetLabels);
            this.label.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.name, nameText);
            // protection() sets the visibility of both the protection line and the
            // reported-to-the-aging line, so the two change together.
            this.protection.setVisibility(mNewPropertyProtectionVisibility);
            TextViewBindingAdapter.setText(this.protection, protectionText);
            TextViewBindingAdapter.setText(this.reportedToTheAging, reportedToTheAgingText);
            this.reportedToTheAging.setVisibility(mNewPropertyProtectionVisibility);
            TextViewBindingAdapter.setText(this.termOfOperation, mNewPropertyDate);
            TextViewBindingAdapter.setText(this.termOfOperationTag, stringTermOfOperation);
            TextViewBindingAdapter.setText(this.wdPromoteCommission, promoteCommissionText);
            TextViewBindingAdapter.setText(this.wdPromoteCommissionTag, stringWdPromoteCommission);
        }
        // Listeners are set only on a full invalidation; they read mMNewProperty at click time, so
        // a new item needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dial.setOnClickListener(mCallback23);
            this.mboundView0.setOnClickListener(mCallback22);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The item is read at click time; this flag is true when the item is not null, and a click
        // with no item does nothing.
        boolean mNewPropertyJavaLangObjectNull = false;
        NewProperty mNewProperty = mMNewProperty;
        mNewPropertyJavaLangObjectNull = (mNewProperty) != (null);

        switch(sourceId) {
            case 2: {
                if (mNewPropertyJavaLangObjectNull) {
                    mNewProperty.dial(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (mNewPropertyJavaLangObjectNull) {
                    mNewProperty.onItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
