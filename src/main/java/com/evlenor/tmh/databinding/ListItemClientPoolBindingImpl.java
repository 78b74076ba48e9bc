/*
 * Binds a ClientPoolViewModel to the eight views of a client pool list item and sends their clicks
 * through a monitoring call and a click aspect. setClient stores the model, registers it as
 * observed local field 0 and marks it dirty. Later property changes reach onFieldChange, which
 * sets one dirty bit per property. executeBindings copies and clears those bits under the lock,
 * reads only the getters whose bits are set, and then writes the values into the views. One click
 * listener is created lazily and reused across rebinds.
 */
package com.evlenor.tmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.tmh.R;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ListItemClientPoolBindingImpl extends ListItemClientPoolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * FrameLayout in binding slot 6, whose visibility follows the model's buttonVisibility.
     */
    @NonNull
    private final FrameLayout mboundView6;
    // variables
    private ListItemClientPoolBindingImpl.OnClickListenerImpl mClientClickListener;

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model whose onClick receives the click. It is replaced on each setValue, so the one
         * listener instance follows whichever client was bound last.
         */
        private ClientPoolViewModel value;
        /**
         * Returns null instead of this when value is null, so a caller that assigns the result to
         * a view clears that view's listener instead of installing one with no model.
         */
        public OnClickListenerImpl setValue(ClientPoolViewModel value){
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Reports the click, then packs this listener, the view and a new join point into a
         * closure that goes to the aspect's setClick. The model's onClick is not called directly
         * here; it runs through that closure's run, which calls onClick_aroundBody0.
         */
        @Override
        public void onClick(View arg0) {
            // report the click to the monitoring agent
            List<Object> paramValues =  new ArrayList<Object>();
            // The clicked view is the only parameter value reported; the strings name this class,
            // the method and its JVM descriptor.
            paramValues.add(arg0);
            MobileDispatcher.monitorListener(paramValues,
                    "com/evlenor/tmh/databinding/ListItemClientPoolBindingImpl$OnClickListenerImpl",
                    "onClick", "onClick(Landroid/view/View;)V");
            // the actual click is run through the click aspect
            final JoinPoint joinPoint = Factory.makeJP(clickJoinPoint$, this, this, arg0);AopClickEvent.aspectOf().setClick(new com.evlenor.tmh.databinding.ClientPoolClickClosure(new Object[]{this, arg0, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        /**
         * The real click body, reached from the closure. It reads value without a null check, and
         * executeBindings calls setValue only with a non-null client.
         */
        static final void onClick_aroundBody0(final OnClickListenerImpl listener,View arg0, JoinPoint joinPoint) {

            listener.value.onClick(arg0);
        }
        /**
         * Static description of the onClick method execution. It is built once when the class
         * loads and shared by every join point made in onClick.
         */
        private static final JoinPoint.StaticPart clickJoinPoint$;
        static {Factory factory$ = new Factory("ListItemClientPoolBindingImpl.java", OnClickListenerImpl.class);
        clickJoinPoint$ = factory$.makeSJP("method-execution", factory$.makeMethodSig("1", "onClick", "com.evlenor.tmh.databinding.ListItemClientPoolBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 380);}
    }

    /**
     * Finds the eight views by their binding tags, with no included layouts and no id lookups, and
     * passes them to the private constructor as an indexed array.
     */
    public ListItemClientPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemClientPoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed client.
        super(bindingComponent, root, 1
            , (Button) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // The tags were needed only to locate the views in mapBindings, so each one is cleared
        // once its reference is held.
        this.btnFunc.setTag(null);
        this.llBody.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvName.setTag(null);
        this.tvProject.setTag(null);
        this.tvState.setTag(null);
        this.vTel.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the invalidate-all bit. Each property mask tested in executeBindings
                // includes it, so every value is read and written on the next pass. Assigning it
                // also replaces the all-ones initial value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including invalidate-all, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id for client. Any other id is ignored and reported as not set.
        if (58 == variableId) {
            setClient((ClientPoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClient(@Nullable ClientPoolViewModel Client) {
        // Registers the new model as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Client);
        this.mClient = Client;
        synchronized(this) {
            // Bit 0x1 alone selects every property read, because each mask from 0x401 to 0x601
            // contains it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 58 changed, then schedules a rebind instead of binding
        // immediately.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the client, is observed. Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeClient((ClientPoolViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id of the model to its own dirty bit and returns true. fieldId 0 means
     * the whole object changed and sets 0x1, which refreshes everything. Example: a name change
     * (35) sets 0x2, and only the 0x403 mask contains 0x2, so only tvName is rewritten. Unknown
     * ids return false.
     */
    private boolean onChangeClient(ClientPoolViewModel Client, int fieldId) {
        if (fieldId == 0) {
            // whole client
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // isComplete
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // isTelValid
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // tel
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // project
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 32) {
            // buttonVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // buttonBg
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // buttonText
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // buttonTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while views
            // are being written set new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model even if setClient runs
        // meanwhile.
        ClientPoolViewModel Client = mClient;
        // These defaults are kept when Client is null: null text and drawable, false for the
        // booleans, and 0 for colors and visibility, where 0 equals View.VISIBLE.
        java.lang.String clientName = null;
        boolean clientIsComplete = false;
        int clientButtonVisibility = 0;
        int clientButtonTextColor = 0;
        Drawable clientButtonColor = null;
        java.lang.String clientTel = null;
        ListItemClientPoolBindingImpl.OnClickListenerImpl androidDatabindingAdaptersViewOnClickListen = null;
        java.lang.String clientState = null;
        java.lang.String clientButtonText = null;
        boolean clientIsTelValid = false;
        int clientTelTextColor = 0;
        java.lang.String clientProject = null;
        ListItemClientPoolBindingImpl.OnClickListenerImpl androidDatabindingAdaptersViewOnClickListen1 = null;
        int clientStateTextColor = 0;
        int clientStateBackgroundColor = 0;

        // 0x7ff covers the eleven bits 0x1 through 0x400, so this block is skipped when nothing
        // model-related is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // The click listener depends only on the model reference, so it is refreshed for 0x1
            // or 0x400. The same instance is reused and pointed at the new client.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (Client != null) {
                                if (mClientClickListener == null) {
                                    mClientClickListener = new ListItemClientPoolBindingImpl.OnClickListenerImpl();
                                }
                            androidDatabindingAdaptersViewOnClickListen = mClientClickListener.setValue(Client);
                    }
            }
            if ((dirtyFlags & 0x403L) != 0) {

                    if (Client != null) {
                        // read value.name
                        clientName = Client.getName();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (Client != null) {
                        // read value.isComplete
                        clientIsComplete = Client.getIsComplete();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (Client != null) {
                        // read value.buttonVisibility
                        clientButtonVisibility = Client.getButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (Client != null) {
                        // read value.buttonTextColor
                        clientButtonTextColor = Client.getButtonTextColor();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (Client != null) {
                        // read value.buttonBg
                        clientButtonColor = Client.getButtonBg();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (Client != null) {
                        // read value.tel
                        clientTel = Client.getTel();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (Client != null) {
                        // read value.isTelValid
                        clientIsTelValid = Client.getIsTelValid();
                    }
                // Derived bit 0x100000 exists only in this local copy. It marks a valid phone and
                // tells a later block to make sure a listener exists even when 0x401 was not
                // dirty.
                if((dirtyFlags & 0x409L) != 0) {
                    if(clientIsTelValid) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read isTelValid ? @color/list_item_client_pool_valid_tel : @color/gray4
                    clientTelTextColor = ((clientIsTelValid) ? getColorFromResource(vTel, R.color.list_item_client_pool_valid_tel) : getColorFromResource(vTel, R.color.gray4));
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (Client != null) {
                        // read value.project
                        clientProject = Client.getProject();
                    }
            }
            // The text, the text color and the background of the state label all follow
            // isComplete, so a 0x4 change updates all three together.
            if ((dirtyFlags & 0x405L) != 0) {

                if((dirtyFlags & 0x405L) != 0) {
                    if(clientIsComplete) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read value.isComplete ? @color/client_pool_state_complete : @color/client_pool_state_incomplete
                    clientStateTextColor = ((clientIsComplete) ? getColorFromResource(tvState, R.color.client_pool_state_complete) : getColorFromResource(tvState, R.color.client_pool_state_incomplete));
                    // read value.isComplete ? @string/client_pool_state_complete : @string/client_pool_state_incomplete
                    clientState = ((clientIsComplete) ? tvState.getResources().getString(R.string.client_pool_state_complete) : tvState.getResources().getString(R.string.client_pool_state_incomplete));
                    // read value.isComplete ? @color/client_pool_state_complete_bg : @color/client_pool_state_incomplete_bg
                    clientStateBackgroundColor = ((clientIsComplete) ? getColorFromResource(tvState, R.color.client_pool_state_complete_bg) : getColorFromResource(tvState, R.color.client_pool_state_incomplete_bg));
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (Client != null) {
                        // read value.buttonText
                        clientButtonText = Client.getButtonText();
                    }
            }
        }
        // Example: only isTelValid changes, to true, so dirtyFlags is 0x8. The 0x401 block above
        // was skipped, so this block supplies the listener that vTel receives below. If isTelValid
        // changes to false, no listener is made and vTel's listener is cleared.
        if ((dirtyFlags & 0x100000L) != 0) {

                    if (Client != null) {
                                if (mClientClickListener == null) {
                                    mClientClickListener = new ListItemClientPoolBindingImpl.OnClickListenerImpl();
                                }
                            androidDatabindingAdaptersViewOnClickListen = mClientClickListener.setValue(Client);
                    }
        }
        // clientIsTelValid stays false when Client is null, so the null branch is taken then too.
        if ((dirtyFlags & 0x409L) != 0) {

                    // the phone number is only clickable when it is valid
                    androidDatabindingAdaptersViewOnClickListen1 = ((clientIsTelValid) ? androidDatabindingAdaptersViewOnClickListen : null);
        }
        // Each view write is guarded by the same mask as its read above, so views whose inputs are
        // clean keep their current values.
        if ((dirtyFlags & 0x481L) != 0) {

            ViewBindingAdapter.setBackground(this.btnFunc, clientButtonColor);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.btnFunc, clientButtonText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.btnFunc.setTextColor(clientButtonTextColor);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // The button and the body row share one listener, so both clicks reach the same
            // model's onClick through the aspect.
            this.btnFunc.setOnClickListener(androidDatabindingAdaptersViewOnClickListen);
            this.llBody.setOnClickListener(androidDatabindingAdaptersViewOnClickListen);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // buttonVisibility is passed through unchanged as a View visibility constant.
            this.mboundView6.setVisibility(clientButtonVisibility);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, clientName);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.tvProject, clientProject);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The background color integer is wrapped in a drawable before it is set.
            ViewBindingAdapter.setBackground(this.tvState, Converters.convertColorToDrawable(clientStateBackgroundColor));
            TextViewBindingAdapter.setText(this.tvState, clientState);
            this.tvState.setTextColor(clientStateTextColor);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.vTel.setOnClickListener(androidDatabindingAdaptersViewOnClickListen1);
            this.vTel.setTextColor(clientTelTextColor);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // A null tel, which is the case when Client is null, is passed to setText as is.
            TextViewBindingAdapter.setText(this.vTel, clientTel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
