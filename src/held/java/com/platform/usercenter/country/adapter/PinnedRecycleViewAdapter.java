/*
 * Renders a mixed list of section-header rows and country rows for country selection.
 * getItemViewType reads each row's isHeader flag, and onCreateViewHolder uses that type to inflate
 * either the pinned-header layout or the country layout. onBindViewHolder fills the matching
 * holder. For country rows, the constructor flags choose which texts are shown. Tapping a country
 * row records its language value as a favourite in shared preferences on a background executor,
 * then hands the row to the caller's CallBack. The holders tell COUIRecyclerView where dividers
 * go.
 */
package com.platform.usercenter.country.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.utils.COUIDisplayUtil;
import com.platform.usercenter.country.api.CallBack;
import com.platform.usercenter.country.bean.Country;
import com.platform.usercenter.country.bean.CountryHeader;
import com.platform.usercenter.country.bean.FavorCountry;
import com.platform.usercenter.countrycode.R;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

import java.util.List;

public class PinnedRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Preference key under which the favourite list is stored as JSON; saveFavor both reads and
     * rewrites it.
     */
    private static final String KEY_FAVOR_SELECT_COUNTRY = "key_favor_select_country_callingcode";
    private static final String TAG = "Select Country:PinnedRecycleViewAdapter";

    private Context context;
    /**
     * View type for header rows. Every other row uses 0, and onCreateViewHolder picks the layout
     * by comparing against this value.
     */
    public static final int ISHEADER = 1;
    private boolean mIsExp;
    private List<CountryHeader> mCountryList;
    private boolean mIsOnlyShowAreaName;
    private boolean isHasText;
    private CallBack<Country> callBack;

    public PinnedRecycleViewAdapter(boolean isExp, boolean isOnlyShowAreaName, List<CountryHeader> countryList, Context context,
                                    boolean isHasText, CallBack<Country> callBack) {
        mCountryList = countryList;
        this.mIsExp = isExp;
        this.mIsOnlyShowAreaName = isOnlyShowAreaName;
        this.context = context;
        this.isHasText = isHasText;
        this.callBack = callBack;
    }


    /**
     * 存本地
     */
    private void saveFavor(Context context, String country) {
         // Runs on the work executor, not the caller's thread. It reads the stored JSON and parses
         // it into FavorCountry when it is non-empty, otherwise it starts a fresh FavorCountry. It
         // moves the chosen value to the front with add2First and writes the result back with
         // apply(), which persists asynchronously.
         BackgroundExecutor.getWorkExecutor().execute(() -> {
             String favorJson = SPreferenceCommonHelper.getString(context, KEY_FAVOR_SELECT_COUNTRY);
             FavorCountry favorCountryObj = new FavorCountry();
             if (!("").equals(favorJson)) {
                 favorCountryObj = JsonUtil.stringToClass(favorJson, FavorCountry.class);
             }
             favorCountryObj.add2First(country);

             SPreferenceCommonHelper.getSharedPreference(context).edit().
                     putString(KEY_FAVOR_SELECT_COUNTRY, JsonUtil.toJson(favorCountryObj)).apply();
             UCLogUtil.i(TAG, "Favor Country has been saved");
         });
    }

    public List<CountryHeader> getCountryList() {
        // Returns the same list the adapter renders, not a copy.
        return mCountryList;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView asks for no positions and the other
        // methods never read the null list.
        return (mCountryList == null) ? 0 : mCountryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's isHeader flag alone decides the view type, so a row's type can change only if
        // that flag changes.
        if (mCountryList.get(position).isHeader) {
            return ISHEADER;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if ((viewHolder instanceof MyCountryViewHolder)) {
            // There are three display modes. Name-only hides the code and shows the name. Exp mode
            // hides the code and puts the mobile prefix in the main text. Otherwise both the name
            // and the visible prefix are shown. Because the flags are checked in this order,
            // mIsOnlyShowAreaName wins when both flags are set.
            if (mIsOnlyShowAreaName) {
                ((MyCountryViewHolder)viewHolder).codeText.setVisibility(View.GONE);
                ((MyCountryViewHolder)viewHolder).countryText.setText(mCountryList.get(position).name);
            } else if (mIsExp) {
                ((MyCountryViewHolder)viewHolder).codeText.setVisibility(View.GONE);
                ((MyCountryViewHolder)viewHolder).countryText.setText(mCountryList.get(position).mobilePrefix);
            } else {
                ((MyCountryViewHolder)viewHolder).codeText.setVisibility(View.VISIBLE);
                ((MyCountryViewHolder)viewHolder).countryText.setText(mCountryList.get(position).name);
            }
            ((MyCountryViewHolder)viewHolder).codeText.setText(mCountryList.get(position).mobilePrefix);
            // The favourite is saved before the callback runs. The value saved is the row's
            // language field, not its name or prefix.
            viewHolder.itemView.setOnClickListener(v -> {
                UCLogUtil.i(TAG, "Item Click");
                // 点击一个item之后我们把它内容放入favor country sp中
                CountryHeader selectCountry = mCountryList.get(position);
                saveFavor(context, selectCountry.language);
                callBack.callback(mCountryList.get(position));
            });

        }
        if ((viewHolder instanceof HeaderViewHolder)) {
            String header = mCountryList.get(position).header;
            TextView textView = ((HeaderViewHolder)viewHolder).textView;
            textView.setText(header);
            // The first header in the list gets a 12dp top margin and later headers get 16dp. The
            // value is converted to pixels for the view's context before it is applied.
            int topMargin = position == 0 ? 12 : 16;
            // The cast requires the header TextView's parent in item_pinned_header to be a
            // RelativeLayout; any other parent would throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.topMargin = COUIDisplayUtil.dp2px(textView.getContext(), topMargin);
            textView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (i == ISHEADER) {
            View view = layoutInflater.inflate(R.layout.item_pinned_header, viewGroup, false);
            return new HeaderViewHolder(view);
        }
        View view = layoutInflater.inflate(R.layout.item_select_country_code, viewGroup, false);
        return new MyCountryViewHolder(view);
    }

    /**
     * Holder for header rows; it reports no divider, so section titles are drawn without separator
     * lines.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder implements COUIRecyclerView.ICOUIDividerDecorationInterface {
        public TextView textView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.pinned_header);
        }

        @Override
        public boolean drawDivider() {
            return false;
        }
    }

    /**
     * Holder for country rows; the divider is drawn and aligned from the country text to the code
     * text.
     */
    private static class MyCountryViewHolder extends RecyclerView.ViewHolder implements COUIRecyclerView.ICOUIDividerDecorationInterface {
        public TextView codeText;

        public TextView countryText;

        public MyCountryViewHolder(@NonNull View itemView) {
            super(itemView);
            countryText = itemView.findViewById(R.id.country);
            codeText = itemView.findViewById(R.id.mobile_prefix);
        }

        @Override
        public boolean drawDivider() {
            return true;
         }

        @Override
        public View getDividerStartAlignView() {
            return this.countryText;
        }

        @Override
        public View getDividerEndAlignView() {
            return this.codeText;
        }

    }
}
