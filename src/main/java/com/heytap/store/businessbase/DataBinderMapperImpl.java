/*
 * Maps layout resource ids and view tags to this module's generated binding classes for the
 * androidx data binding runtime. INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a small
 * local key. getDataBinder then checks the root view's tag against that layout's expected
 * "layout/<name>_0" string before it builds the matching binding. Two holder classes answer the
 * reverse questions, turning a variable id into its name and a tag string back into a layout id.
 * collectDependencies returns the mappers of other modules so that their layouts resolve alongside
 * these. All tables are static, are filled during class initialization, and nothing in this class
 * changes them afterward.
 */
package com.heytap.store.businessbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.businessbase.databinding.ComponentLoadMoreLoadingBindingImpl;
// import com.heytap.store.businessbase.databinding.ComponentLoadingBindingImpl; (joins when its binding is written)
import com.heytap.store.businessbase.databinding.ComponentRefreshLoadingBindingImpl;
import com.heytap.store.businessbase.databinding.DialogCameraPermissionsBindingImpl;
import com.heytap.store.businessbase.databinding.DialogGeneralLeftRightConfirmBindingImpl;
import com.heytap.store.businessbase.databinding.DialogGeneralLoadingBindingImpl;
import com.heytap.store.businessbase.databinding.DialogMessageNotifationBindingImpl;
import com.heytap.store.businessbase.databinding.DialogMessageNotificationNewBindingImpl;
import com.heytap.store.businessbase.databinding.DialogSaasMessageNotifationBindingImpl;
import com.heytap.store.businessbase.databinding.MsgButtonAccountBindingImpl;
// import com.heytap.store.businessbase.databinding.PageEmptyBindingImpl; (joins when its binding is written)
import com.heytap.store.businessbase.databinding.PageNetworkErrorBindingImpl;
// import com.heytap.store.businessbase.databinding.ViewGeneralToastBindingImpl; (joins when its binding is written)
// import com.heytap.store.businessbase.databinding.ViewShareToastCentralBindingImpl; (joins when its binding is written)
// import com.heytap.store.businessbase.databinding.ViewToastCentralBindingImpl; (joins when its binding is written)
// import com.heytap.store.businessbase.databinding.ViewToastCopySuccessBindingImpl; (joins when its binding is written)
// import com.heytap.store.businessbase.databinding.ViewToastTopBottomBindingImpl; (joins when its binding is written)

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state, so instances can be created freely and each call depends only on its
 * arguments and the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys 1 to 17 follow the alphabetical order of the layout names; the static block and
     * getDataBinder repeat these numbers as literals, so renumbering a layout means changing all
     * three places together.
     */
    private static final int LAYOUT_COMPONENTLOADMORELOADING = 1;

    private static final int LAYOUT_COMPONENTLOADING = 2;

    private static final int LAYOUT_COMPONENTREFRESHLOADING = 3;

    private static final int LAYOUT_DIALOGCAMERAPERMISSIONS = 4;

    private static final int LAYOUT_DIALOGGENERALLEFTRIGHTCONFIRM = 5;

    private static final int LAYOUT_DIALOGGENERALLOADING = 6;

    private static final int LAYOUT_DIALOGMESSAGENOTIFATION = 7;

    private static final int LAYOUT_DIALOGMESSAGENOTIFICATIONNEW = 8;

    private static final int LAYOUT_DIALOGSAASMESSAGENOTIFATION = 9;

    private static final int LAYOUT_MSGBUTTONACCOUNT = 10;

    private static final int LAYOUT_PAGEEMPTY = 11;

    private static final int LAYOUT_PAGENETWORKERROR = 12;

    private static final int LAYOUT_VIEWGENERALTOAST = 13;

    private static final int LAYOUT_VIEWSHARETOASTCENTRAL = 14;

    private static final int LAYOUT_VIEWTOASTCENTRAL = 15;

    private static final int LAYOUT_VIEWTOASTCOPYSUCCESS = 16;

    private static final int LAYOUT_VIEWTOASTTOPBOTTOM = 17;

    /**
     * Maps an R.layout id to a local key. SparseIntArray.get returns 0 for an absent id, and
     * getDataBinder reads that 0 as "not registered", so 0 must never be used as a key.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    /**
     * Holder class: its table is built only when convertBrIdToString first touches it, through
     * ordinary class initialization, which the JVM runs once even under concurrent first calls.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            // Five entries with keys 0 to 4 in alphabetical order of the names, so a capacity of 5
            // avoids growth; any key outside that range gets null from get.
            SparseArray<String> sparseArray = new SparseArray(5);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "dialog");
            sKeys.put(3, "entity");
            sKeys.put(4, "handler");
        }
    }

    /**
     * Holder for the tag-to-layout table; like InnerBrLookup, it is built on the first getLayoutId
     * call rather than when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            // Keys are the exact tag strings that getDataBinder compares against (layout name plus
            // the _0 suffix), and values are R.layout ids, so this table runs the opposite way to
            // INTERNAL_LAYOUT_ID_LOOKUP.
            HashMap<String, Integer> hashMap = new HashMap<>(17);
            sKeys = hashMap;
            hashMap.put("layout/component_load_more_loading_0", Integer.valueOf(R.layout.component_load_more_loading));
            // sKeys.put("layout/component_loading_0", Integer.valueOf(R.layout.component_loading)); (joins when its binding is written)
            sKeys.put("layout/component_refresh_loading_0", Integer.valueOf(R.layout.component_refresh_loading));
            sKeys.put("layout/dialog_camera_permissions_0", Integer.valueOf(R.layout.dialog_camera_permissions));
            sKeys.put("layout/dialog_general_left_right_confirm_0", Integer.valueOf(R.layout.dialog_general_left_right_confirm));
            sKeys.put("layout/dialog_general_loading_0", Integer.valueOf(R.layout.dialog_general_loading));
            sKeys.put("layout/dialog_message_notifation_0", Integer.valueOf(R.layout.dialog_message_notifation));
            sKeys.put("layout/dialog_message_notification_new_0", Integer.valueOf(R.layout.dialog_message_notification_new));
            sKeys.put("layout/dialog_saas_message_notifation_0", Integer.valueOf(R.layout.dialog_saas_message_notifation));
            sKeys.put("layout/msg_button_account_0", Integer.valueOf(R.layout.msg_button_account));
            // sKeys.put("layout/page_empty_0", Integer.valueOf(R.layout.page_empty)); (joins when its binding is written)
            sKeys.put("layout/page_network_error_0", Integer.valueOf(R.layout.page_network_error));
            // sKeys.put("layout/view_general_toast_0", Integer.valueOf(R.layout.view_general_toast)); (joins when its binding is written)
            // sKeys.put("layout/view_share_toast_central_0", Integer.valueOf(R.layout.view_share_toast_central)); (joins when its binding is written)
            // sKeys.put("layout/view_toast_central_0", Integer.valueOf(R.layout.view_toast_central)); (joins when its binding is written)
            // sKeys.put("layout/view_toast_copy_success_0", Integer.valueOf(R.layout.view_toast_copy_success)); (joins when its binding is written)
            // sKeys.put("layout/view_toast_top_bottom_0", Integer.valueOf(R.layout.view_toast_top_bottom)); (joins when its binding is written)
        }
    }

    static {
        // The number stored for each layout decides which branch getDataBinder takes, and that
        // branch's tag string must belong to the same layout. For example, dialog_general_loading
        // is stored as 6 and reaches the dialog_general_loading_0 check. Storing 7 instead would
        // route it to the dialog_message_notifation check, and every such view would then throw.
        // Only the ten layouts put here receive a key.
        SparseIntArray sparseIntArray = INTERNAL_LAYOUT_ID_LOOKUP;
        sparseIntArray.put(R.layout.component_load_more_loading, 1);
        // sparseIntArray.put(R.layout.component_loading, 2); (joins when its binding is written)
        sparseIntArray.put(R.layout.component_refresh_loading, 3);
        sparseIntArray.put(R.layout.dialog_camera_permissions, 4);
        sparseIntArray.put(R.layout.dialog_general_left_right_confirm, 5);
        sparseIntArray.put(R.layout.dialog_general_loading, 6);
        sparseIntArray.put(R.layout.dialog_message_notifation, 7);
        sparseIntArray.put(R.layout.dialog_message_notification_new, 8);
        sparseIntArray.put(R.layout.dialog_saas_message_notifation, 9);
        sparseIntArray.put(R.layout.msg_button_account, 10);
        // sparseIntArray.put(R.layout.page_empty, 11); (joins when its binding is written)
        sparseIntArray.put(R.layout.page_network_error, 12);
        // sparseIntArray.put(R.layout.view_general_toast, 13); (joins when its binding is written)
        // sparseIntArray.put(R.layout.view_share_toast_central, 14); (joins when its binding is written)
        // sparseIntArray.put(R.layout.view_toast_central, 15); (joins when its binding is written)
        // sparseIntArray.put(R.layout.view_toast_copy_success, 16); (joins when its binding is written)
        // sparseIntArray.put(R.layout.view_toast_top_bottom, 17); (joins when its binding is written)
    }

    /**
     * Resolves a single-root binding. An unregistered layout id gives null and a registered one
     * with a null tag throws RuntimeException. A tag that is not a String equal to the expected
     * value throws IllegalArgumentException, and a matching tag returns a new binding over the
     * given view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get yields 0 for a layout id it does not hold, so keyAt is 0 exactly when
        // the layout is not one of the registered ones.
        int keyAt = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (keyAt > 0) {
            Object tag = view.getTag();
            // The tag is checked before any branch is chosen, so an untagged root fails with the
            // same message whatever layout was requested.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The nested tests act as a switch: each level rules out one key, and the first test
            // that is false leads to the tag check in its else-if. For key 6 the tests for 1 to 5
            // are true, keyAt != 6 is false, and control reaches the dialog_general_loading_0
            // comparison.
            if (keyAt != 1) {
                if (keyAt != 2) {
                    if (keyAt != 3) {
                        if (keyAt != 4) {
                            if (keyAt != 5) {
                                if (keyAt != 6) {
                                    if (keyAt != 7) {
                                        if (keyAt != 8) {
                                            if (keyAt != 9) {
                                                if (keyAt != 10) {
                                                    if (keyAt != 11) {
                                                        if (keyAt != 12) {
                                                            if (keyAt != 13) {
                                                                if (keyAt != 14) {
                                                                    if (keyAt != 15) {
                                                                        if (keyAt != 16) {
                                                                            if (keyAt != 17) {
                                                                                // A positive key above 17 has no branch and returns
                                                                                // null rather than throwing.
                                                                                return null;
                                                                            }
                                                                            if ("layout/view_toast_top_bottom_0".equals(tag)) {
                                                                                // return new ViewToastTopBottomBindingImpl(dataBindingComponent, view); (joins when its binding is written)
                                                                                return null;
                                                                            }
                                                                            // A wrong tag for a recognized layout throws with
                                                                            // the received tag in the message instead of
                                                                            // returning null, and the same pattern repeats for
                                                                            // every key below. Because the literal is on the
                                                                            // left of equals, a tag that is not a String also
                                                                            // lands here.
                                                                            throw new IllegalArgumentException("The tag for view_toast_top_bottom is invalid. Received: " + tag);
                                                                        } else if ("layout/view_toast_copy_success_0".equals(tag)) {
                                                                            // return new ViewToastCopySuccessBindingImpl(dataBindingComponent, view); (joins when its binding is written)
                                                                            return null;
                                                                        } else {
                                                                            throw new IllegalArgumentException("The tag for view_toast_copy_success is invalid. Received: " + tag);
                                                                        }
                                                                    } else if ("layout/view_toast_central_0".equals(tag)) {
                                                                        // return new ViewToastCentralBindingImpl(dataBindingComponent, view); (joins when its binding is written)
                                                                        return null;
                                                                    } else {
                                                                        throw new IllegalArgumentException("The tag for view_toast_central is invalid. Received: " + tag);
                                                                    }
                                                                } else if ("layout/view_share_toast_central_0".equals(tag)) {
                                                                    // return new ViewShareToastCentralBindingImpl(dataBindingComponent, view); (joins when its binding is written)
                                                                    return null;
                                                                } else {
                                                                    throw new IllegalArgumentException("The tag for view_share_toast_central is invalid. Received: " + tag);
                                                                }
                                                            } else if ("layout/view_general_toast_0".equals(tag)) {
                                                                // return new ViewGeneralToastBindingImpl(dataBindingComponent, view); (joins when its binding is written)
                                                                return null;
                                                            } else {
                                                                throw new IllegalArgumentException("The tag for view_general_toast is invalid. Received: " + tag);
                                                            }
                                                        } else if ("layout/page_network_error_0".equals(tag)) {
                                                            // Example: page_network_error is stored as 12, so
                                                            // every test up to keyAt != 12 is true, that one is
                                                            // false, and a root tagged
                                                            // layout/page_network_error_0 gets this binding.
                                                            return new PageNetworkErrorBindingImpl(dataBindingComponent, view);
                                                        } else {
                                                            throw new IllegalArgumentException("The tag for page_network_error is invalid. Received: " + tag);
                                                        }
                                                    } else if ("layout/page_empty_0".equals(tag)) {
                                                        // return new PageEmptyBindingImpl(dataBindingComponent, view); (joins when its binding is written)
                                                        return null;
                                                    } else {
                                                        throw new IllegalArgumentException("The tag for page_empty is invalid. Received: " + tag);
                                                    }
                                                } else if ("layout/msg_button_account_0".equals(tag)) {
                                                    return new MsgButtonAccountBindingImpl(dataBindingComponent, view);
                                                } else {
                                                    throw new IllegalArgumentException("The tag for msg_button_account is invalid. Received: " + tag);
                                                }
                                            } else if ("layout/dialog_saas_message_notifation_0".equals(tag)) {
                                                return new DialogSaasMessageNotifationBindingImpl(dataBindingComponent, view);
                                            } else {
                                                throw new IllegalArgumentException("The tag for dialog_saas_message_notifation is invalid. Received: " + tag);
                                            }
                                        } else if ("layout/dialog_message_notification_new_0".equals(tag)) {
                                            return new DialogMessageNotificationNewBindingImpl(dataBindingComponent, view);
                                        } else {
                                            throw new IllegalArgumentException("The tag for dialog_message_notification_new is invalid. Received: " + tag);
                                        }
                                    } else if ("layout/dialog_message_notifation_0".equals(tag)) {
                                        return new DialogMessageNotifationBindingImpl(dataBindingComponent, view);
                                    } else {
                                        throw new IllegalArgumentException("The tag for dialog_message_notifation is invalid. Received: " + tag);
                                    }
                                } else if ("layout/dialog_general_loading_0".equals(tag)) {
                                    return new DialogGeneralLoadingBindingImpl(dataBindingComponent, view);
                                } else {
                                    throw new IllegalArgumentException("The tag for dialog_general_loading is invalid. Received: " + tag);
                                }
                            } else if ("layout/dialog_general_left_right_confirm_0".equals(tag)) {
                                return new DialogGeneralLeftRightConfirmBindingImpl(dataBindingComponent, view);
                            } else {
                                throw new IllegalArgumentException("The tag for dialog_general_left_right_confirm is invalid. Received: " + tag);
                            }
                        } else if ("layout/dialog_camera_permissions_0".equals(tag)) {
                            return new DialogCameraPermissionsBindingImpl(dataBindingComponent, view);
                        } else {
                            throw new IllegalArgumentException("The tag for dialog_camera_permissions is invalid. Received: " + tag);
                        }
                    } else if ("layout/component_refresh_loading_0".equals(tag)) {
                        return new ComponentRefreshLoadingBindingImpl(dataBindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for component_refresh_loading is invalid. Received: " + tag);
                    }
                } else if ("layout/component_loading_0".equals(tag)) {
                    // return new ComponentLoadingBindingImpl(dataBindingComponent, view); (joins when its binding is written)
                    return null;
                } else {
                    throw new IllegalArgumentException("The tag for component_loading is invalid. Received: " + tag);
                }
            } else if ("layout/component_load_more_loading_0".equals(tag)) {
                // Key 1 is tested first and matched by the outermost else-if, so
                // component_load_more_loading resolves after a single key comparison.
                return new ComponentLoadMoreLoadingBindingImpl(dataBindingComponent, view);
            } else {
                throw new IllegalArgumentException("The tag for component_load_more_loading is invalid. Received: " + tag);
            }
        } else {
            // Key 0 means the layout id is not registered here, so null is returned without
            // reading the view or its tag.
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // This mapper builds no binding from several roots. It returns null for a null or empty
        // array, for an unregistered layout, or when the first view has a tag. Short-circuit order
        // means viewArr[0] is read only after the null and length checks pass.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached only when the layout is registered and the first view's tag is null; views after
        // the first are never examined.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new list on every call holding two mappers, the base adapters mapper first and
        // then the core module's; this mapper itself is not in the list.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // arrayList.add(new com.chad.library.DataBinderMapperImpl()); (joins when that mapper compiles)
        arrayList.add(new com.heytap.store.base.core.DataBinderMapperImpl());
        // arrayList.add(new com.heytap.store.base.widget.DataBinderMapperImpl()); (joins when that mapper compiles)
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for an id without an entry, so 3 gives "entity" while 7
        // gives null.
        return InnerBrLookup.sKeys.get(i);
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null string and an unknown tag both give 0, which is never a valid Android resource
        // id, and the assignment inside the condition runs only after the null check passes.
        // Example: "layout/page_network_error_0" returns R.layout.page_network_error, while
        // "layout/page_network_error_1" returns 0.
        if (str == null || (num = InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
