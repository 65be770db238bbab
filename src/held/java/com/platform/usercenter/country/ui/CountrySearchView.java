/*
 * A search box made of a text field and a close icon. Focus changes on the field are forwarded to
 * any number of registered listeners, and the IME search action hides the keyboard. The close icon
 * shows only while there is text, and tapping it clears the text and the focus.
 */
package com.platform.usercenter.country.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.platform.usercenter.countrycode.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家/地区搜索View,管理关闭按键和搜索回车行为
 */
public class CountrySearchView extends LinearLayout {

    private final EditText mEditText;
    private final ImageView mCancel;
    /**
     * The field holds a single focus listener, so this list fans one change out to many, in the
     * order they were registered.
     */
    private final List<View.OnFocusChangeListener> mListenerList = new ArrayList<>();

    public CountrySearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.country_search_view, this);

        mEditText = findViewById(R.id.ac_search_text);
        mCancel = findViewById(R.id.ac_search_close);

        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            for (OnFocusChangeListener listener : mListenerList) {
                listener.onFocusChange(v, hasFocus);
            }
        });

        // Returning true consumes every editor action, not only search.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        });

        mCancel.setOnClickListener(view -> {
            clearSearchFocus(context);
        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE hides the icon but keeps its space in the layout.
                if (s.length() == 0) {
                    mCancel.setVisibility(INVISIBLE);
                } else {
                    mCancel.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * 设置搜索框焦点监听
     *
     * @param listener
     */
    public void addFoucsListener(OnFocusChangeListener listener) {
        mListenerList.add(listener);
    }


    /**
     * 添加搜索框文本监听
     *
     * @param textWatcher
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        // This watcher is added after the internal one, so it runs after the close icon's
        // visibility is updated.
        mEditText.addTextChangedListener(textWatcher);
    }

    /**
     * 清除搜索框焦点，收起键盘
     *
     * @param context 用于获取InputMethodManager修改键盘
     */
    public void clearSearchFocus(Context context) {
        // If the field had focus, focus listeners hear of the change before the text is cleared.
        // Setting empty text then hides the close icon and notifies every text watcher.
        mEditText.clearFocus();
        mEditText.setText("");

        //隐藏键盘
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 是否具备焦点
     */
    @Override
    public boolean hasFocus() {
        // Only the text field counts here, so focus held by the close icon reports false.
        return mEditText.hasFocus();
    }

    public void setSearchHint(boolean isExp) {
        mEditText.setHint(R.string.ac_sdk_search_country_search_hint);
    }
}
