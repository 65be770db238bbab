/*
 * Runs the store's search screen: a search bar sits above a container that switches between a
 * preview fragment, an association fragment and a result fragment. Typing goes through the text
 * watcher. Non-empty text shows the association fragment and requests suggestions, and empty text
 * returns to the preview. A search can start from the keyboard's search action, the search button,
 * the launch hint, words pushed by the view model, or preview and result callbacks. Every path
 * runs doSearch, which fills the analytics bean, records the word in the preview view model and
 * shows results. currentFragment tracks the visible fragment, so showFragment changes the
 * container only when the target differs.
 */
package com.heytap.store.product.views.activities

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.activity.OppoStoreBaseActivity
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.util.ThemeUtils
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.FragmentUtils
import com.heytap.store.businessbase.utils.ScreenOrientationHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SystemUIUtils
import com.heytap.store.product.R
import com.heytap.store.product.bean.NpsType
import com.heytap.store.product.bean.analytics.SearchBean
import com.heytap.store.product.databinding.SearchActivityBinding
import com.heytap.store.product.viewmodels.search.SearchPreviewViewModel
import com.heytap.store.product.viewmodels.search.SearchViewModel
import com.heytap.store.product.views.fragments.search.SearchAssociationFragment
import com.heytap.store.product.views.fragments.search.SearchPreviewFragment
import com.heytap.store.product.views.fragments.search.SearchResultFragment

class SearchActivity : OppoStoreBaseActivity<SearchViewModel, SearchActivityBinding>() {
    companion object {
        private const val SEARCH_WORD = "searchWord"

        @JvmStatic
        fun startActivity(context: Context, searchWord: String? = "") {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(
                SEARCH_WORD,
                searchWord
            )
            context.startActivity(intent)
        }
    }

    init {
        ActivityHelper.bindLifecycle(this)
    }

    override val pageName: String by lazy { javaClass.simpleName }
    override val needLoadingView: Boolean = false
    override val layoutId: Int = R.layout.search_activity
    override val needAppBar: Boolean = true

    override val navigationBarColor: Int = R.color.color_ffffff

    // 默认预览页
    private val defaultFragment by lazy { SearchPreviewFragment() }
    // 搜索关联页
    private val associationFragment by lazy { SearchAssociationFragment() }
    //搜索展示页
    private val resultFragment by lazy { SearchResultFragment() }

    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private val searchedViewModel by lazy {
        getActivityScopeViewModel(SearchPreviewViewModel::class.java)
    }

    /**
     * Null until the first showFragment call; it is compared against the target so the visible
     * fragment is never hidden and shown again.
     */
    private var currentFragment: Fragment? = null

    /**
     * Both are assigned in initView, which must run before any text change, because the watcher
     * and doSearch read them.
     */
    lateinit var inputEd: EditText
    lateinit var inputClearButton: ImageView

    override fun createViewModel() = getActivityScopeViewModel(SearchViewModel::class.java)


    private fun bindSearchInputArea() {
        with(binding.searchBar) {

            searchInputEd.addTextChangedListener(inputWatcher)
            searchInputEd.setOnEditorActionListener(editorClickListener)
            searchInputClearButton.setOnClickListener {
                // Clearing the text fires inputWatcher, which hides this button and switches back
                // to the preview fragment.
                searchInputEd.setText("")
                closeKeyBoardFromWindow()
            }
        }
    }

    private fun clickSearch() {
        with(binding.searchBar) {
            // Typed text takes priority, and an empty field falls back to the hint. For example,
            // launched with "phone" and nothing typed, a search press searches "phone". If both
            // are empty, nothing happens.
            if ((inputEd.text?.length ?: 0) > 0) {
                doSearch()
            } else if ((inputEd.hint?.length ?: 0) > 0) {
                setSearchWordAndDoSearch(inputEd.hint.toString())
            }
        }
    }


    private fun closeKeyBoardFromWindow() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The focused view supplies the window token; with no focused view there is nothing to
        // hide from.
        if (inputManager.isActive && this.currentFocus != null) {
            this.currentFocus?.windowToken?.let {
                inputManager.hideSoftInputFromWindow(
                    it,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    private val inputWatcher = object : TextWatcher {

        private var beforeChangedText: String = ""

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChangedText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each edit lands here, including programmatic setText, unless the watcher is detached
            // as in setSearchWordAndDoSearch.
            if ("" != s.toString()) {
                doAssociationOperation(s.toString())
            } else {
                if (inputClearButton.visibility == View.VISIBLE) {
                    inputClearButton.visibility = View.GONE
                }
                showDefaultFragment()
            }
        }
    }

    /**
     * Only IME_ACTION_SEARCH is consumed by returning true; any other action returns false and
     * keeps its default handling.
     */
    private val editorClickListener = TextView.OnEditorActionListener { _, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                clickSearch()
                true
            }
            else -> false
        }
    }

    private fun doAssociationOperation(inputWord: String) {
        if (inputClearButton.visibility != View.VISIBLE) {
            inputClearButton.visibility = View.VISIBLE
        }
        // The fragment switch happens only when needed, but a suggestion request is still sent for
        // every change.
        if (currentFragment != associationFragment) {
            showAssociatedWordFragment()
        }
        associationFragment.requestAssociationWords(inputWord)
    }

    /**
     * isRequestFromOutSide is true when the word was set programmatically. In that case the input
     * word, position "-1" and input scene are left as they were, and only searchWord changes.
     */
    private fun doSearch(isRequestFromOutSide: Boolean = false) {
        val searchWord = inputEd.text.toString()
        with(viewModel) {
            val searchBean: SearchBean = this.searchBean
            if (!isRequestFromOutSide) {
                searchBean.setInputWord(searchWord)
                searchBean.positionId = "-1"
                searchBean.sceneId =
                    ResourcesUtils.getString(R.string.analytics_search_action_input)
            }
            searchBean.searchWord = searchWord
            this.searchBean = searchBean
        }
        // The word goes into the preview view model's search history before the results appear.
        searchedViewModel.addSearchedWords(searchWord)
        showSearchResultFragment()
    }


