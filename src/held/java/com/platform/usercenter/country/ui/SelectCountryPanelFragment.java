/*
 * A country or area picker shown as a panel inside a bottom sheet. initView inflates a themed
 * layout, wires the search box, index bar and list, then initData observes an activity-scoped
 * CountryViewModel and asks it for the list after a delay. Each load goes through InfoObserver
 * into a new PinnedRecycleViewAdapter. notifyUpData then switches the panel from its loading state
 * to the list and records the full list and index map that search and the index bar use. Picking a
 * row hands the Country to the caller's callback once and dismisses the sheet; destroying the
 * panel finishes the host activity.
 */
package com.platform.usercenter.country.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.appcompat.panel.COUIPanelFragment;
import com.garberex.appcompat.progressbar.COUILottieLoadingView;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.appcompat.touchsearchview.COUITouchSearchView;
import com.garberex.appcompat.utils.COUIDisplayUtil;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.country.adapter.PinnedRecycleViewAdapter;
import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.observer.InfoObserver;
import com.platform.usercenter.country.viewmodel.CountryViewModel;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectCountryPanelFragment extends COUIPanelFragment {

    private static final String TAG = "Select Country:SelectCountryPanelFragment";
    private static final Long ANIMATION_TIME = 250L;
    /**
     * Maps an index-bar key to the adapter position where that letter group starts; it stays null
     * until the first notifyUpData with an adapter, and until then index-bar taps do nothing.
     */
    private Map<CharSequence, Integer> indexMap;
    /**
     * Fades the no-result text from transparent to opaque over ANIMATION_TIME when a search first
     * finds nothing.
     */
    ObjectAnimator mAnimator;
    private CallBack<Country> activityCallBack;
    private COUIToolbar mToolbar;
    private ImageView mBackGround;
    private CountrySearchView mCountrySearchView;
    private TextView mNoResultText;
    private COUIRecyclerView mRecycleView;
    private COUITouchSearchView mSpellBar;
    private PinnedRecycleViewAdapter mAdapter;
    private LinearLayout mNoSearchProgress;
    private EffectiveAnimationView mLoadingView;
    private LinearLayoutManager layoutManager;

    private LinearLayout mEmptyLayout;
    private COUILottieLoadingView mPageLoadingView;
    private static final String PROGRESS_JSON_LIGHT_PATH = "ac_no_search_result_light.json";
    private static final String PROGRESS_JSON_DARK_PATH = "ac_no_search_result_dark.json";

    private CountryViewModel model;

    /**
     * True while the search box holds text; it decides whether focus changes may show the dimming
     * overlay and restore the index bar.
     */
    private boolean isHasQueryText = false;
    private boolean mHasFocus = false;
    /**
     * True while the no-result view is shown, so repeated empty searches don't restart its
     * animations; search and notifyUpData reset it when a list is shown again.
     */
    private boolean isVisibility = false;
    private boolean mIsExp;
    private boolean mIsOnlyShowAreaName;
    private static final int FADE_TIME = 250;
    private InfoObserver mObserver;
    private static final int DELAY_TIME = 500;

    /**
     * With isExp true and showAreaName false, the panel searches by dialling prefix too, uses the
     * other favourites-group name, and keeps the index bar hidden.
     */
    public SelectCountryPanelFragment(boolean isExp, boolean showAreaName,
            CallBack<Country> callBack) {
        this.mIsExp = isExp;
        this.mIsOnlyShowAreaName = showAreaName;
        this.activityCallBack = callBack;
    }

    /**
     * Leaves both flags false and the caller callback null, so a pick only dismisses the sheet.
     */
    public SelectCountryPanelFragment() {
    }

    /**
     * Given to every adapter this panel creates. The caller callback is cleared after its first
     * use, so at most one Country is delivered per instance, even if rows are tapped again before
     * the dismiss finishes.
     */
    private final CallBack<Country> callBack = country -> {
        UCLogUtil.e(TAG, "CallBack of item click");
        if (activityCallBack != null) {
            activityCallBack.callback(country);
            activityCallBack = null;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof COUIBottomSheetDialogFragment) {
            COUIBottomSheetDialogFragment panel = (COUIBottomSheetDialogFragment) parentFragment;
            panel.dismiss();
        }

    };

    /**
     * Full list of entries that search filters. notifyUpData fills it once, from the first adapter
     * it sees while the list is empty.
     */
    private List<CountryHeader> mCountryList;

    private final COUITouchSearchView.TouchSearchActionListener mTouchSearchActionListener = new COUITouchSearchView.TouchSearchActionListener() {
        @Override
        public void onLongKey(CharSequence key) {
            //Ignore it
        }


        @Override
        public void onNameClick(CharSequence key) {
            mSpellBar.closing();
        }

        // Scrolls so the group for the tapped key sits at the top (offset 0); keys missing from
        // indexMap are ignored.
        @Override
        public void onKey(CharSequence key) {
            if (indexMap != null) {
                if (indexMap.containsKey(key)) {
                    Integer position = indexMap.get(key);
                    if (position != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }

            }
        }
    };

    /**
     * Handles taps on the dimming overlay over the list. ACTION_DOWN leaves search mode: the index
     * bar comes back under the same flag rule as elsewhere, the search box loses focus and the
     * overlay hides. Returning true for every event keeps touches from reaching the list beneath.
     */
    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (view.getId() == R.id.frag_foreground) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mSpellBar.setVisibility(
                            (mIsOnlyShowAreaName || !mIsExp) ? View.VISIBLE : View.GONE);
                    mSpellBar.closing();
                    mCountrySearchView.clearSearchFocus(requireContext());
                    mBackGround.setVisibility(View.GONE);
                }
                return true;
            } else {
                return false;
            }
        }
    };

    private final TextWatcher mWarcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Clearing the text puts the full adapter back and runs notifyUpData, which hides any
        // no-result view. The overlay returns only if the box still has focus. Any other text
        // hides the overlay and filters the list.
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                if (mHasFocus) {
                    mBackGround.setVisibility(View.VISIBLE);
                }
                isHasQueryText = false;
                mRecycleView.setAdapter(mAdapter);
                notifyUpData();
            } else {
                isHasQueryText = true;
                mBackGround.setVisibility(View.GONE);
                search(editable.toString());
            }
        }
    };

    /**
     * Gaining focus with an empty box dims the list and hides the index bar. Losing focus undoes
     * this only when the view is a SearchView and no query is typed, so a panel showing results
     * stays as it is.
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            mHasFocus = hasFocus;
            if (hasFocus && !isHasQueryText) {
                mBackGround.setVisibility(View.VISIBLE);
                mSpellBar.setVisibility(View.GONE);
            }
            if (!hasFocus && !isHasQueryText && v instanceof SearchView) {
                mSpellBar.setVisibility(
                        (mIsOnlyShowAreaName || !mIsExp) ? View.VISIBLE : View.GONE);
                mBackGround.setVisibility(View.GONE);
                mSpellBar.closing();
            }
        }
    };

    /**
     * True only when the night-mode bits say "no"; an undefined night mode counts as dark, so the
     * dark no-result animation is used then.
     */
    private boolean getDarkLightStatus(Context context) {
        int currentNightMode =
                context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_NO;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Ending the panel also ends the activity that hosts it, so the screen does not outlive the
     * picker.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityCallBack != null) {
            activityCallBack = null;
        }
        requireActivity().finish();
    }

    /**
     * initViews must run before initData, because the observer callback and the delayed load both
     * use mRecycleView. The finished layout is added to the panel's content view last.
     */
    @Override
    public void initView(View view) {
        view.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.country_color_panel_bg));
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof COUIBottomSheetDialogFragment) {
            COUIBottomSheetDialogFragment selectPanel = (COUIBottomSheetDialogFragment) parentFragment;
            COUIBottomSheetDialog sheetDialog = selectPanel.getBottomSheetDialog();
            if (null != sheetDialog) {
                sheetDialog.setNavColor(
                        ContextCompat.getColor(requireContext(), R.color.country_color_panel_bg));
            }
        }
        // The runtime flags are checked in order red, orange, then green as the fallback, so only
        // one theme is applied.
        Activity context = getActivity();
        LayoutInflater inflater;
        if (UCRuntimeEnvironment.isRed) {
            inflater = LayoutInflater.from(
                    new ContextThemeWrapper(context, R.style.HeytapCountryRedTheme));
        } else if (UCRuntimeEnvironment.isOrange) {
            inflater = LayoutInflater.from(
                    new ContextThemeWrapper(context, R.style.HeytapCountryOrangeTheme));
        } else {
            inflater = LayoutInflater.from(
                    new ContextThemeWrapper(context, R.style.HeytapCountryGreenTheme));
        }

        View mContentView = inflater
                .inflate(R.layout.fragment_select_country_panel, null, false);

        initViews(mContentView);
        hideDragView();
        initData();
        ViewGroup viewGroup = (ViewGroup) getContentView();
        viewGroup.addView(mContentView);
    }

    /**
     * The ViewModel belongs to the activity, so it outlives this fragment. The observer is bound
     * to the view lifecycle. The load starts DELAY_TIME (500 ms) after setup, and the isAdded
     * check skips it if the fragment was removed meanwhile. The boolean passed is the same mIsExp
     * && !mIsOnlyShowAreaName rule that picks the search hint.
     */
    private void initData() {
        UCLogUtil.e(TAG, "Init Data");
        model = new ViewModelProvider(requireActivity()).get(CountryViewModel.class);

        mObserver = new InfoObserver(requireContext(), mIsExp, mIsOnlyShowAreaName,
                countries -> {
                    mAdapter = new PinnedRecycleViewAdapter(mIsExp, mIsOnlyShowAreaName,
                            countries, requireContext(), false, callBack);
                    mRecycleView.setAdapter(mAdapter);
                    notifyUpData();
                });
        model.getCountryLiveData().observe(getViewLifecycleOwner(), mObserver);
        mRecycleView.postDelayed(() -> {
            if (!isAdded()) {
                return;
            }
            model.getCountryList(requireContext(), mIsExp && !mIsOnlyShowAreaName);
        }, DELAY_TIME);
    }

    private void initToolbar(View mContentView) {
        mToolbar = mContentView.findViewById(R.id.country_panel_toolbar);
        mToolbar.setTitle(R.string.ac_sdk_select_country_search_hint);
        mToolbar.setIsTitleCenterStyle(true);
        mToolbar.inflateMenu(R.menu.account_country_cancel);
        // Only acts when hosted in a bottom sheet: it dismisses the sheet, drops the caller
        // callback so nothing is delivered, and finishes the activity. The click counts as handled
        // either way.
        mToolbar.getMenu().findItem(R.id.cancel_button).setOnMenuItemClickListener(item -> {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof COUIBottomSheetDialogFragment) {
                COUIBottomSheetDialogFragment selectPanel = (COUIBottomSheetDialogFragment) parentFragment;
                selectPanel.dismiss();
                if (activityCallBack != null) {
                    activityCallBack = null;
                }
                requireActivity().finish();
            }
            return true;
        });
    }

    private void initViews(View mContentView) {
        UCLogUtil.e(TAG, "Init View");
        initToolbar(mContentView);

        mBackGround = mContentView.findViewById(R.id.frag_foreground);
        mBackGround.setOnTouchListener(mOnTouchListener);
        mCountrySearchView = mContentView.findViewById(R.id.country_search_view);
        mCountrySearchView.setSearchHint(mIsExp && !mIsOnlyShowAreaName);
        mNoResultText = mContentView.findViewById(R.id.no_result_text);
        // Animates the view's alpha property from 0 to 1; search and notifyUpData set alpha back
        // to 0 when they hide the text.
        mAnimator = ObjectAnimator.ofFloat(mNoResultText, "alpha", 0f, 1f);
        mAnimator.setDuration(ANIMATION_TIME);

        mRecycleView = mContentView.findViewById(R.id.frag_country_account_pinned_recycleview);
        COUIRecyclerView.COUIRecyclerViewItemDecoration itemDecoration = new COUIRecyclerView.COUIRecyclerViewItemDecoration(
                getContext());
        mRecycleView.addItemDecoration(itemDecoration);
        mSpellBar = mContentView.findViewById(R.id.frag_country_ht_spell_bar);

        mNoSearchProgress = mContentView.findViewById(R.id.ll_no_search_progress);
        mLoadingView = mContentView.findViewById(R.id.no_search_result_progress);
        if (getDarkLightStatus(getActivity())) {
            mLoadingView.setAnimation(PROGRESS_JSON_LIGHT_PATH);
        } else {
            mLoadingView.setAnimation(PROGRESS_JSON_DARK_PATH);
        }

        // A drag on the list closes the index bar's popup; returning false lets the list still
        // scroll.
        mRecycleView.setOnTouchListener((v, event) -> {
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_MOVE) {
                mSpellBar.closing();
            }
            return false;
        });
        layoutManager = new LinearLayoutManager(requireContext());
        mCountryList = new ArrayList<>();
        mRecycleView.setLayoutManager(layoutManager);
        mEmptyLayout = mContentView.findViewById(R.id.frag_country_empty_layout);
        mPageLoadingView = mContentView.findViewById(R.id.page_loading_view);

        // Starting state is loading: the empty layout and page spinner show, the list and index
        // bar are hidden until notifyUpData gets an adapter.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mPageLoadingView.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
        mSpellBar.setVisibility(View.GONE);


        List<COUITouchSearchView.IndexIndicationKey> mIdxBarKeyList = new ArrayList<>();

        // Every key from the resource array is marked as having entries, so the bar does not grey
        // out letters with no countries.
        String[] keys = getResources().getStringArray(R.array.normal_touchsearch_keys);
        for (String key : keys) {
            COUITouchSearchView.IndexIndicationKey indexIndicationKey = new COUITouchSearchView.IndexIndicationKey();
            indexIndicationKey.keyText = key;
            indexIndicationKey.hasValue = true;
            mIdxBarKeyList.add(indexIndicationKey);
        }
        mSpellBar.setKeys(mIdxBarKeyList, "#");

        mSpellBar.setTouchSearchActionListener(mTouchSearchActionListener);

        mCountrySearchView.addTextWatcher(mWarcher);
        mCountrySearchView.addFoucsListener(mOnFocusChangeListener);

    }

    /**
     * Does nothing until a first adapter exists, which is when mCountryList gets filled. Matches
     * go into a HashSet, so duplicates are dropped and list order is not kept. The result adapter
     * lives only in a local variable, so the field still holds the full list for when the text is
     * cleared.
     */
    private void search(String query) {
        if (TextUtils.isEmpty(query) || mAdapter == null) {
            return;
        }

        Set<CountryHeader> searchResultList = new HashSet<>();

        for (CountryHeader model : mCountryList) {
            if (isHeader(model)) {
                if ((!TextUtils.isEmpty(model.name) && hasQuery(query, model)) ||
                        isShowSortByNumber(query, model)) {
                    searchResultList.add(model);
                }
            }
        }

        // No match, for example "zz": the list and bar hide and the no-result view animates in.
        // Typing "zzz" next leaves it running because isVisibility is already true.
        if (searchResultList.isEmpty()) {
            mSpellBar.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.GONE);
            if (!isVisibility) {
                mNoSearchProgress.setVisibility(View.VISIBLE);
                mNoResultText.setVisibility(View.VISIBLE);
                mLoadingView.playAnimation();
                mLoadingView.resumeAnimation();
                mAnimator.start();
                isVisibility = true;
            }

        } else {
            PinnedRecycleViewAdapter mAdapter = new PinnedRecycleViewAdapter(mIsExp,
                    mIsOnlyShowAreaName, new ArrayList<>(searchResultList), getContext(),
                    isHasQueryText, callBack);
            mRecycleView.setAdapter(mAdapter);
            mNoSearchProgress.setVisibility(View.GONE);
            mNoResultText.setAlpha(0f);
            mNoResultText.setVisibility(View.GONE);
            isVisibility = false;

            mSpellBar.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }

    }

    // True for searchable entries: neither a group header nor part of the favourites group
    private boolean isHeader(CountryHeader model) {
        return !model.isHeader
                && !getString(mIsExp && !mIsOnlyShowAreaName ? R.string.ac_sdk_search_country_group_favor
                : R.string.select_country_code_group_favor)
                .equals(model.header);
    }

    /**
     * Needs the prefix search mode (mIsExp true, mIsOnlyShowAreaName false) and a non-empty
     * mobilePrefix; the test is a substring match anywhere in the prefix.
     */
    private boolean isShowSortByNumber(String query, CountryHeader model) {
        return !mIsOnlyShowAreaName && mIsExp && !TextUtils.isEmpty(model.mobilePrefix)
                && model.mobilePrefix.contains(query);
    }

    private boolean hasQuery(String query, CountryHeader model) {
        // First a case-sensitive match, then a lower-cased one: "chi" matches "China" only through
        // the second test. A prefix match such as "86" in "+86" also counts where
        // isShowSortByNumber allows it.
        return model.name.contains(query) || (!TextUtils.isEmpty(query)
                && model.name.toLowerCase().contains(query.toLowerCase()))
                || isShowSortByNumber(query, model);
    }

    /**
     * Bottom sheet that can hide the system navigation bar. The flag comes from its arguments.
     */
    public static class MyCOUIBottomSheetDialogFragment extends COUIBottomSheetDialogFragment {
        public static final String EXTRA_NEED_HIDE_NAVIGATION_BAR = "extra_need_hide_navigation_bar";

        private boolean needHideNavigationBar;
        private boolean isShowInMaxHeight;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                needHideNavigationBar = arguments
                        .getBoolean(EXTRA_NEED_HIDE_NAVIGATION_BAR, false);
            }
        }

        /**
         * Applied in onStart rather than onCreate because the dialog and its window exist by then;
         * hideNavigationBar itself ignores a null window.
         */
        @Override
        public void onStart() {
            super.onStart();
            if (getDialog() != null && needHideNavigationBar) {
                hideNavigationBar(getDialog().getWindow());
            }
        }

        @Override
        public void setIsShowInMaxHeight(boolean is) {
            super.setIsShowInMaxHeight(is);
            isShowInMaxHeight = is;
        }
    }


    /**
     * Wraps the panel in a sheet that cannot be dragged and sets its preferred width from the real
     * screen width. The width is converted from pixels to dp, for example 1080 px at density 3
     * gives 360 dp. The preferred width is removed again when the sheet is dismissed.
     */
    public static void showPanelFragment(Context context, COUIPanelFragment fragment,
            FragmentManager mFragmentManager,
            boolean needHideNavigationBar) {
        COUIBottomSheetDialogFragment dialogFragment = new MyCOUIBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(MyCOUIBottomSheetDialogFragment.EXTRA_NEED_HIDE_NAVIGATION_BAR,
                needHideNavigationBar);
        dialogFragment.setArguments(args);
        dialogFragment.setMainPanelFragment(fragment);
        dialogFragment.setDraggable(false);
        int[] screenSize = COUIDisplayUtil.getRealScreenSize(context);
        dialogFragment
                .setPreferWidth(COUIDisplayUtil.px2dp(context, screenSize[0]));
        dialogFragment.setOnDismissListener(() -> dialogFragment.delPreferWidth());
        dialogFragment.show(mFragmentManager, "bottom sheet");
    }

    /**
     * Adds the immersive-sticky hide-navigation flags to the flags the decor view already has,
     * keeping the others. It writes back only when a bit changes; if all four are already set, the
     * decor view is left untouched.
     */
    public static void hideNavigationBar(Window window) {
        if (window == null) {
            return;
        }
        final View decor = window.getDecorView();
        int systemUiVisibility = decor.getSystemUiVisibility();
        int flags = systemUiVisibility;
        int animationFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        flags |= animationFlags;
        if (systemUiVisibility != flags) {
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * Runs after each full load and when the search text is cleared. It reads the adapter back
     * from the list, hides the no-result view and leaves the loading state when an adapter exists.
     * With no adapter it leaves the loading state in place.
     */
    public void notifyUpData() {
        mAdapter = (PinnedRecycleViewAdapter) mRecycleView.getAdapter();
        mNoSearchProgress.setVisibility(View.GONE);
        mNoResultText.setAlpha(0f);
        mNoResultText.setVisibility(View.GONE);
        isVisibility = false;
        if (mAdapter != null) {
            // Filled only on the first non-empty load, so later loads do not replace the search
            // source or the index map.
            if (mCountryList == null || mCountryList.isEmpty()) {
                mCountryList = mAdapter.getCountryList();
                indexMap = mObserver.getIndexMap();
            }
            mRecycleView.setVisibility(View.VISIBLE);
            // While the search box has focus the index bar stays hidden, matching the focus
            // listener.
            if (!mHasFocus) {
                mSpellBar.setVisibility(
                        (mIsOnlyShowAreaName || !mIsExp) ? View.VISIBLE : View.GONE);
            }
            mEmptyLayout.setVisibility(View.GONE);
            if (mPageLoadingView.getLoadingView() != null) {
                mPageLoadingView.getLoadingView().cancelAnimation();
            }

        }

    }
}
