/*
 * A list adapter that draws one row per sign-in reward rule, made of a credit amount, a day-range
 * label and connector lines that link the rows into one track. getView inflates a row or reuses a
 * recycled one, caching its views in a ViewHolder stored as the view's tag. It then passes the
 * rule, its position and the current count to bindHolder. The list is kept as given and may be
 * null, and getCount and getItem treat null or empty as having no rows.
 */
package com.platform.usercenter.credits.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.data.response.GetDailySignInfoData;
import com.platform.usercenter.mctools.datastructure.CollectionsUtils;

import java.util.List;

public class CreditsSignGuideAdapter extends BaseAdapter {
    private static final String TAG = "CreditsSignGuideAdapter";
    /**
     * Held by reference and never copied, so it may be null.
     */
    private List<GetDailySignInfoData.RuleEntity> mList;

    /**
     * Returns null for a null or empty list. Otherwise the position must be in range, or List.get
     * throws.
     */
    public GetDailySignInfoData.RuleEntity getItem(int position) {
        if (CollectionsUtils.isNullOrEmpty(this.mList)) {
            return null;
        }
        return this.mList.get(position);
    }

    public CreditsSignGuideAdapter(Context context, List<GetDailySignInfoData.RuleEntity> list) {
        this.mList = list;
    }

    /**
     * Does nothing when the holder or rule is null, which is what getItem returns for an empty
     * list.
     */
    private void bindHolder(ViewHolder viewHolder, GetDailySignInfoData.RuleEntity ruleEntity, int position, int count) {
        if (viewHolder != null && ruleEntity != null) {
            // Uses INVISIBLE rather than GONE so the amount keeps its space and the steps stay
            // aligned.
            if (TextUtils.isEmpty(ruleEntity.unitDescTemplate)) {
                viewHolder.mCreditAmount.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mCreditAmount.setVisibility(View.VISIBLE);
                // The template is filled with creditsDesc through String.format, so a template
                // "+%s" with creditsDesc "10" shows "+10".
                viewHolder.mCreditAmount.setText(String.format(ruleEntity.unitDescTemplate, ruleEntity.creditsDesc));
            }
            if (TextUtils.isEmpty(ruleEntity.daysRangeDesc)) {
                // The date uses GONE, so an empty range description takes no space.
                viewHolder.mDate.setVisibility(View.GONE);
            } else {
                viewHolder.mDate.setVisibility(View.VISIBLE);
                viewHolder.mDate.setText(ruleEntity.daysRangeDesc);
            }
            // The first row hides its leading line and the last row hides its trailing line. With
            // a count of 1, position 0 is both, so both lines are hidden.
            if (position == 0) {
                viewHolder.mLineStart.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mLineStart.setVisibility(View.VISIBLE);
            }
            if (position == count - 1) {
                viewHolder.mLineEnd.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mLineEnd.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getCount() {
        if (CollectionsUtils.isNullOrEmpty(this.mList)) {
            return 0;
        }
        return this.mList.size();
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A null view means nothing can be recycled, so a row is inflated with attachToRoot false: the
     * parent supplies layout params but the ListView adds the row itself.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            ViewHolder newHolder = new ViewHolder();
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.credits_widget_credits_sign_guide_item, viewGroup, false);
            newHolder.mDate = (TextView) view.findViewById(R.id.credits_sign_guide_date);
            newHolder.mCreditAmount = (TextView) view.findViewById(R.id.credit_amount);
            newHolder.mLineStart = view.findViewById(R.id.credit_line_start);
            newHolder.mLineMiddle = view.findViewById(R.id.credit_line_middle);
            newHolder.mLineEnd = view.findViewById(R.id.credit_line_end);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The count is read on every bind, so the last-row check follows the list's current size.
        bindHolder(viewHolder, getItem(position), position, getCount());
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only once per inflated row; bindHolder
     * never changes mLineMiddle.
     */
    private static class ViewHolder {
        public TextView mCreditAmount;
        public TextView mDate;
        public View mLineEnd;
        public View mLineMiddle;
        public View mLineStart;

        private ViewHolder() {
        }
    }
}
