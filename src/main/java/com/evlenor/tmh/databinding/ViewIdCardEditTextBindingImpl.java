/*
 * Keeps an IdCardEditText.ViewModel and its views in step in both directions: one full-number
 * field, four short EditTexts shown from the four entries of vm.last, and a check box that
 * switches between the two layouts. setVm and observable notifications only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose inputs changed. User edits flow back through the inverse
 * listeners into the view model, while numbered callback objects forward afterTextChanged and
 * click events to view-model methods chosen by source id.
 */
package com.evlenor.tmh.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.tmh.R;
import com.evlenor.view.IdCardEditText;

import java.util.List;

/**
 * Implements both callback listener interfaces so each numbered callback object can route its
 * event back into _internalCallbackAfterTextChanged or _internalCallbackOnClick with its source
 * id.
 */
public class ViewIdCardEditTextBindingImpl extends ViewIdCardEditTextBinding implements com.evlenor.tmh.generated.callback.AfterTextChanged.Listener, com.evlenor.tmh.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression; v_star is placed at index 8 of the
        // bindings array and handed to the superclass as its TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_star, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback27;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback25;
    @Nullable
    private final View.OnClickListener mCallback29;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback28;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback26;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback24;
    // Inverse Binding Event Handlers
    private InverseBindingListener idCardCompleteEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.idCard
            String text = TextViewBindingAdapter.getTextString(idCardCompleteEdit);
            // The view model is read at the moment of the edit; with no vm set, the typed text is
            // not stored anywhere.
            IdCardEditText.ViewModel vm = mVm;
            if (vm != null) {
                vm.setIdCard(text);
            }
        }
    };
    /**
     * Fires when the check box state changes and writes the new state into vm.complete, which
     * executeBindings then uses to swap layouts.
     */
    private InverseBindingListener mboundView7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.complete
            boolean checked = mboundView7.isChecked();
            IdCardEditText.ViewModel vm = mVm;
            if (vm != null) {
                vm.setComplete(checked);
            }
        }
    };
    /**
     * The four short fields are numbered from 1 but write to list indices from 0, so vLast1 feeds
     * vm.last index 0 and vLast4 feeds index 3.
     */
    private InverseBindingListener vLast1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.last.get(0)
            String text = TextViewBindingAdapter.getTextString(vLast1);
            IdCardEditText.ViewModel vm = mVm;
            if (vm != null) {
                List<ObservableField<String>> last = vm.getLast();
                if (last != null) {
                    // getFromList yields null for an index past the list end, so with fewer than
                    // four entries the text for the missing slot is dropped.
                    ObservableField<String> field = getFromList(last, 0);
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        }
    };
    /**
     * Same path as vLast1 but for vLast2 and list index 1.
     */
    private InverseBindingListener vLast2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.last.get(1)
            String text = TextViewBindingAdapter.getTextString(vLast2);
            IdCardEditText.ViewModel vm = mVm;
            if (vm != null) {
                List<ObservableField<String>> last = vm.getLast();
                if (last != null) {
                    ObservableField<String> field = getFromList(last, 1);
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        }
    };
    /**
     * Same path for vLast3 and list index 2.
     */
    private InverseBindingListener vLast3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.last.get(2)
            String text = TextViewBindingAdapter.getTextString(vLast3);
            IdCardEditText.ViewModel vm = mVm;
            if (vm != null) {
                List<ObservableField<String>> last = vm.getLast();
                if (last != null) {
                    ObservableField<String> field = getFromList(last, 2);
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        }
    };
    /**
     * Same path for vLast4 and list index 3.
     */
    private InverseBindingListener vLast4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.last.get(3)
            String text = TextViewBindingAdapter.getTextString(vLast4);
            IdCardEditText.ViewModel vm = mVm;
            if (vm != null) {
                List<ObservableField<String>> last = vm.getLast();
                if (last != null) {
                    ObservableField<String> field = getFromList(last, 3);
                    if (field != null) {
                        field.set(text);
                    }
                }
            }
        }
    };

    public ViewIdCardEditTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are collected from the layout into bindings[0..8]; the private constructor
        // picks them out by those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewIdCardEditTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 to 4, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5
            , (com.android.view.HEditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Views were found through their layout tags; the tags are cleared once each view is held
        // in a field.
        this.idCardCompleteEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.vLast1.setTag(null);
        this.vLast2.setTag(null);
        this.vLast3.setTag(null);
        this.vLast4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 4);
        // Each number is the sourceId the dispatch methods switch on: 1 is idCardCompleteEdit, 2
        // to 5 are vLast4, vLast3, vLast2 and vLast1, and 6 is the check box click;
        // executeBindings attaches them on the first full pass.
        mCallback25 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 2);
        mCallback29 = new com.evlenor.tmh.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 5);
        mCallback26 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 3);
        mCallback24 = new com.evlenor.tmh.generated.callback.AfterTextChanged(this, 1);
        // Runs after the field initializer of mDirtyFlags, replacing its all-ones start value with
        // 0x100 so the first pass binds values and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x100, so this one bit forces all work.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left that has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 33 is the only one this binding accepts; any other id returns false so the
        // caller knows it was not applied.
        if (33 == variableId) {
            setVm((com.evlenor.view.IdCardEditText.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.evlenor.view.IdCardEditText.ViewModel Vm) {
        // Registering slot 1 first moves change tracking from the old view model to the new one
        // before any rebind reads it.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in every value mask but is not 0x100, so a new view model refreshes all shown
            // values without reattaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot to its handler: 0 is vm.last index 3, 1 the view model, 2
        // index 1, 3 index 2, 4 index 0.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLast3((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVm((com.evlenor.view.IdCardEditText.ViewModel) object, fieldId);
            case 2 :
                return onChangeVmLast1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmLast2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLast0((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLast3(android.databinding.ObservableField<java.lang.String> VmLast3, int fieldId) {
        // ObservableField reports set() as property id 0; any other id changes nothing here and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.evlenor.view.IdCardEditText.ViewModel Vm, int fieldId) {
        // Id 0 means the whole view model changed (0x2); 3 marks idCard (0x20), 80 marks complete
        // (0x40), 8 marks canIncomplete (0x80), as the masks in executeBindings show.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLast1(android.databinding.ObservableField<java.lang.String> VmLast1, int fieldId) {
        // Slot 2 holds vm.last index 1, shown in vLast2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLast2(android.databinding.ObservableField<java.lang.String> VmLast2, int fieldId) {
        // Slot 3 holds vm.last index 2, shown in vLast3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLast0(android.databinding.ObservableField<java.lang.String> VmLast0, int fieldId) {
        // Slot 4 holds vm.last index 0, shown in vLast1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmLast3 = null;
        java.lang.String vmLast3Get = null;
        java.lang.String vmIdCard = null;
        boolean vmCanIncomplete = false;
        java.util.List<android.databinding.ObservableField<java.lang.String>> vmLast = null;
        ObservableField<String> vmLast1 = null;
        java.lang.String vmLast1Get = null;
        int idCardCompleteEditVisibility = 0;
        ObservableField<String> vmLast2 = null;
        java.lang.String vmLast2Get = null;
        ObservableField<String> vmLast0 = null;
        java.lang.String vmLast0Get = null;
        int checkBoxVisibility = 0;
        int incompleteLayoutVisibility = 0;
        boolean vmComplete = false;
        com.evlenor.view.IdCardEditText.ViewModel vm = mVm;

        // 0x1ff covers every bit that can come from a notification or invalidation, so an empty
        // snapshot skips all reads.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // canIncomplete is read when the view model is replaced (0x2), its own property
            // changes (0x80) or everything is invalidated (0x100).
            if ((dirtyFlags & 0x182L) != 0) {
                    // read vm.canIncomplete
                    vmCanIncomplete = vm != null ? vm.getCanIncomplete() : false;
                // These branch bits are set only on the local copy, so they never reach
                // mDirtyFlags.
                if((dirtyFlags & 0x182L) != 0) {
                    if(vmCanIncomplete) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.canIncomplete ? View.VISIBLE : View.GONE
                    checkBoxVisibility = ((vmCanIncomplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x11f is the union of the four element masks, so vm.last is fetched once when any
            // element needs rereading.
            if ((dirtyFlags & 0x11fL) != 0) {

                    // read vm.last
                    vmLast = vm != null ? vm.getLast() : null;

                // Example: vm.last index 3 set to "1234" notifies slot 0, which sets 0x1; 0x1 &
                // 0x103 is nonzero, so only index 3 is reread and shown in vLast4.
                if ((dirtyFlags & 0x103L) != 0) {

                        // read vm.last.get(3)
                        vmLast3 = vmLast != null ? android.databinding.ViewDataBinding.getFromList(vmLast, 3) : null;
                        // Re-registering slot 0 on each read makes it watch whichever field now
                        // sits at index 3; a null element just clears the slot.
                        updateRegistration(0, vmLast3);

                        // read vm.last.get(3).get()
                        vmLast3Get = vmLast3 != null ? vmLast3.get() : null;
                }
                if ((dirtyFlags & 0x106L) != 0) {

                        // read vm.last.get(1)
                        vmLast1 = vmLast != null ? android.databinding.ViewDataBinding.getFromList(vmLast, 1) : null;
                        updateRegistration(2, vmLast1);

                        // read vm.last.get(1).get()
                        vmLast1Get = vmLast1 != null ? vmLast1.get() : null;
                }
                if ((dirtyFlags & 0x10aL) != 0) {

                        // read vm.last.get(2)
                        vmLast2 = vmLast != null ? android.databinding.ViewDataBinding.getFromList(vmLast, 2) : null;
                        updateRegistration(3, vmLast2);

                        // read vm.last.get(2).get()
                        vmLast2Get = vmLast2 != null ? vmLast2.get() : null;
                }
                if ((dirtyFlags & 0x112L) != 0) {

                        // read vm.last.get(0)
                        vmLast0 = vmLast != null ? android.databinding.ViewDataBinding.getFromList(vmLast, 0) : null;
                        updateRegistration(4, vmLast0);

                        // read vm.last.get(0).get()
                        vmLast0Get = vmLast0 != null ? vmLast0.get() : null;
                }
            }
            // complete drives three outputs at once, the full field, the four-field layout and the
            // check box state.
            if ((dirtyFlags & 0x142L) != 0) {
                    // read vm.complete
                    vmComplete = vm != null ? vm.getComplete() : false;
                if((dirtyFlags & 0x142L) != 0) {
                    if(vmComplete) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.complete ? View.VISIBLE : View.GONE
                    idCardCompleteEditVisibility = ((vmComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read vm.complete ? View.GONE : View.VISIBLE
                    incompleteLayoutVisibility = ((vmComplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // idCard is reread only for 0x20, a new view model or full invalidation.
            if ((dirtyFlags & 0x122L) != 0) {

                    // read vm.idCard
                    vmIdCard = vm != null ? vm.getIdCard() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x122L) != 0) {

            // Pushes vm.idCard into the full field; a user edit there has already written the same
            // text back through the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardCompleteEdit, vmIdCard);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // Exactly one of the two layouts is visible: complete shows the full field and hides
            // mboundView2, incomplete does the reverse.
            this.idCardCompleteEdit.setVisibility(idCardCompleteEditVisibility);
            this.mboundView2.setVisibility(incompleteLayoutVisibility);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vmComplete);
        }
        // Listeners are attached only on full invalidation, so they stay bound to these callback
        // objects even when the view model is replaced.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each text watcher gets both the after-text callback for the view model and the
            // inverse listener that stores the text, so one edit triggers both.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardCompleteEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback24, idCardCompleteEditandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback29);
            // The check box both reports clicks to vm.onCheckedClick and writes its checked state
            // to vm.complete.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView7androidCheckedAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLast1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback28, vLast1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLast2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback27, vLast2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLast3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback26, vLast3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vLast4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback25, vLast4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The check box is shown only when canIncomplete is true, so the user can switch
            // layouts only then.
            this.mboundView7.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // vLast1 shows index 0; the mask pairs with slot 4 and bit 0x10.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vLast1, vmLast0Get);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            // vLast2 shows index 1, via slot 2 and bit 0x4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vLast2, vmLast1Get);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // vLast3 shows index 2, via slot 3 and bit 0x8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vLast3, vmLast2Get);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // vLast4 shows index 3, via slot 0 and bit 0x1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vLast4, vmLast3Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // vm != null
        boolean vmNotNull = false;
        // vm
        com.evlenor.view.IdCardEditText.ViewModel vm = mVm;



        // Only callback 6 is a click callback, so sourceId is not examined here; a null view model
        // makes the click do nothing.
        vmNotNull = (vm) != (null);
        if (vmNotNull) {



            vm.onCheckedClick();
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable editable) {
        // localize variables for thread safety
        // vm != null
        boolean vmNotNull = false;
        // vm
        com.evlenor.view.IdCardEditText.ViewModel vm = mVm;



        // Source 1, the full field, calls the one-argument form; the short fields pass a second
        // argument by field: vLast4 passes 1, vLast3 2, vLast2 4, vLast1 8.
        switch(sourceId) {
            case 1: {
                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    vm.afterTextChanged(editable);
                }
                break;
            }
            case 2: {
                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    vm.afterTextChanged(editable, 1);
                }
                break;
            }
            case 3: {
                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    vm.afterTextChanged(editable, 2);
                }
                break;
            }
            case 4: {
                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    vm.afterTextChanged(editable, 4);
                }
                break;
            }
            case 5: {
                vmNotNull = (vm) != (null);
                if (vmNotNull) {



                    vm.afterTextChanged(editable, 8);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
