/*
 * Binds the client pool screen's views to a ClientPromote, a ClientPoolViewModel and a
 * PromoteClientActivity.Click handler. Setters and observed property changes OR bits into
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits in one step, and it refreshes only the views whose mask overlaps them. Eleven fixed
 * click callbacks are built with this binding and a source id from 1 to 11, and
 * _internalCallbackOnClick maps each id to one Click method. The post row instead gets an
 * OnClickListenerImpl, which passes each click through MobileDispatcher and AopClickEvent before
 * the view model's onClick can run.
 */
package com.evlenor.tmh.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.tmh.PromoteClientActivity;
import com.evlenor.tmh.R;
import com.evlenor.tmh.generated.callback.OnClickListener;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements OnClickListener.Listener so the per-view callbacks built in the constructor can hand
 * clicks back to this binding with their numeric source id.
 */
public class ActivityClientPoolBindingImpl extends ActivityClientPoolBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry no binding expression to slots 18 to 53 of the bindings
     * array. Slots 0 to 17 hold the eighteen views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending updates. 0x1 to 0x8 mark the post, promote, client and project objects,
     * and 0x10 marks the click handler. 0x20 to 0x400 mark single promote properties and 0x800 to
     * 0x2000 single client properties, while 0x4000 requests a full rebind. It starts at -1, so
     * every bit reads as pending until invalidateAll replaces it with 0x4000.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Kept across rebinds so the post row reuses one listener object; executeBindings only points
     * it at the current client.
     */
    private OnClickListenerImpl mClientOnClickAndroidViewViewOnClickListener;
    /**
     * Each mCallback field wraps this binding with a fixed source id, from mCallback41 with id 1
     * up to mCallback51 with id 11. Each is attached once, when bit 0x4000 is rebound.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 18);
        sViewsWithIds.put(R.id.v_title, 19);
        sViewsWithIds.put(R.id.line1, 20);
        sViewsWithIds.put(R.id.intention_building, 21);
        sViewsWithIds.put(R.id.choose_building_iv, 22);
        sViewsWithIds.put(R.id.client_name, 23);
        sViewsWithIds.put(R.id.line7, 24);
        sViewsWithIds.put(R.id.line2, 25);
        sViewsWithIds.put(R.id.phone_number, 26);
        sViewsWithIds.put(R.id.hiden_cl, 27);
        sViewsWithIds.put(R.id.tel_begin_3_bits, 28);
        sViewsWithIds.put(R.id.star, 29);
        sViewsWithIds.put(R.id.tel_end_4_bits, 30);
        sViewsWithIds.put(R.id.line8, 31);
        sViewsWithIds.put(R.id.collect_info, 32);
        sViewsWithIds.put(R.id.line3, 33);
        sViewsWithIds.put(R.id.client_photo_cl, 34);
        sViewsWithIds.put(R.id.client_photo, 35);
        sViewsWithIds.put(R.id.fl, 36);
        sViewsWithIds.put(R.id.progressBar, 37);
        sViewsWithIds.put(R.id.v_back, 38);
        sViewsWithIds.put(R.id.id_card, 39);
        sViewsWithIds.put(R.id.id_card_fl, 40);
        sViewsWithIds.put(R.id.id_card_4_bit_ll, 41);
        sViewsWithIds.put(R.id.v_star, 42);
        sViewsWithIds.put(R.id.v_last4, 43);
        sViewsWithIds.put(R.id.v_last3, 44);
        sViewsWithIds.put(R.id.v_last2, 45);
        sViewsWithIds.put(R.id.v_last1, 46);
        sViewsWithIds.put(R.id.line9, 47);
        sViewsWithIds.put(R.id.post, 48);
        sViewsWithIds.put(R.id.post_iv, 49);
        sViewsWithIds.put(R.id.other_instrument, 50);
        sViewsWithIds.put(R.id.line10, 51);
        sViewsWithIds.put(R.id.full_tel_tips, 52);
        sViewsWithIds.put(R.id.line11, 53);
    }

    public ActivityClientPoolBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and 53 is the highest slot in sViewsWithIds, so 54 slots cover every
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private ActivityClientPoolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields and matches local field ids 0 to 3 in
        // onFieldChange. Each cast must match the view type in its slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[35]
                , (android.support.constraint.ConstraintLayout) bindings[34]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[9]
                , (com.android.view.HEditText) bindings[4]
                , (com.android.view.HEditText) bindings[16]
                , (com.android.view.HEditText) bindings[8]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.TextView) bindings[52]
                , (android.widget.RadioButton) bindings[7]
                , (android.support.constraint.ConstraintLayout) bindings[27]
                , (android.widget.TextView) bindings[39]
                , (android.widget.LinearLayout) bindings[41]
                , (com.android.view.HEditText) bindings[12]
                , (android.widget.FrameLayout) bindings[40]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[51]
                , (android.view.View) bindings[53]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[33]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[47]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[26]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[48]
                , (android.support.constraint.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ProgressBar) bindings[37]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[29]
                , (com.android.view.HEditText) bindings[28]
                , (com.android.view.HEditText) bindings[30]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[46]
                , (android.widget.EditText) bindings[45]
                , (android.widget.EditText) bindings[44]
                , (android.widget.EditText) bindings[43]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[19]
        );
        this.cardIdRg.setTag("0");
        // These views sit in slots 0 to 17, and their tags are reset now that mapBindings has
        // located them.
        this.chooseBuilding.setTag(null);
        this.choosePost.setTag(null);
        this.collectInfoTips.setTag(null);
        this.fillInClientName.setTag(null);
        this.fillInIfHas.setTag(null);
        this.fillInPhoneNumber.setTag(null);
        this.fullTelRb.setTag(null);
        this.hiddenTelRb.setTag(null);
        this.idCardEt.setTag(null);
        this.loadClient.setTag(null);
        // Slot 0 is the root ConstraintLayout, held in this class rather than in the parent
        // binding.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoFl.setTag(null);
        this.postCl.setTag(null);
        this.save.setTag(null);
        this.vBack.setTag(null);
        this.vClose.setTag(null);
        this.vPhotoRemove.setTag(null);
        // Tags the root view so the binding can be found again from it.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 7);
        mCallback43 = new OnClickListener(this, 3);
        mCallback42 = new OnClickListener(this, 2);
        mCallback50 = new OnClickListener(this, 10);
        mCallback48 = new OnClickListener(this, 8);
        mCallback44 = new OnClickListener(this, 4);
        mCallback51 = new OnClickListener(this, 11);
        mCallback49 = new OnClickListener(this, 9);
        mCallback45 = new OnClickListener(this, 5);
        mCallback46 = new OnClickListener(this, 6);
        mCallback41 = new OnClickListener(this, 1);
        // Must come after every callback exists, because the first executeBindings attaches them
        // under bit 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, because 0x4000 alone is part of every mask in
                // executeBindings, so one pass refreshes every view and listener.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, even a lone bit such as 0x10 from setClick that no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 12 selects post, 54 promote, 58 client, 30 click and 6 project. Any other id returns
        // false, so the caller can tell the variable is not part of this layout.
        boolean variableSet = true;
        if (12 == variableId) {
            setPost((com.evlenor.model.PostViewModel) variable);
        }
        else if (54 == variableId) {
            setPromote((com.evlenor.model.ClientPromote) variable);
        }
        else if (58 == variableId) {
            setClient((com.evlenor.model.ClientPoolViewModel) variable);
        }
        else if (30 == variableId) {
            setClick((com.evlenor.tmh.PromoteClientActivity.Click) variable);
        }
        else if (6 == variableId) {
            setProject((com.evlenor.model.ProjectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.evlenor.model.PostViewModel Post) {
        // Stores the reference only; executeBindings reads no post value, so no dirty bit or
        // rebind follows.
        this.mPost = Post;
    }

    @Override
    public void setPromote(@Nullable com.evlenor.model.ClientPromote Promote) {
        // Registers Promote as observable local field 1, replacing any earlier registration, so
        // its later property changes reach onChangePromote.
        updateRegistration(1, Promote);
        this.mPromote = Promote;
        synchronized(this) {
            // Bit 0x2 is in all six promote text masks, so a new Promote object refreshes every
            // promote text.
            mDirtyFlags |= 0x2L;
        }
        // Id 54 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setClient(@Nullable com.evlenor.model.ClientPoolViewModel Client) {
        // Registers Client as local field 2, so its property changes are routed to onChangeClient.
        updateRegistration(2, Client);
        this.mClient = Client;
        synchronized(this) {
            // Bit 0x4 is in every client mask, so a new client refreshes the postCl visibility and
            // listener, the collectInfoTips visibility and the phone radio styling.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.evlenor.tmh.PromoteClientActivity.Click Click) {
        // Bit 0x10 is in no executeBindings mask, because clicks read mClick when they happen and
        // not at bind time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setProject(@Nullable com.evlenor.model.ProjectViewModel Project) {
        // Stores the reference only; executeBindings reads no project value.
        this.mProject = Project;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any slot outside 0 to 3 reports
        // that nothing changed.
        switch (localFieldId) {
            case 0 :
                return onChangePost((com.evlenor.model.PostViewModel) object, fieldId);
            case 1 :
                return onChangePromote((com.evlenor.model.ClientPromote) object, fieldId);
            case 2 :
                return onChangeClient((com.evlenor.model.ClientPoolViewModel) object, fieldId);
            case 3 :
                return onChangeProject((com.evlenor.model.ProjectViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePost(com.evlenor.model.PostViewModel Post, int fieldId) {
        // Only field id 0, the whole-object change, is recognized, and it sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromote(com.evlenor.model.ClientPromote Promote, int fieldId) {
        // Each recognized id sets its own bit so only one text is refreshed. For example, id 7
        // sets 0x80, which meets only the 0x47e2 and 0x4082 masks, so only cstTel is re-read and
        // set on fillInPhoneNumber. Unlisted ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClient(com.evlenor.model.ClientPoolViewModel Client, int fieldId) {
        // Ids 74, 29 and 76 drive the phone radio styling, the collectInfoTips visibility and the
        // postCl visibility. The post row listener has no bit of its own, so it changes only when
        // the whole client changes.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProject(com.evlenor.model.ProjectViewModel Project, int fieldId) {
        // Bit 0x8 is in no executeBindings mask, so project changes are recorded but update no
        // view.
        if (fieldId == 0) {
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
        // Takes and clears the flags in one locked step. A change made during this pass then sets
        // fresh bits and a new rebind request instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String PromoteCstTel = null;
        java.lang.String PromoteTjMemo = null;
        java.lang.String PromoteAreaName = null;
        // Each variable is read once into a local, so the whole pass works with one consistent set
        // of references.
        com.evlenor.model.ClientPromote Promote = mPromote;
        java.lang.String PromoteBaoTuanAreaName = null;
        java.lang.String PromoteCstName = null;
        java.lang.String PromoteCstCardId = null;
        com.evlenor.model.ClientPoolViewModel Client = mClient;
        com.evlenor.tmh.PromoteClientActivity.Click Click = mClick;
        boolean ClientShowPost = false;
        int ClientShowPostVisibility = 0;
        boolean ClientHiddenTel = false;
        int ClientCollectInfoTipsVisibility = 0;
        // The defaults above are what the views receive when Client is null.
        OnClickListenerImpl ClientOnClickListener = null;

        // 0x47e2 is the union of the promote bits and 0x4000. When it misses, the strings stay
        // null, but they are also not applied, because each setText below has a narrower mask
        // inside this one.
        if ((dirtyFlags & 0x47e2L) != 0) {


                // With a null Promote the string stays null, and the matching setText below still
                // applies that null to its view.
                if ((dirtyFlags & 0x4082L) != 0 && Promote != null) {
                    // read Promote.cstTel
                    PromoteCstTel = Promote.getCstTel();
                }


                if ((dirtyFlags & 0x4402L) != 0 && Promote != null) {
                    // read Promote.tjMemo
                    PromoteTjMemo = Promote.getTjMemo();
                }


                if ((dirtyFlags & 0x4022L) != 0 && Promote != null) {
                    // read Promote.areaName
                    PromoteAreaName = Promote.getAreaName();
                }


                if ((dirtyFlags & 0x4202L) != 0 && Promote != null) {
                    // read Promote.baoTuanAreaName
                    PromoteBaoTuanAreaName = Promote.getBaoTuanAreaName();
                }


                if ((dirtyFlags & 0x4042L) != 0 && Promote != null) {
                    // read Promote.cstName
                    PromoteCstName = Promote.getCstName();
                }


                if ((dirtyFlags & 0x4102L) != 0 && Promote != null) {
                    // read Promote.cstCardId
                    PromoteCstCardId = Promote.getCstCardId();
                }
        }
        // 0x7804 is the union of the client bits 0x4, 0x800, 0x1000 and 0x2000 with 0x4000.
        if ((dirtyFlags & 0x7804L) != 0) {



            // A null Client leaves showPost false, so the post row becomes GONE.
            if ((dirtyFlags & 0x6004L) != 0) {
                if (Client != null) {
                    // read Client.showPost
                    ClientShowPost = Client.getShowPost();
                }
                if(ClientShowPost) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read Client.showPost ? View.VISIBLE : View.GONE
                ClientShowPostVisibility = ((ClientShowPost) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x5004L) != 0) {


                    // With no client the value stays 0, which equals View.VISIBLE.
                    if (Client != null) {
                        // read Client.collectInfoTipsVisibility
                        ClientCollectInfoTipsVisibility = Client.getCollectInfoTipsVisibility();
                    }
            }
            if ((dirtyFlags & 0x4004L) != 0) {

                    // With no client, ClientOnClickListener stays null and postCl loses its
                    // listener below.
                    if (Client != null) {
                        // read Client::onClick
                        if ((dirtyFlags & 0x4004L) != 0) {
                            // Created lazily on the first bind that has a client, then reused by
                            // every later bind.
                            if (mClientOnClickAndroidViewViewOnClickListener == null) {
                                mClientOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            }
                            ClientOnClickListener = mClientOnClickAndroidViewViewOnClickListener.setValue(Client);
                        }}
            }
            if ((dirtyFlags & 0x4804L) != 0) {



                    // hiddenTel stays false when there is no client.
                    if (Client != null) {
                        // read Client.hiddenTel
                        ClientHiddenTel = Client.getHiddenTel();
                    }
                if ((dirtyFlags & 0x4804L) != 0) {
                    if(ClientHiddenTel) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4804L) != 0) {
                    if(!ClientHiddenTel) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }

        // The fixed listeners are attached only on a full rebind; their targets never need
        // updating because each one reads mClick when clicked.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.cardIdRg.setOnClickListener(mCallback49);
            this.chooseBuilding.setOnClickListener(mCallback43);
            this.choosePost.setOnClickListener(mCallback50);
            this.fullTelRb.setOnClickListener(mCallback45);
            this.hiddenTelRb.setOnClickListener(mCallback46);
            this.loadClient.setOnClickListener(mCallback44);
            this.photoFl.setOnClickListener(mCallback47);
            this.save.setOnClickListener(mCallback51);
            this.vBack.setOnClickListener(mCallback41);
            this.vClose.setOnClickListener(mCallback42);
            this.vPhotoRemove.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x4022L) != 0) {

            TextViewBindingAdapter.setText(this.chooseBuilding, PromoteAreaName);
        }
        if ((dirtyFlags & 0x4202L) != 0) {

            TextViewBindingAdapter.setText(this.choosePost, PromoteBaoTuanAreaName);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            this.collectInfoTips.setVisibility(ClientCollectInfoTipsVisibility);
        }
        if ((dirtyFlags & 0x4042L) != 0) {

            TextViewBindingAdapter.setText(this.fillInClientName, PromoteCstName);
        }
        if ((dirtyFlags & 0x4402L) != 0) {

            TextViewBindingAdapter.setText(this.fillInIfHas, PromoteTjMemo);
        }
        if ((dirtyFlags & 0x4082L) != 0) {

            TextViewBindingAdapter.setText(this.fillInPhoneNumber, PromoteCstTel);
        }
        if ((dirtyFlags & 0x4804L) != 0) {

            // If hiddenTel is true, fullTelRb gets gray2 in the normal face and hiddenTelRb gets
            // gray4 in bold. If it is false, both swap, so exactly one of the two radios is bold
            // at a time.
            this.fullTelRb.setTextColor(((ClientHiddenTel) ? (getColorFromResource(fullTelRb, R.color.gray2)) : (getColorFromResource(fullTelRb, R.color.gray4))));
            this.fullTelRb.setTypeface(((ClientHiddenTel) ? (android.graphics.Typeface.DEFAULT) : (android.graphics.Typeface.DEFAULT_BOLD)));
            this.hiddenTelRb.setTextColor(((ClientHiddenTel) ? (getColorFromResource(hiddenTelRb, R.color.gray4)) : (getColorFromResource(hiddenTelRb, R.color.gray2))));
            this.hiddenTelRb.setTypeface(((ClientHiddenTel) ? (android.graphics.Typeface.DEFAULT_BOLD) : (android.graphics.Typeface.DEFAULT)));
        }
        if ((dirtyFlags & 0x4102L) != 0) {

            TextViewBindingAdapter.setText(this.idCardEt, PromoteCstCardId);
        }
        if ((dirtyFlags & 0x4004L) != 0) {

            // A null value here removes any listener from postCl.
            this.postCl.setOnClickListener(ClientOnClickListener);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // Both this block and the computation above use mask 0x6004, so the visibility applied
            // here is always freshly computed and never the default.
            this.postCl.setVisibility(ClientShowPostVisibility);
        }
    }

    /**
     * Source ids 1 to 11 come from the mCallback fields. For example, id 1 from vBack calls back
     * and id 11 from save calls promote. With no handler set, or an id outside 1 to 11, the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Click != null
        boolean CallbackBool0 = false;
        // Click
        PromoteClientActivity.Click Click = mClick;
        // Click.back(callbackArg_0)
        CallbackBool0 = Click != null;
        // Click != null
        boolean CallbackBool1 = false;
        // Click
        PromoteClientActivity.Click Click1 = mClick;
        // Click.close(callbackArg_0)
        CallbackBool1 = Click1 != null;
        // Click != null
        boolean CallbackBool2 = false;
        // Click
        PromoteClientActivity.Click Click2 = mClick;
        // Click.chooseArea(callbackArg_0)
        CallbackBool2 = Click2 != null;
        // Click != null
        boolean CallbackBool3 = false;
        // Click
        PromoteClientActivity.Click Click3 = mClick;
        // Click.add(callbackArg_0)
        CallbackBool3 = Click3 != null;
        // Click != null
        boolean CallbackBool4 = false;
        // Click
        PromoteClientActivity.Click Click4 = mClick;
        // Click.fullTelClick(callbackArg_0)
        CallbackBool4 = Click4 != null;
        // Click != null
        boolean CallbackBool5 = false;
        // Click
        PromoteClientActivity.Click Click5 = mClick;
        // Click.hidenTelClick(callbackArg_0)
        CallbackBool5 = Click5 != null;
        // Click != null
        boolean CallbackBool6 = false;
        // Click
        PromoteClientActivity.Click Click6 = mClick;
        // Click.photo(callbackArg_0)
        CallbackBool6 = Click6 != null;
        // Click != null
        boolean CallbackBool7 = false;
        // Click
        PromoteClientActivity.Click Click7 = mClick;
        // Click.deletePhoto(callbackArg_0)
        CallbackBool7 = Click7 != null;
        // Click != null
        boolean CallbackBool8 = false;
        // Click
        PromoteClientActivity.Click Click8 = mClick;
        // Click.ifCardIdFull(callbackArg_0)
        CallbackBool8 = Click8 != null;
        // Click != null
        boolean CallbackBool9 = false;
        // Click
        PromoteClientActivity.Click Click9 = mClick;
        // Click.choosePost(callbackArg_0)
        CallbackBool9 = Click9 != null;
        // Click != null
        boolean CallbackBool10 = false;
        // Click
        PromoteClientActivity.Click Click10 = mClick;
        // Click.promote(callbackArg_0)
        CallbackBool10 = Click10 != null;


        // By view: 2 vClose calls close, 3 chooseBuilding chooseArea, 4 loadClient add, 5
        // fullTelRb fullTelClick, 6 hiddenTelRb hidenTelClick, 7 photoFl photo, 8 vPhotoRemove
        // deletePhoto, 9 cardIdRg ifCardIdFull and 10 choosePost choosePost. Each case calls
        // through the same local it null-checked.
        switch(sourceId) {
            case 1: {
                if (CallbackBool0) {

                    Click.back(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (CallbackBool1) {

                    Click1.close(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (CallbackBool2) {

                    Click2.chooseArea(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (CallbackBool3) {

                    Click3.add(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (CallbackBool4) {

                    Click4.fullTelClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (CallbackBool5) {

                    Click5.hidenTelClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (CallbackBool6) {

                    Click6.photo(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (CallbackBool7) {

                    Click7.deletePhoto(callbackArg_0);
                }
                break;
            }
            case 9: {
                if (CallbackBool8) {

                    Click8.ifCardIdFull(callbackArg_0);
                }
                break;
            }
            case 10: {
                if (CallbackBool9) {

                    Click9.choosePost(callbackArg_0);
                }
                break;
            }
            case 11: {
                if (CallbackBool10) {

                    Click10.promote(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Adapts a ClientPoolViewModel's onClick into a View.OnClickListener for the post row. One
     * instance is re-pointed at each new client through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evlenor.model.ClientPoolViewModel value;
        public OnClickListenerImpl setValue(com.evlenor.model.ClientPoolViewModel value) {
            this.value = value;
            // Returning null for a null client lets the caller clear the view's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }

        /**
         * Describes the onClick method execution. It is built once in the static initializer and
         * shared by every click on every instance.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ActivityClientPoolBindingImpl.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.databinding.ActivityClientPoolBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 589);
        }

        // original click body, run by the click aspect through the closure
        static final void onClick_aroundBody0(OnClickListenerImpl onClickListenerImpl, View view, JoinPoint joinPoint) {
            // value is the client set at bind time, and setValue hands this listener out only when
            // that client is non-null.
            onClickListenerImpl.value.onClick(view);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // monitorListener receives the clicked view in a list, together with this class, the
            // method name and its JVM signature descriptor.
            List<Object> list = new ArrayList<>();
            list.add(view);
            MobileDispatcher.monitorListener(list, "com/evlenor/tmh/databinding/ActivityClientPoolBindingImpl$OnClickListenerImpl", "onClick", "onClick(Landroid/view/View;)V");
            // Builds the runtime join point, which links this listener as both this and target,
            // plus the clicked view, to the shared static part.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AopClickEvent clickEvent = AopClickEvent.aspectOf();
            // The view model's onClick is reached only through this closure, whose state order of
            // listener, view and join point must match the casts in its run method. Whether and
            // when it runs is left to AopClickEvent.setClick.
            clickEvent.setClick(new ActivityClientPoolBindingImpl$OnClickListenerImpl$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
    }
}
