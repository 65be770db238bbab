/*
 * Keeps the user-info layout in step with a UserInfoView. setData stores the object and marks a
 * dirty bit. executeBindings later reads five observables from it (background resource, user name,
 * avatar URL, login flag, user info text), registers for their changes and pushes the values into
 * the views. A change reported through onFieldChange sets only its own bit in mDirtyFlags, so the
 * next pass redoes just the views that depend on it. Twelve click listeners are built in the
 * constructor and attached when the 0x40 bit is set; each one funnels through
 * _internalCallbackOnClick to actionUserName or actionVipCenter on the current data.
 */
package com.heytap.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.usercenter.BR;
import com.heytap.usercenter.R;

public class ViewUserInfoBindingImpl extends ViewUserInfoBinding implements com.heytap.usercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to their fixed slots in the bindings
     * array: cly_user_info to 15 and ic_vip_arrow to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cly_user_info, 15);
        sViewsWithIds.put(R.id.ic_vip_arrow, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views without a public field, reachable only through their slot in the bindings array:
     * mboundView1 shows the background drawable, and mboundView2, 4, 6 and 12 take clicks.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener wraps this binding with a source id that is 17 less than the number in its
     * name, e.g. mCallback27 carries id 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root's view tree into an array of 17 slots: views tagged in the layout
     * land at their own index, and sViewsWithIds places the two id-only views at 15 and 16.
     */
    public ViewUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables watched, matching local field ids 0 to 4 in
        // onFieldChange; each view is taken from its slot, e.g. ivAvatar from slot 7 and
        // vipLevelJoin from slot 14.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Clears the layout tags that located each view during mapping, now that the views are
        // held in fields.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvFriend.setTag(null);
        this.tvSignIn.setTag(null);
        this.tvUserInfo.setTag(null);
        this.tvUserName.setTag(null);
        this.vipLevelBackground.setTag(null);
        this.vipLevelCenter.setTag(null);
        this.vipLevelIcon.setTag(null);
        this.vipLevelJoin.setTag(null);
        // Stores this binding on the root so a later bind on the same root can return it.
        setRootTag(root);
        // listeners
        mCallback27 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 10);
        mCallback25 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 8);
        mCallback23 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 12);
        mCallback19 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 11);
        mCallback26 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.heytap.usercenter.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to set fonts, attach listeners and read every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops no work: every mask in executeBindings
                // includes 0x40, so all five values are re-read anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; the field starts as all ones, so this is true
            // before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is recognised; any other id returns false. A value that is not a
        // UserInfoView throws ClassCastException on the cast.
        if (BR.data == variableId) {
            setData((com.heytap.usercenter.view.UserInfoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.heytap.usercenter.view.UserInfoView Data) {
        this.mData = Data;
        synchronized(this) {
            // The 0x20 bit is part of every observable's mask (0x61, 0x62, 0x64, 0x68, 0x70), so a
            // new data object makes the next pass re-read and re-register all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 bgRes, 1
        // userName, 2 avatarUrl, 3 isLogin, 4 userInfo. Unknown ids return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataBgRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeDataUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataIsLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataUserInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataBgRes(androidx.databinding.ObservableInt DataBgRes, int fieldId) {
        // Only BR._all, which a plain Observable value change reports, marks bit 0x1; returning
        // true lets ViewDataBinding schedule a rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserName(androidx.databinding.ObservableField<java.lang.String> DataUserName, int fieldId) {
        // A user name change marks bit 0x2, which only the 0x62 blocks test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataAvatarUrl(androidx.databinding.ObservableField<java.lang.String> DataAvatarUrl, int fieldId) {
        // An avatar URL change marks bit 0x4, so only the avatar image is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsLogin(androidx.databinding.ObservableBoolean DataIsLogin, int fieldId) {
        // A login state change marks bit 0x8, which drives the three visibility calls.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUserInfo(androidx.databinding.ObservableField<java.lang.String> DataUserInfo, int fieldId) {
        // A user info text change marks bit 0x10, updating only tvUserInfo.
        if (fieldId == BR._all) {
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
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when data or an observable is null: resource 0,
        // null text and a false login flag.
        int dataBgRes = 0;
        java.lang.String dataUserName = null;
        java.lang.String dataAvatarUrl = null;
        boolean dataIsLoginInverse = false;
        boolean dataIsLogin = false;
        java.lang.String dataUserInfo = null;
        com.heytap.usercenter.view.UserInfoView data = mData;

        // 0x7f covers bits 0 to 6. This block only reads values; the view updates follow in
        // separate blocks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bgRes (0x1), data (0x20) and invalidate (0x40). A lone bgRes change (0x1)
            // enters this block, while a lone userName change (0x2) does not.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.databinding.ObservableInt dataBgResObservable = null;

                    if (data != null) {
                        // read Data.bgRes
                        dataBgResObservable = data.getBgRes();
                    }
                    // Moves the slot-0 listener onto the current observable, or drops it when
                    // null, so changes to an observable from a replaced data object no longer mark
                    // this binding.
                    updateRegistration(0, dataBgResObservable);

                    if (dataBgResObservable != null) {
                        dataBgRes = dataBgResObservable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataUserNameObservable = null;

                    if (data != null) {
                        // read Data.userName
                        dataUserNameObservable = data.getUserName();
                    }
                    // Slot 1 follows userName the same way, so a later set on it reaches
                    // onChangeDataUserName.
                    updateRegistration(1, dataUserNameObservable);

                    if (dataUserNameObservable != null) {
                        dataUserName = dataUserNameObservable.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataAvatarUrlObservable = null;

                    if (data != null) {
                        // read Data.avatarUrl
                        dataAvatarUrlObservable = data.getAvatarUrl();
                    }
                    // Slot 2 follows avatarUrl, feeding onChangeDataAvatarUrl.
                    updateRegistration(2, dataAvatarUrlObservable);

                    if (dataAvatarUrlObservable != null) {
                        dataAvatarUrl = dataAvatarUrlObservable.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.databinding.ObservableBoolean dataIsLoginObservable = null;

                    if (data != null) {
                        // read Data.isLogin
                        dataIsLoginObservable = data.isLogin();
                    }
                    // Slot 3 follows the login flag, feeding onChangeDataIsLogin.
                    updateRegistration(3, dataIsLoginObservable);

                    if (dataIsLoginObservable != null) {
                        dataIsLogin = dataIsLoginObservable.get();
                    }


                    // read !Data.isLogin
                    dataIsLoginInverse = !dataIsLogin;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> dataUserInfoObservable = null;

                    if (data != null) {
                        // read Data.userInfo
                        dataUserInfoObservable = data.getUserInfo();
                    }
                    // Slot 4 follows userInfo, feeding onChangeDataUserInfo.
                    updateRegistration(4, dataUserInfoObservable);

                    if (dataUserInfoObservable != null) {
                        dataUserInfo = dataUserInfoObservable.get();
                    }
            }
        }
        // ivAvatar and mboundView6 get the login flag and mboundView2 its inverse, so the two
        // groups always receive opposite values.
        if ((dirtyFlags & 0x68L) != 0) {

            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.ivAvatar, dataIsLogin);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView2, dataIsLoginInverse);
            com.heytap.store.base.core.widget.databinding.ViewBindingAdapter.bindVisibleOrGone(this.mboundView6, dataIsLogin);
        }
        // Runs only when 0x40 is set, as invalidateAll does; a setData call (0x20) or an
        // observable change leaves fonts and listeners as they were.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivAvatar.setOnClickListener(mCallback23);
            this.mboundView12.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback18);
            this.mboundView4.setOnClickListener(mCallback20);
            this.mboundView6.setOnClickListener(mCallback22);
            // All text views but vipLevelJoin get SANS_TEXT_MEDIUM_500; vipLevelJoin gets
            // SANS_TEXT_REGULAR_NORMAL.
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvFriend, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            this.tvFriend.setOnClickListener(mCallback19);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvSignIn, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            this.tvSignIn.setOnClickListener(mCallback21);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvUserInfo, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            this.tvUserInfo.setOnClickListener(mCallback25);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.tvUserName, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            this.tvUserName.setOnClickListener(mCallback24);
            this.vipLevelBackground.setOnClickListener(mCallback26);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.vipLevelCenter, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            this.vipLevelCenter.setOnClickListener(mCallback28);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.vipLevelIcon, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_MEDIUM_500);
            com.heytap.store.businessbase.databinding.FontBindingAdapter.bindOppoFont(this.vipLevelJoin, com.heytap.store.businessbase.font.OppoFont.SANS_TEXT_REGULAR_NORMAL);
            this.vipLevelJoin.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // dataAvatarUrl may be null here; the same not-logged-in avatar drawable fills both of
            // the adapter's drawable arguments.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindCircleUrl(this.ivAvatar, dataAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_me_not_login_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_me_not_login_avatar));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives 0 when data or its bgRes observable is null.
            com.heytap.store.base.core.widget.databinding.ImageBindingAdapter.bindDrawable(this.mboundView1, dataBgRes);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null dataUserInfo is passed through to the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserInfo, dataUserInfo);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The user name follows the same path, driven by bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, dataUserName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 10 is mboundView12's listener.
            case 10: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                // A null data object makes the click a no-op instead of throwing.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionVipCenter();
                }
                break;
            }
            // Source 8 is tvUserInfo's listener.
            case 8: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
            // Source 6 is ivAvatar's listener.
            case 6: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
            // Source 4 is tvSignIn's listener.
            case 4: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
            // Source 12 is vipLevelJoin's listener.
            case 12: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionVipCenter();
                }
                break;
            }
            // Source 2 is tvFriend's listener.
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
            // Source 3 is mboundView4's listener.
            case 3: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
            // Source 11 is vipLevelCenter's listener.
            case 11: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionVipCenter();
                }
                break;
            }
            // Source 9 is vipLevelBackground's listener.
            case 9: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionVipCenter();
                }
                break;
            }
            // Source 7 is tvUserName's listener.
            case 7: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
            // Source 5 is mboundView6's listener.
            case 5: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
            // Source 1 is mboundView2's listener, the panel shown while not logged in.
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.heytap.usercenter.view.UserInfoView data = mData;



                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.actionUserName();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.bgRes
        flag 1 (0x2L): data.userName
        flag 2 (0x4L): data.avatarUrl
        flag 3 (0x8L): data.isLogin
        flag 4 (0x10L): data.userInfo
        flag 5 (0x20L): data
        flag 6 (0x40L): null
    flag mapping end*/
}