    private fun initView() {
        inputClearButton = binding.searchBar.searchInputClearButton
        inputEd = binding.searchBar.searchInputEd
        // Only a non-empty extra becomes the hint, which clickSearch then searches when the field
        // is empty.
        if ((intent.getStringExtra(SEARCH_WORD)?.length ?: 0) > 0) {
            inputEd.hint = intent.getStringExtra(SEARCH_WORD)
        }
        //初始都打开键盘
        inputEd.postDelayed(
            {
                // Posted with a 200 ms delay rather than called directly, so the focus and
                // keyboard request run after the current setup pass.
                showKeyBoardFromWindow(inputEd)
            },200)

        binding.searchBar.backButton.contentDescription =
            appService?.localString?.back
        binding.searchBar.backButton.setOnClickListener {
            closeKeyBoardFromWindow()
            finish()
        }

        bindSearchInputArea()
        binding.searchBar.searchButton.setOnClickListener {
            clickSearch()
        }

        // Words emitted by the view model start a search; null or empty values are ignored.
        viewModel.insertedSearchedWord.observe(this) {
            if (!it.isNullOrEmpty()) {
                setSearchWordAndDoSearch(it)
            }
        }

        // At launch this is the typed text, which is empty because only the hint is set;
        // showSearchResultFragment updates it with each searched word.
        binding.nssBubble.setQueryWord(inputEd.text?.toString().orEmpty())
        tryShowSearchNpsBubble()
    }

    private fun setSearchWordAndDoSearch(keyword: String) {
        with(binding) {
            // The watcher is detached while the text is set, so the change does not open the
            // association fragment. It is reattached after doSearch so later typing works again,
            // and the cursor is placed at the end of the word.
            searchBar.searchInputEd.removeTextChangedListener(inputWatcher)
            searchBar.searchInputEd.setText(keyword)
            searchBar.searchInputEd.setSelection(keyword.length)
            searchBar.searchInputClearButton.visibility = View.VISIBLE
            doSearch(true)
            searchBar.searchInputEd.addTextChangedListener(inputWatcher)
        }
    }

    private fun showAssociatedWordFragment() {
        showFragment(associationFragment)
    }

    private fun showDefaultFragment() {
        // Both callbacks are reassigned each time the preview is shown. The first setText in this
        // callback still passes through the attached watcher before setSearchWordAndDoSearch sets
        // the same text with the watcher detached.
        defaultFragment.searchWordCallBack = {
            binding.searchBar.searchInputEd.setText(it)
            setSearchWordAndDoSearch(it)
        }
        defaultFragment.searchSuggestedListCallBack = {
            searchedViewModel.searchedSuggested.set(it)
        }
        showFragment(defaultFragment)
    }

    /**
     * afterShow runs both when the target is already current and after a switch. For example, two
     * searches in a row both reach requestSearchRequest, though the second causes no fragment
     * transaction.
     */
    private fun showFragment(target: Fragment, afterShow: (() -> Unit)? = null) {
        if (currentFragment == target) {
            afterShow?.invoke()
            return
        }
        currentFragment?.let {
            FragmentUtils.hideFragment(
                supportFragmentManager, it
            )
        }
        // A fragment that is already added is only shown again; on first use it is added to
        // search_container.
        if (target.isAdded) {
            FragmentUtils.showFragment(
                supportFragmentManager,
                target
            )
        } else {
            FragmentUtils.addFragment(
                supportFragmentManager,
                R.id.search_container, target, false
            )
        }
        currentFragment = target
        afterShow?.invoke()
    }

    private fun showKeyBoardFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.requestFocus()
        val inputManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 0)
    }

    private fun showSearchResultFragment() {
        val searchWord = inputEd.text.toString()
        // An empty word leaves the current fragment in place and the keyboard open.
        if (searchWord.isNotEmpty()) {
            closeKeyBoardFromWindow()
            binding.nssBubble.setQueryWord(searchWord)
            showFragment(resultFragment) {
                resultFragment.requestSearchRequest(
                    searchWord,
                    searchedViewModel.searchedSuggested.get()
                )
                // The callback is set again after each request, so tapping a word inside the
                // results reruns the search with that word.
                resultFragment.searchWordCallBack = {
                    binding.searchBar.searchInputEd.setText(it)
                    setSearchWordAndDoSearch(it)
                }
            }
        }
    }

    private fun tryShowSearchNpsBubble() {
        // A non-null category config shows the bubble for the search NPS type, and a null config
        // hides it.
        viewModel.fetchSearchNpsConfig { categoryBean ->
            if (categoryBean != null) {
                binding.nssBubble.showWithCategoryConfig(categoryBean, NpsType.SEARCH.type)
            } else {
                binding.nssBubble.hide(NpsType.SEARCH.type)
            }
        }
    }

    override fun changeScreenOrientation() {
        ScreenOrientationHelper.applyOrientation(this)
    }

    override fun initSystemUI() {
        super.initSystemUI()
        SystemUIUtils.setStatusBarLightMode(this, !ThemeUtils.isDarkMode(this))
    }

    /**
     * The order matters: initView assigns inputEd and inputClearButton before showDefaultFragment
     * wires callbacks that write to the input.
     */
    override fun onCreateActivityFragment() {
        addStatusBarPaddingTarget(binding.searchBar.root)
        initView()
        showDefaultFragment()
    }
}
