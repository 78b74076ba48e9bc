/*
 * Binds one list row to a ChooseListViewModel item. It fills areaName, title, cityText and yjdText
 * from the item, shows line only when the item is last, and sends clicks on vBody back to the
 * item. setItem and observed property changes set bits in mDirtyFlags; executeBindings later takes
 * and clears those bits and rewrites only the views whose masks match. The visibility of yjdText
 * and yong comes from the current User and is recomputed only on a full refresh.
 */
package com.evlenor.tmh.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.model.User;

public class ListItemChooseListBindingImpl extends ListItemChooseListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both are null, so mapBindings finds all seven views through their binding tags rather
        // than through an id table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.TextView cityText;
    @NonNull
    private final android.widget.TextView yjdText;
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    /**
     * Pending work as bits: 0x1 means the item was replaced; 0x2, 0x4 and 0x8 mean the name, city
     * or yjd changed; 0x10 means a full refresh. It starts at -1 until the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemChooseListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 holds the root ConstraintLayout and the other six hold the tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemChooseListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observer slot 0 watches the item given to setItem.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
        );
        // Clearing the tags once each view has been captured leaves no binding markers on the
        // views.
        this.areaName.setTag(null);
        this.line.setTag(null);
        this.cityText = (android.widget.TextView) bindings[3];
        this.cityText.setTag(null);
        this.yjdText = (android.widget.TextView) bindings[5];
        this.yjdText.setTag(null);
        this.title.setTag(null);
        this.vBody.setTag(null);
        this.yong.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view is written even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x10. That bit is part of every mask in executeBindings,
            // so this single bit refreshes all views, including the ones that depend on User.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it came from invalidateAll, setItem or a
            // field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the id that setItem notifies with, so it is the only id accepted; any other id
        // returns false and changes nothing.
        if (22 == variableId) {
            setItem((com.evlenor.model.ChooseListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evlenor.model.ChooseListViewModel Item) {
        // Registers the item in observer slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.evlenor.model.ChooseListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(com.evlenor.model.ChooseListViewModel Item, int fieldId) {
        // Field id 0 means the whole item changed and sets the same bit as setItem. Ids 35, 47 and
        // 77 set only the name, city or yjd bit, which matches how those bits are masked in
        // executeBindings. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String yjdItemYjd = null;
        int itemIsLastViewVisibleViewGone = 0;
        java.lang.String itemTitle = null;
        com.evlenor.model.ChooseListViewModel Item = mItem;
        int itemTitleIsEmptyViewGoneViewVisible = 0;
        java.lang.String areaItemCity = null;
        java.lang.String nameItemName = null;
        OnClickListenerImpl itemOnClickListener = null;
        User userGetUser = null;
        boolean userGetUserNotNull = false;
        int userIsFXViewGoneViewVisible = 0;
        int yongVisibility = 0;

        // Each inner mask joins 0x1 and 0x10 with at most one property bit: 0x13 for name, 0x15
        // for city, 0x19 for yjd, and 0x11 for values read only on a whole-item change. For
        // example, a name change alone gives 0x2, which matches 0x13 but not 0x11, so only
        // areaName is rewritten.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (((dirtyFlags & 0x19L) != 0)) {
                if (Item != null) {
                    // read Item.yjd
                    yjdItemYjd = Item.getYjd();
                }
            }
            if (((dirtyFlags & 0x11L) != 0)) {
                boolean itemIsLast = false;
                boolean itemTitleIsEmpty = false;

                // With a null item the defaults hold: isLast is false, so line is GONE; the title
                // is null, and the click listener is null.
                if (Item != null) {
                    // read Item.isLast
                    itemIsLast = Item.isLast();
                    // read Item.title
                    itemTitle = Item.getTitle();
                    // read Item::onClick
                    OnClickListenerImpl listener = mItemOnClickAndroidViewViewOnClickListener;
                    // One listener object is reused across rebinds, and setValue only swaps the
                    // item it forwards to.
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        mItemOnClickAndroidViewViewOnClickListener = listener;
                    }
                    // This is null when the item is null, so vBody then gets no click listener.
                    itemOnClickListener = listener.setValue(Item);
                }
                if (itemIsLast) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                // read Item.isLast ? View.VISIBLE : View.GONE
                itemIsLastViewVisibleViewGone = ((itemIsLast) ? (View.VISIBLE) : (View.GONE));

                // read Item.title.isEmpty()
                if (itemTitle != null) {
                    // A null title is not treated as empty, so the title view stays VISIBLE with
                    // no text.
                    itemTitleIsEmpty = itemTitle.isEmpty();
                }
                if (itemTitleIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // read Item.title.isEmpty() ? View.GONE : View.VISIBLE
                itemTitleIsEmptyViewGoneViewVisible = ((itemTitleIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                if (Item != null) {
                    // read Item.city
                    areaItemCity = Item.getCity();
                }
            }
            if (((dirtyFlags & 0x13L) != 0)) {

                if (Item != null) {
                    // read Item.name
                    nameItemName = Item.getName();
                }
            }
        }
        // User.getUser() is read only when bit 0x10 is set, so the User is not observed; a later
        // change shows only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // read User.getUser()
            userGetUser = User.getUser();
            userGetUserNotNull = userGetUser != null;
            if (userGetUserNotNull) {
                // Bit 0x40 is set only when a user exists, and it gates the isFX read below.
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            boolean userIsFX = false;
            if (userGetUser != null) {
                // read User.getUser().isFX
                userIsFX = userGetUser.isFX;
            }
            if (userIsFX) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // read User.getUser().isFX ? View.GONE : View.VISIBLE
            userIsFXViewGoneViewVisible = ((userIsFX) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read User.getUser() != null ? (User.getUser().isFX ? View.GONE : View.VISIBLE) : View.VISIBLE
            yongVisibility = ((userGetUserNotNull) ? (userIsFXViewGoneViewVisible) : (View.VISIBLE));
        }

        // Each view is written only when its mask matched, using the values computed above; a null
        // item writes null text.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.areaName, nameItemName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.line.setVisibility(itemIsLastViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.title, itemTitle);
            this.title.setVisibility(itemTitleIsEmptyViewGoneViewVisible);
            this.vBody.setOnClickListener(itemOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, areaItemCity);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.yjdText, yjdItemYjd);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // yjdText and yong share one visibility, so they hide together.
            this.yjdText.setVisibility(yongVisibility);
            this.yong.setVisibility(yongVisibility);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The item that clicks are forwarded to. It is replaced on each rebind through setValue.
         */
        private com.evlenor.model.ChooseListViewModel value;
        private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;

        static {

            // Builds the onClick join-point description once, when the class loads, so each click
            // reuses it.
            initStaticParts();
        }

        public OnClickListenerImpl setValue(com.evlenor.model.ChooseListViewModel value) {
            this.value = value;
            // Returning null for a null item lets the binding clear the click listener instead of
            // forwarding to nothing.
            return value == null ? null : this;
        }

        private static void initStaticParts() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ListItemChooseListBindingImpl.java", OnClickListenerImpl.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.databinding.ListItemChooseListBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 301);
        }

        static final void onClickBody(OnClickListenerImpl listener, android.view.View view, org.aspectj.lang.JoinPoint joinPoint) {
            // This body runs only when the click aspect proceeds through OnClickClosure, and it
            // calls the item's onClick.
            listener.value.onClick(view);
        }

        @Override
        public void onClick(android.view.View view) {
            // First reports the click and its view to the monitoring dispatcher. Then it hands a
            // closure to AopClickEvent.setClick, so the item sees the click only if that aspect
            // runs the closure.
            java.util.List<Object> params = new java.util.ArrayList<>();
            params.add(view);
            com.cloudwise.agent.app.mobile.events.MobileDispatcher.monitorListener(params, "com/evlenor/tmh/databinding/ListItemChooseListBindingImpl$OnClickListenerImpl", "onClick", "onClick(Landroid/view/View;)V");
            org.aspectj.lang.JoinPoint makeJP = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            com.evlenor.aop.AopClickEvent aspectOf = com.evlenor.aop.AopClickEvent.aspectOf();
            // The order listener, view, join point must match the indexes that OnClickClosure.run
            // reads.
            Object[] objArr = {this, view, makeJP};
            aspectOf.setClick(new OnClickClosure(objArr).linkClosureAndJoinPoint(69648));
        }
    }

    // Runs the original click body when the click aspect proceeds
    private static class OnClickClosure extends org.aspectj.runtime.internal.AroundClosure {
        public OnClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // Uses the state captured in the constructor, not the args passed to run.
            Object[] state = this.state;
            ListItemChooseListBindingImpl.OnClickListenerImpl.onClickBody((ListItemChooseListBindingImpl.OnClickListenerImpl) state[0], (android.view.View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
            return null;
        }
    }
}
