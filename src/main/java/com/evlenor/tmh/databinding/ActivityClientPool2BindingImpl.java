/*
 * Keeps the client-pool form's views in step with three observable models, and writes user edits
 * back into the client model. Setters and model change callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads only the model values whose bits are set, and updates only the views tied to them. Inverse
 * listeners copy text and checked state from the views into the client. The two listener classes
 * forward clicks and checked changes to the client, and clicks pass through the AopClickEvent
 * aspect first.
 */
package com.evlenor.tmh.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evlenor.aop.AopClickEvent;
import com.evlenor.model.ClientPoolViewModel;
import com.evlenor.model.PostViewModel;
import com.evlenor.model.ProjectViewModel;
import com.evlenor.tmh.R;
import com.evlenor.view.IdCardEditText;
import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActivityClientPool2BindingImpl extends ActivityClientPool2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id. The tips view lands in
        // slot 22 of the 23-slot array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final com.android.view.HEditText mboundView20;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    private com.evlenor.tmh.databinding.ActivityClientPool2BindingImpl.OnClickListenerImpl mClientOnClickAndroidViewViewOnClickListener;
    private com.evlenor.tmh.databinding.ActivityClientPool2BindingImpl.OnCheckedChangeListenerImpl mClientOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView20androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the remark text and stores it in the client. A value typed while mClient is
            // null is dropped, not kept for later.
            String text = TextViewBindingAdapter.getTextString(mboundView20);
            ClientPoolViewModel client = mClient;
            if (client != null) {
                client.setRemark(text);
            }
        }
    };
    /**
     * qhRadio and vHiddenTel both write the same hiddenTel field, in opposite sense, so checking
     * either one decides whether the number is hidden. executeBindings sets both checked states
     * from that one field in the same paired way.
     */
    private InverseBindingListener qhRadioandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = qhRadio.isChecked();
            ClientPoolViewModel client = mClient;
            if (client != null) {
                // this radio button shows the full number, so it is the opposite of hiddenTel
                client.setHiddenTel(!checked);
            }
        }
    };
    /**
     * Copies the name field into the client each time the text watcher reports a change.
     */
    private InverseBindingListener vClientNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(vClientName);
            ClientPoolViewModel client = mClient;
            if (client != null) {
                client.setName(text);
            }
        }
    };
    /**
     * Checked here means the number is hidden, the reverse of qhRadio.
     */
    private InverseBindingListener vHiddenTelandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = vHiddenTel.isChecked();
            ClientPoolViewModel client = mClient;
            if (client != null) {
                client.setHiddenTel(checked);
            }
        }
    };
    private InverseBindingListener vIdCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The id card value is read through IdCardEditText's own getter, not the plain text
            // adapter, so setIdCard gets whatever that view reports as its text.
            String text = IdCardEditText.getText(vIdCard);
            ClientPoolViewModel client = mClient;
            if (client != null) {
                client.setIdCard(text);
            }
        }
    };
    /**
     * Full phone number text goes back to the client. Like the others, it does nothing while no
     * client is set.
     */
    private InverseBindingListener vTelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(vTel);
            ClientPoolViewModel client = mClient;
            if (client != null) {
                client.setTel(text);
            }
        }
    };
    /**
     * Writes the footer part of the number back to the client.
     */
    private InverseBindingListener vTelFooterandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(vTelFooter);
            ClientPoolViewModel client = mClient;
            if (client != null) {
                client.setTelFooter(text);
            }
        }
    };
    /**
     * Writes the header part of the number back to the client.
     */
    private InverseBindingListener vTelHeaderandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(vTelHeader);
            ClientPoolViewModel client = mClient;
            if (client != null) {
                client.setTelHeader(text);
            }
        }
    };

    public ActivityClientPool2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 23-element array, indexed 0 to 22, with the
        // views found by binding tag or through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityClientPool2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed model slots. It matches the local field ids 0, 1 and 2
        // that updateRegistration uses for post, client and project. Each array index cast here
        // must match the view's position in the layout.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (com.evlenor.view.AppBar) bindings[1]
            , (com.android.view.HEditText) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (com.evlenor.view.IdCardEditText) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[21]
            , (com.android.view.HEditText) bindings[11]
            , (com.android.view.HEditText) bindings[10]
            , (com.android.view.HEditText) bindings[9]
            );
        // The tags used to find views during mapping are cleared once each view is held in a
        // field.
        this.dfbq.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (com.android.view.HEditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.qhRadio.setTag(null);
        this.vAppBar.setTag(null);
        this.vClientName.setTag(null);
        this.vHiddenTel.setTag(null);
        this.vIdCard.setTag(null);
        this.vPhoto.setTag(null);
        this.vPhotoRemove.setTag(null);
        this.vPost.setTag(null);
        this.vProject.setTag(null);
        this.vQuote.setTag(null);
        this.vSave.setTag(null);
        this.vTel.setTag(null);
        this.vTelFooter.setTag(null);
        this.vTelHeader.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and installs the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the full-refresh bit. Every mask
                // tested in executeBindings includes 0x100000, so this one bit is enough to
                // recompute and reapply every view. On its own, that bit also gates the one-time
                // setup of the watchers and the app bar.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single model-field bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 58 and 6 are the same ids each setter passes to notifyPropertyChanged. Any other
        // id returns false, which tells the caller that the variable does not belong to this
        // layout.
        if (12 == variableId) {
            setPost((com.evlenor.model.PostViewModel) variable);
        }
        else if (58 == variableId) {
            setClient((com.evlenor.model.ClientPoolViewModel) variable);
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
        // updateRegistration moves observation from the old post to the new one under local field
        // id 0. After that, the old object's changes no longer reach onFieldChange.
        updateRegistration(0, Post);
        this.mPost = Post;
        synchronized(this) {
            // Bit 0x1 leads executeBindings to reread the post's project name through the 0x100009
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClient(@Nullable com.evlenor.model.ClientPoolViewModel Client) {
        // The client uses slot 1 and bit 0x2. Every client-derived mask contains 0x2, so replacing
        // the client refreshes every client-driven view in one pass.
        updateRegistration(1, Client);
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setProject(@Nullable com.evlenor.model.ProjectViewModel Project) {
        // The project uses slot 2 and bit 0x4, which together with 0x80000 drives the project name
        // text.
        updateRegistration(2, Project);
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the change needs a rebind; an unknown slot returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePost((com.evlenor.model.PostViewModel) object, fieldId);
            case 1 :
                return onChangeClient((com.evlenor.model.ClientPoolViewModel) object, fieldId);
            case 2 :
                return onChangeProject((com.evlenor.model.ProjectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePost(com.evlenor.model.PostViewModel Post, int fieldId) {
        // fieldId 0 means the whole object changed, so it sets the same bit as replacing the post.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // projectName
            synchronized(this) {
                    // A projectName change sets 0x8, which matches 0x100009, so only
                    // mboundView19's text is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClient(com.evlenor.model.ClientPoolViewModel Client, int fieldId) {
        // Each recognised field sets its own bit, so executeBindings rereads only that getter. An
        // unknown fieldId returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // name
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // hiddenTel
            synchronized(this) {
                    // A hiddenTel change sets 0x20. That matches 0x100022, which refreshes both
                    // radios, vTel and mboundView8 together.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // canHiddenTel
            synchronized(this) {
                    // A canHiddenTel change sets 0x40, which reaches only vHiddenTel's visibility
                    // through the 0x100042 mask.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            // telHeader
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // telFooter
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // tel
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // collectInfoTipsVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // photoUrl
            synchronized(this) {
                    // A photoUrl change sets 0x800, which refreshes the photo frame and the
                    // progress bar as a pair.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 52) {
            // canRemovePhoto
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // idCard
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            // showPost
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // buttonBg
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            // saveEnable
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // buttonTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // buttonText
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProject(com.evlenor.model.ProjectViewModel Project, int fieldId) {
        // A whole-project change reuses bit 0x4, the same bit setProject sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // nameToShow
            synchronized(this) {
                    // A nameToShow change sets 0x80000, which falls inside the 0x180004 mask that
                    // refreshes mboundView3.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the same lock means a change arriving while
        // views are being updated sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read once into locals, so this whole pass works against one set of
        // objects even if a setter replaces a field meanwhile.
        PostViewModel post = mPost;
        ClientPoolViewModel client = mClient;
        ProjectViewModel project = mProject;
        // Mask 0x100009 means a full refresh, the post replaced, or projectName changed. For
        // example, flags of 0x8 give a nonzero AND, so the name is reread. Flags of 0x2 alone
        // leave it null, and mboundView19 is not touched.
        String postProjectName = (dirtyFlags & 0x100009L) != 0 && post != null ? post.getProjectName() : null;
        // This starts as VISIBLE and becomes GONE below only when canHiddenTel is false.
        int hiddenTelVisibility = View.VISIBLE;
        int progressVisibility;
        int photoFrameVisibility;
        OnClickListenerImpl clientOnClick;
        OnCheckedChangeListenerImpl clientOnCheckedChanged;
        int quoteVisibility;
        Typeface hiddenTelTypeface;
        String clientIdCard;
        Drawable clientButtonBg;
        String clientTelHeader;
        int photoRemoveVisibility;
        String clientName;
        boolean clientSaveEnable;
        String clientTel;
        boolean showFullTel;
        int clientButtonTextColor;
        boolean clientHiddenTel;
        int telVisibility;
        String clientTelFooter;
        int postVisibility;
        String clientButtonText;
        int showFullTelTextColor;
        Typeface showFullTelTypeface;
        String clientRemark;
        int hiddenTelLayoutVisibility;
        int clientCollectInfoTipsVisibility;
        int hiddenTelTextColor;

        // 0x17fff2 is the union of every client mask: 0x2, the bits from 0x10 to 0x40000, and the
        // full-refresh bit. So all client getters are skipped when only the post or the project
        // changed.
        if ((dirtyFlags & 0x17fff2L) != 0) {
            // With a null client the getters are skipped and defaults (null, false or 0) are
            // bound, which clears the views.
            if ((dirtyFlags & 0x108002L) != 0 && client != null) {
                clientButtonBg = client.getButtonBg();
            } else {
                clientButtonBg = null;
            }
            if ((dirtyFlags & 0x100802L) != 0) {
                // Only a URL equal to the empty string counts as empty; a null client or a null
                // URL gives false. So an empty URL shows mboundView13 and hides the mboundView14
                // progress bar, and any other value, null included, does the opposite.
                boolean photoUrlEmpty = "".equals(client != null ? client.getPhotoUrl() : null);
                if (photoUrlEmpty) {
                    dirtyFlags |= 0x400000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x200000000L | 0x8000000000L;
                }
                progressVisibility = photoUrlEmpty ? View.GONE : View.VISIBLE;
                photoFrameVisibility = photoUrlEmpty ? View.VISIBLE : View.GONE;
            } else {
                photoFrameVisibility = 0;
                progressVisibility = 0;
            }
            // Each plain field follows the same rule: it is read only when its own bit, the client
            // bit or the full-refresh bit is set.
            if ((dirtyFlags & 0x100012L) != 0 && client != null) {
                clientName = client.getName();
            } else {
                clientName = null;
            }
            if ((dirtyFlags & 0x110002L) != 0 && client != null) {
                clientSaveEnable = client.getSaveEnable();
            } else {
                clientSaveEnable = false;
            }
            if ((dirtyFlags & 0x120002L) != 0 && client != null) {
                clientButtonTextColor = client.getButtonTextColor();
            } else {
                clientButtonTextColor = 0;
            }
            // The listeners, the remark and the quote visibility depend only on which client is
            // bound (bit 0x2 or a full refresh), not on any single field change.
            if ((dirtyFlags & 0x100002L) != 0) {
                int clientType;
                if (client != null) {
                    // Each of the two listener objects is created once and reused. setValue points
                    // it at the current client and returns null for a null client, so in that case
                    // the views get no listener at all.
                    if (mClientOnClickAndroidViewViewOnClickListener == null) {
                        mClientOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clientOnClick = mClientOnClickAndroidViewViewOnClickListener.setValue(client);
                    clientType = client.getType();
                    if (mClientOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mClientOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    clientOnCheckedChanged = mClientOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(client);
                    clientRemark = client.getRemark();
                } else {
                    clientType = 0;
                    clientOnCheckedChanged = null;
                    clientOnClick = null;
                    clientRemark = null;
                }
                // Only type 2 shows vQuote. A null client counts as type 0 and hides it.
                boolean clientTypeIs2 = clientType == 2;
                dirtyFlags |= clientTypeIs2 ? 0x100000000L : 0x80000000L;
                quoteVisibility = clientTypeIs2 ? View.VISIBLE : View.GONE;
            } else {
                quoteVisibility = 0;
                clientOnCheckedChanged = null;
                clientOnClick = null;
                clientRemark = null;
            }
            if ((dirtyFlags & 0x100082L) != 0 && client != null) {
                clientTelHeader = client.getTelHeader();
            } else {
                clientTelHeader = null;
            }
            if ((dirtyFlags & 0x101002L) != 0) {
                // A null client counts as false, which hides the photo remove button.
                boolean clientCanRemovePhoto = client != null && client.getCanRemovePhoto();
                dirtyFlags |= clientCanRemovePhoto ? 0x4000000L : 0x2000000L;
                photoRemoveVisibility = clientCanRemovePhoto ? View.VISIBLE : View.GONE;
            } else {
                photoRemoveVisibility = 0;
            }
            if ((dirtyFlags & 0x100022L) != 0) {
                // One hiddenTel value drives both radios in opposite sense. For example, true
                // gives vHiddenTel checked, gray4 and bold, and qhRadio unchecked, gray2 and
                // plain. It also makes vTel GONE and mboundView8 VISIBLE, and false swaps every
                // one of these.
                clientHiddenTel = client != null && client.getHiddenTel();
                if (clientHiddenTel) {
                    dirtyFlags |= 0x400000L | 0x40000000L | 0x4000000000L | 0x100000000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x20000000L | 0x2000000000L | 0x80000000000L;
                }
                // getColorFromResource resolves the color id against the given view's context.
                hiddenTelTextColor = getColorFromResource(this.vHiddenTel, clientHiddenTel ? R.color.gray4 : R.color.gray2);
                hiddenTelTypeface = clientHiddenTel ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
                showFullTel = !clientHiddenTel;
                telVisibility = clientHiddenTel ? View.GONE : View.VISIBLE;
                hiddenTelLayoutVisibility = clientHiddenTel ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x100022L) != 0) {
                    if (showFullTel) {
                        dirtyFlags |= 0x1000000000L | 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L | 0x20000000000L;
                    }
                }
                // The gray4 and bold pairing follows whichever radio is checked, so the selected
                // option always looks emphasised.
                showFullTelTextColor = getColorFromResource(this.qhRadio, showFullTel ? R.color.gray4 : R.color.gray2);
                showFullTelTypeface = showFullTel ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
            } else {
                showFullTelTextColor = 0;
                showFullTelTypeface = null;
                hiddenTelTextColor = 0;
                hiddenTelTypeface = null;
                showFullTel = false;
                clientHiddenTel = false;
                telVisibility = 0;
                hiddenTelLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x100102L) != 0 && client != null) {
                clientTelFooter = client.getTelFooter();
            } else {
                clientTelFooter = null;
            }
            if ((dirtyFlags & 0x104002L) != 0) {
                // vPost shows only when showPost is true; a null client hides it.
                boolean clientShowPost = client != null && client.getShowPost();
                dirtyFlags |= clientShowPost ? 0x10000000L : 0x8000000L;
                postVisibility = clientShowPost ? View.VISIBLE : View.GONE;
            } else {
                postVisibility = 0;
            }
            if ((dirtyFlags & 0x100402L) != 0 && client != null) {
                // This value goes straight to setVisibility, so the model must return a View
                // visibility constant.
                clientCollectInfoTipsVisibility = client.getCollectInfoTipsVisibility();
            } else {
                clientCollectInfoTipsVisibility = 0;
            }
            if ((dirtyFlags & 0x100042L) != 0) {
                // vHiddenTel is hidden when canHiddenTel is false or when no client is set.
                boolean clientCanHiddenTel = client != null && client.getCanHiddenTel();
                dirtyFlags |= clientCanHiddenTel ? 0x1000000L : 0x800000L;
                if (!clientCanHiddenTel) {
                    hiddenTelVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0x100202L) != 0 && client != null) {
                clientTel = client.getTel();
            } else {
                clientTel = null;
            }
            // Button text, background, text color and enabled state come from four separate client
            // fields. Each has its own bit, so they refresh independently.
            if ((dirtyFlags & 0x140002L) != 0 && client != null) {
                clientButtonText = client.getButtonText();
            } else {
                clientButtonText = null;
            }
            if ((dirtyFlags & 0x102002L) != 0 && client != null) {
                clientIdCard = client.getIdCard();
            } else {
                clientIdCard = null;
            }
        } else {
            // These defaults are never applied. Every view update that reads them checks a mask
            // lying inside 0x17fff2, and that intersection is zero on this path.
            clientCollectInfoTipsVisibility = 0;
            clientRemark = null;
            hiddenTelLayoutVisibility = 0;
            showFullTel = false;
            showFullTelTextColor = 0;
            quoteVisibility = 0;
            clientOnCheckedChanged = null;
            showFullTelTypeface = null;
            photoFrameVisibility = 0;
            progressVisibility = 0;
            clientHiddenTel = false;
            hiddenTelTextColor = 0;
            clientOnClick = null;
            hiddenTelTypeface = null;
            telVisibility = 0;
            clientName = null;
            hiddenTelVisibility = 0;
            clientIdCard = null;
            photoRemoveVisibility = 0;
            postVisibility = 0;
            clientButtonBg = null;
            clientSaveEnable = false;
            clientButtonTextColor = 0;
            clientButtonText = null;
            clientTel = null;
            clientTelFooter = null;
            clientTelHeader = null;
        }
        // Project text refreshes on a full refresh, on the project being replaced (0x4) or on
        // nameToShow changing (0x80000).
        boolean projectChanged = (dirtyFlags & 0x180004L) != 0;
        String projectNameToShow = projectChanged && project != null ? project.getNameToShow() : null;

        // Each block below applies a value only when its own mask matches the mask that computed
        // it, so a single field change touches only its own view group.
        if ((dirtyFlags & 0x100402L) != 0) {
            this.dfbq.setVisibility(clientCollectInfoTipsVisibility);
        }
        // The frame and the progress bar always switch together, so exactly one of them is
        // visible.
        if ((dirtyFlags & 0x100802L) != 0) {
            this.mboundView13.setVisibility(photoFrameVisibility);
            this.mboundView14.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x100009L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, postProjectName);
        }
        // One OnClickListenerImpl serves seven views. The client receives the clicked view and has
        // to tell the views apart itself.
        if ((dirtyFlags & 0x100002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, clientRemark);
            this.vHiddenTel.setOnClickListener(clientOnClick);
            // vHiddenTel gets both the client's checked callback and the inverse listener, so a
            // tap notifies the client and also writes hiddenTel back.
            CompoundButtonBindingAdapter.setListeners(this.vHiddenTel, clientOnCheckedChanged, vHiddenTelandroidCheckedAttrChanged);
            this.vPhoto.setOnClickListener(clientOnClick);
            this.vPhotoRemove.setOnClickListener(clientOnClick);
            this.vPost.setOnClickListener(clientOnClick);
            this.vProject.setOnClickListener(clientOnClick);
            this.vQuote.setOnClickListener(clientOnClick);
            this.vQuote.setVisibility(quoteVisibility);
            this.vSave.setOnClickListener(clientOnClick);
        }
        // The watchers and the app bar attributes depend on no model, so they are installed only
        // on a full refresh. After that they stay in place across later partial rebinds.
        if ((dirtyFlags & 0x100000L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
            // qhRadio has no client callback, only the write-back of its checked state.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.qhRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, qhRadioandroidCheckedAttrChanged);
            com.evlenor.view.AppBar.setAttr(this.vAppBar, (java.lang.String)null, -13421773, -10066330);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vClientName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vClientNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vTel, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vTelandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vTelFooter, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vTelFooterandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vTelHeader, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vTelHeaderandroidTextAttrChanged);
        }
        if (projectChanged) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, projectNameToShow);
        }
        // mboundView8 and vTel are always set to opposite visibilities from the same hiddenTel
        // value.
        if ((dirtyFlags & 0x100022L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(hiddenTelLayoutVisibility);
            // The setChecked adapter changes the button only when its state differs. That keeps a
            // rebind from firing the inverse listener again for a value it just wrote.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.qhRadio, showFullTel);
            this.qhRadio.setTextColor(showFullTelTextColor);
            this.qhRadio.setTypeface(showFullTelTypeface);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.vHiddenTel, clientHiddenTel);
            this.vHiddenTel.setTextColor(hiddenTelTextColor);
            this.vHiddenTel.setTypeface(hiddenTelTypeface);
            this.vTel.setVisibility(telVisibility);
        }
        // TextViewBindingAdapter.setText skips the update when the text already matches, so an
        // edit the user just typed and wrote back is not rewritten under them.
        if ((dirtyFlags & 0x100012L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vClientName, clientName);
        }
        if ((dirtyFlags & 0x100042L) != 0) {
            // api target 1

            this.vHiddenTel.setVisibility(hiddenTelVisibility);
        }
        // The id card view takes its value and inverse listener through its own setAttr, with null
        // passed for the last option.
        if ((dirtyFlags & 0x102002L) != 0) {
            // api target 1

            com.evlenor.view.IdCardEditText.setAttr(this.vIdCard, clientIdCard, vIdCardandroidTextAttrChanged, (java.lang.Boolean)null);
        }
        if ((dirtyFlags & 0x101002L) != 0) {
            // api target 1

            this.vPhotoRemove.setVisibility(photoRemoveVisibility);
        }
        if ((dirtyFlags & 0x104002L) != 0) {
            this.vPost.setVisibility(postVisibility);
        }
        if ((dirtyFlags & 0x108002L) != 0) {
            ViewBindingAdapter.setBackground(this.vSave, clientButtonBg);
        }
        // A null client leaves the save button disabled, because clientSaveEnable defaults to
        // false.
        if ((dirtyFlags & 0x110002L) != 0) {
            this.vSave.setEnabled(clientSaveEnable);
        }
        if ((dirtyFlags & 0x120002L) != 0) {
            this.vSave.setTextColor(clientButtonTextColor);
        }
        // The button label comes from the client rather than the layout, so it can change with the
        // form's state.
        if ((dirtyFlags & 0x140002L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vSave, clientButtonText);
        }
        // The full number, header and footer are each bound on their own bit, and each is written
        // back by its own watcher.
        if ((dirtyFlags & 0x100202L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTel, clientTel);
        }
        if ((dirtyFlags & 0x100102L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTelFooter, clientTelFooter);
        }
        if ((dirtyFlags & 0x100082L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vTelHeader, clientTelHeader);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The client that receives the clicks. setValue swaps it on each rebind that sets the
         * client.
         */
        private com.evlenor.model.ClientPoolViewModel value;
        public OnClickListenerImpl setValue(com.evlenor.model.ClientPoolViewModel value) {
            this.value = value;
            // Returns null for a null client, so the views are bound with no listener.
            return value == null ? null : this;
        }

        /**
         * A static join point descriptor for onClick, built once when the class initialises and
         * shared by every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            ajc$preClinit();
        }

        private static void ajc$preClinit() {
            Factory factory = new Factory("ActivityClientPool2BindingImpl.java", OnClickListenerImpl.class);
            // Describes the execution of onClick for the aspect: its signature, its declaring
            // class and its single View parameter.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evlenor.tmh.databinding.ActivityClientPool2BindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 944);
        }

        /**
         * This body is what actually reaches the client. It is called only from the closure's run,
         * never directly from onClick.
         */
        static final void onClick_aroundBody0(OnClickListenerImpl _this, View v, JoinPoint joinPoint) {
            _this.value.onClick(v);
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Each click is first reported to MobileDispatcher.monitorListener with its argument
            // list and method descriptor, then wrapped as a join point.
            List<Object> args = new ArrayList<>();
            args.add(arg0);
            MobileDispatcher.monitorListener(args, "com/evlenor/tmh/databinding/ActivityClientPool2BindingImpl$OnClickListenerImpl", "onClick", "onClick(Landroid/view/View;)V");
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
            AopClickEvent aopClickEventAspectObject = AopClickEvent.aspectOf();
            Object[] state = new Object[]{this, arg0, joinPoint};
            // The closure carries this listener, the view and the join point. Whether and when the
            // client sees the click is decided by the aspect's setClick.
            aopClickEventAspectObject.setClick(new ActivityClientPool2BindingImpl$OnClickListenerImpl$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        }
    }
    /**
     * Forwards checked changes to the client without going through the aspect.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.evlenor.model.ClientPoolViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.evlenor.model.ClientPoolViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            List<Object> args = new ArrayList<>();
            args.add(arg0);
            args.add(Boolean.valueOf(arg1));
            // The change is reported with both the button and the new checked state, boxed into
            // the argument list.
            MobileDispatcher.monitorListener(args, "com/evlenor/tmh/databinding/ActivityClientPool2BindingImpl$OnCheckedChangeListenerImpl", "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
            // value is non-null whenever this listener is installed, because setValue returns null
            // for a null client and the view then gets no listener.
            this.value.onCheckedChanged(arg0, arg1); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
