/*
 * A RecyclerView adapter for a sign-in calendar grid: the first seven positions are header cells
 * and every later position is a date cell. Both cell kinds read their entity from the same list by
 * position, so that list must begin with the seven header entries. Date cells are styled in three
 * ways: as signed, as the current day when the date text equals mCurDate, or as plain. signed()
 * marks the current day's entries as signed and redraws the grid, and updateAll swaps in a new
 * list while keeping mCurDate.
 */
package com.platform.usercenter.credits.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.ui.CreditSignMainActivity;

import java.util.List;

public class RecyclerViewGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int HOLDER_DATE = 1;
    private final int HOLDER_HEAD = 0;

    private Context mContext;
    /**
     * Compared with String.valueOf against each entity's date text, so 15 matches "15" but not
     * "015".
     */
    private int mCurDate;
    private List<CreditSignMainActivity.SignEntity> mDataList;

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView mSignDate;

        public DateViewHolder(@NonNull View view) {
            super(view);
            this.mSignDate = (TextView) view.findViewById(R.id.integral_grid_calendar_date);
        }

        /**
         * The background is cleared first because holders are recycled; otherwise a signed cell's
         * background would carry over to the next date bound here. A signed entry is checked
         * before the today match, so once the current day is signed it takes the signed style. A
         * null entity leaves the previous text and color in place.
         */
        public void setData(CreditSignMainActivity.SignEntity signEntity, int position) {
            this.mSignDate.setBackground(null);
            if (signEntity != null) {
                if (1 == signEntity.getIsSigned()) {
                    this.mSignDate.setBackgroundResource(R.drawable.credits_bg_item_history_signed);
                    this.mSignDate.setTextColor(COUIContextUtil.getAttrColor(RecyclerViewGridAdapter.this.mContext, R.attr.couiColorPrimary));
                } else if (signEntity.getDate().equals(String.valueOf(RecyclerViewGridAdapter.this.mCurDate))) {
                    this.mSignDate.setBackgroundResource(R.drawable.credits_bg_item_today_signed);
                    this.mSignDate.setTextColor(-1);
                } else {
                    this.mSignDate.setTextColor(COUIContextUtil.getAttrColor(RecyclerViewGridAdapter.this.mContext, R.attr.couiColorLabelPrimary));
                }
                this.mSignDate.setText(signEntity.getDate());
            }
        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        public TextView mSignDate;

        public HeadHolder(@NonNull View view) {
            super(view);
            this.mSignDate = (TextView) view.findViewById(R.id.integral_grid_calendar_date);
        }

        /**
         * Header cells only set text and never reset a background or color.
         */
        public void setData(CreditSignMainActivity.SignEntity signEntity, int position) {
            if (signEntity != null) {
                this.mSignDate.setText(signEntity.getDate());
            }
        }
    }

    public RecyclerViewGridAdapter(Context context, List<CreditSignMainActivity.SignEntity> list, int curDate) {
        this.mContext = context;
        this.mDataList = list;
        this.mCurDate = curDate;
    }

    /**
     * Returns 0 for a null or empty list, so onBindViewHolder is not called with an empty list.
     */
    public int getItemCount() {
        List<CreditSignMainActivity.SignEntity> list = this.mDataList;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.mDataList.size();
    }

    public int getItemViewType(int position) {
        // Positions 0 to 6 are the head; every later position is a date cell.
        if (position < 7) {
            return HOLDER_HEAD;
        }
        return HOLDER_DATE;
    }

    /**
     * Binds by position from the shared list and dispatches on the holder's class, which
     * onCreateViewHolder chose from getItemViewType.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CreditSignMainActivity.SignEntity signEntity = this.mDataList.get(position);
        if (viewHolder instanceof HeadHolder) {
            ((HeadHolder) viewHolder).setData(signEntity, position);
        } else if (viewHolder instanceof DateViewHolder) {
            ((DateViewHolder) viewHolder).setData(signEntity, position);
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == HOLDER_HEAD) {
            return new HeadHolder(View.inflate(this.mContext, R.layout.credits_widget_calendar_grid_head, null));
        }
        return new DateViewHolder(View.inflate(this.mContext, R.layout.credits_widget_calendar_grid_item, null));
    }

    /**
     * Marks every entry whose date equals mCurDate, not just the first. It always calls
     * notifyDataSetChanged, even for an empty list or when no entry matches.
     */
    public void signed() {
        List<CreditSignMainActivity.SignEntity> list = this.mDataList;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.mDataList.size(); i++) {
                CreditSignMainActivity.SignEntity signEntity = this.mDataList.get(i);
                if (signEntity.getDate().equals(String.valueOf(this.mCurDate))) {
                    signEntity.setIsSigned(1);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws every cell, while the current day stays as set in
     * the constructor.
     */
    public void updateAll(List<CreditSignMainActivity.SignEntity> list, List<Integer> values) {
        this.mDataList = list;
        notifyDataSetChanged();
    }
}
