/*
 * Builds and shows a centred dialog listing newbie rewards, using the big or small layout chosen
 * from the screen mode. The constructor reads screen metrics, inflates the view and creates the
 * AlertDialog. setDatas then filters the response's rewards, sizes and fills the RecyclerView, and
 * posts the title, button and total text onto the view. showDialog displays the window and fixes
 * its width. User actions reach the caller only through the listener passed to setListener, and
 * the three event-param methods build string maps sharing current_screen, module and nav_name
 * keys.
 */
package com.heytap.store.home.component.newbiedialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.store.businessbase.utils.PriceUtils;
import com.heytap.store.home.R;
import com.heytap.store.home.http.response.NewbieReceiveResponse;
import com.heytap.store.home.http.response.NewbieReceiveRewardResponse;
import com.heytap.store.home.util.NewBieUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewBieWindow implements View.OnClickListener {
    private View dialogView;
    private AlertDialog dialog;
    private ImageView ivClose;
    private TextView tvBtn;
    private TextView tvTitle;
    private TextView tvDesc;
    private TextView tvTotal;
    private RecyclerView recyclerView;
    private ImageView rvBackView;
    private float density = 1f;
    /**
     * Rows for the adapter; after setDatas it holds only reward-type-0 entries, plus one trailing
     * blank entry when there are more than three.
     */
    public List<NewBiewEntity> datas = new ArrayList<>();
    private NewBieWindowListener listener;
    private int[] screenSize = new int[2];
    private static final String TAG = "duandroid";
    private static final int BIG_SCREEN_HEIGHT = 552;
    private static final int BIG_SCREEN_MARGIN_LEFT = 50;
    private static final int SMALL_SCREEN_HEIGHT = 616;
    private static final int SMALL_SCREEN_MARGIN_LEFT = 16;
    private NewBieWindowInfo info;
    private Context context;
    private ImageView topView;
    /**
     * Each scroll direction is reported at most once per window, and these flags are never reset.
     */
    private boolean hasUploadUpEvent = false;
    private boolean hasUploadDownEvent = false;
    /**
     * Formats begin and end times as two-digit day, full English month name and four-digit year,
     * whatever the device locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    private int mode = 0; //大屏1 小屏0


    public NewBieWindow(Context context, NewBieWindowInfo info) {
        this.context = context;
        this.info = info;
        init();
    }

    /**
     * Order matters: findView reads mode and density, so the metrics must be loaded before
     * initView, and createDialog needs the inflated dialogView.
     */
    private void init() {
        screenSize = NewBieUtils.getScreenSize(context);
        density = NewBieUtils.getDensity(context);
        mode = NewBieUtils.checkMode(context);
        initView();
        createDialog();

    }

    private void createDialog() {
        dialog = new AlertDialog.Builder(context)
                .setView(dialogView)
                .create();
        // Fires for every dismissal, including the one closeDia triggers from the close icon, so a
        // close tap yields onClose and then onDismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    private void findView() {
        tvTitle = dialogView.findViewById(R.id.newbiewindow_tv_title);
        tvDesc = dialogView.findViewById(R.id.newbiewindow_tv_desc);
        tvTotal = dialogView.findViewById(R.id.newbiewindow_tv_totalvalue);
        tvBtn = dialogView.findViewById(R.id.newbiewindow_tv_usenow);
        ivClose = dialogView.findViewById(R.id.newBie_window_iv_close2);
        // Big-screen mode sets the description's side padding to 24dp; otherwise the layout's
        // padding is left as is.
        if (mode > 0) {
            tvDesc.setPadding((int) (24 * density), 0, (int) (24 * density), 0);
        }


    }

    /**
     * Must be called after construction, since it writes into views created there. The list work
     * runs at once, while the header texts are posted to the view's queue, so the try guards only
     * the synchronous part; a failure there, such as a null response, is logged and skips the
     * rest.
     */
    public void setDatas(NewbieReceiveResponse response) {
        try {
            getDatas(response.getNewbieReceiveRewardDTOList());
            dialogView.post(new Runnable() {
                @Override
                public void run() {
                    if (info != null) {
                        tvTitle.setText(info.getMainTitle());
                        tvBtn.setText(info.getButtonText());
                        // With a total, the text becomes description, a space and the formatted
                        // total, and only the total is enlarged; e.g. a 5-character description
                        // gives start 6, so a 4-character formatted total is spanned from 6 to 10.
                        String totalValue = response.getTotalAmount();
                        if (totalValue != null) {
                            String desc = info.getDescription() + " ";
                            int start = desc.length();
                            String symbol = response.getCurrencySymbol();
                            totalValue = PriceUtils.INSTANCE.formatCurrencySymbolAndPrice(symbol, totalValue);
                            String text = desc + totalValue;
                            SpannableString ss = new SpannableString(text);
                            // AbsoluteSizeSpan takes pixels here, so 18 is scaled by density to
                            // act like 18dp; at density 3 the span is 54px.
                            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) (18 * density));
                            ss.setSpan(absoluteSizeSpan, start,  text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            tvDesc.setText(ss);
                        } else {
                            tvDesc.setText(info.getDescription());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "setDatas e = " + e.toString());
        }
    }

    private void getDatas(ArrayList<NewbieReceiveRewardResponse> list) {
        // Four real rewards become five entries, so resetRVHeight's scrolling branch and the
        // adapter's last-position check both see the blank one.
        datas = getDataByType(list);
        if (datas.size() > 0) {
            if (datas.size() > 3) {//3个以上增加占位 是为了可以滚动
                datas.add(new NewBiewEntity());
            }
        }
        resetRVHeight();
    }

    /**
     * Rows are budgeted at 90dp each: fewer than four entries get exactly that many rows (three at
     * density 2 is 540px, none is 0), otherwise the list is capped at 3.5 rows, 315dp, with an
     * always-visible scroll bar. It also installs the scroll listener and a fresh adapter, so each
     * setDatas call rebinds the list from datas.
     */
    private void resetRVHeight() {
        int height = (int) (90 * density);
        float scrollerHeight = 3.5f;
        if (datas.size() < 4) {//对于布局没有上下滚动 不显示滚动条
            rvBackView.setVisibility(View.GONE);
            recyclerView.setVerticalScrollBarEnabled(false);
            height = height * datas.size();
        } else {//对于布局上下滚动 显示滚动条
            height = (int) (height * scrollerHeight);
            rvBackView.setVisibility(View.VISIBLE);
            // Custom thumb drawables exist only from API 29 (Q); older devices keep the default
            // thumb but still get the scroll bar enabled below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                recyclerView.setVerticalScrollbarThumbDrawable(new ColorDrawable(Color.parseColor("#222222")));
                recyclerView.setScrollBarFadeDuration(0);
                recyclerView.setScrollbarFadingEnabled(false);
            } else {
                Log.e("duandroid", "无法设置setVerticalScrollbarThumbDrawable");
            }
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = height;
        recyclerView.setLayoutParams(layoutParams);
        setRVScrollListener();
        recyclerView.setAdapter(new MAdapter());
    }

    /**
     * Looks up the four row views once per inflated item; itemview is kept so binding can change
     * the row's height and visibility.
     */
    class MHolder extends RecyclerView.ViewHolder {
        TextView tv_key, tv_desc, tv_date;
        View itemview;
        ImageView ivScoreIcon;

        public MHolder(@NonNull View itemview) {
            super(itemview);
            tv_key = itemview.findViewById(R.id.newbie_item_key);
            tv_desc = itemview.findViewById(R.id.newbie_item_desc);
            tv_date = itemview.findViewById(R.id.newbie_item_date);
            ivScoreIcon = itemview.findViewById(R.id.newbie_item_iv_scoreIcon);
            this.itemview = itemview;
        }
    }

    class MAdapter extends RecyclerView.Adapter<MHolder> {

        @NonNull
        @Override
        public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // Rows are inflated without a parent, so they carry no layout params until the layout
            // manager's defaults are applied.
            if (mode > 0) {
                view = LayoutInflater.from(context).inflate(R.layout.new_bie_item_big, null, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.new_bie_item, null, false);
            }
            return new MHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MHolder holder, int position) {
            // The trailing blank entry keeps its slot but is hidden and given a fixed height of
            // 40px, or 60px in big mode; since holders are recycled, the real-row branch below
            // must undo both changes.
            if (position == datas.size() - 1 && datas.size() > 3) {//最后增加的一个空白的 占位的
                int height = 40;
                if (mode > 0) {
                    height = 60;
                }
                ViewGroup.LayoutParams layoutParams = holder.itemview.getLayoutParams();
                // A freshly inflated row may have no params yet, so a match-parent one is created.
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            height);
                }
                layoutParams.height = height;
                holder.itemview.setLayoutParams(layoutParams);
                holder.itemview.setVisibility(View.INVISIBLE);
            } else {
                NewBiewEntity entity = datas.get(position);
                // Restores wrap-content height on a holder that last showed the blank entry.
                ViewGroup.LayoutParams itemParams = holder.itemview.getLayoutParams();
                if (itemParams != null && itemParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    holder.itemview.setLayoutParams(itemParams);
                }
                holder.itemview.setVisibility(View.VISIBLE);
                String value = "";
                // Type 1 shows the score with its icon; any other type shows the amount with its
                // currency symbol, nulls becoming empty strings before formatting.
                if (entity.getRewardType() == 1) {
                    int score = entity.getScore();
                    value = String.valueOf(score);
                    holder.tv_key.setText(value);
                    holder.ivScoreIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.ivScoreIcon.setVisibility(View.GONE);
                    String amount = entity.getAmount() == null ? "" : entity.getAmount();
                    String symbol = entity.getCurrencySymbol() == null ? "" : entity.getCurrencySymbol();
                    value = PriceUtils.INSTANCE.formatCurrencySymbolAndPrice(symbol, amount);
                    holder.tv_key.setText(value);
                }
                String desc = entity.getPromoDesc();
                holder.tv_desc.setText(desc == null ? "" : desc);
                // Shown as begin, a dash and end; a missing or unformattable time blanks the whole
                // line.
                String date = parseDate(entity.getBeginTime(), entity.getEndTime());
                holder.tv_date.setText(TextUtils.isEmpty(date) ? "" : date);

            }
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }

    /**
     * SimpleDateFormat formats a Long as epoch milliseconds; a null throws
     * IllegalArgumentException.
     */
    private String parseMillToEngTime(Long mills) {
        return sdf.format(mills);
    }

    /**
     * Any failure in either half returns an empty string instead of a partial range.
     */
    private String parseDate(Long start, Long end) {
        try {
            return parseMillToEngTime(start) + " - " + parseMillToEngTime(end);
        } catch (Exception e) {
            Log.e("duAndroid", "parseDate e = " + e.toString());
        }
        return "";
    }

    private void initView() {
        dialogView = LayoutInflater.from(context).inflate(R.layout.new_bie_window, null);
        findView();
        // Closing reports onClose first and then dismisses, which in turn fires onDismiss.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
                closeDia();
            }
        });

        rvBackView = dialogView.findViewById(R.id.newbiewindow_iv_rvBack);
        // The action button only notifies the listener and leaves the dialog open.
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        // Setting a click listener makes the image clickable, so taps on it are consumed rather
        // than passed to views underneath.
        dialogView.findViewById(R.id.newbiewindow_iv_rvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initRecyclerView();
    }

    public void closeDia() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void initRecyclerView() {
        recyclerView = dialogView.findViewById(R.id.newbie_recyclerview);
        // Default params give rows full width and wrap-content height, since items are inflated
        // with no parent.
        LinearLayoutManager guideLayout = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        guideLayout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(guideLayout);
    }

    public void showDialog() {
        // Taps outside the window do not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        setDialog();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);//取消window 背景显示
    }

    /**
     * Width is 328dp, or 450dp in big mode, converted by density; at density 2.5 that is 820px or
     * 1125px, and the height is left as the dialog sets it.
     */
    private void setDialog() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        window.setGravity(Gravity.CENTER);
        float width = 328f;
        if (mode > 0) {
            width = 450F;
        }
        width = width * density;
        layoutParams.width = (int) width;
        window.setAttributes(layoutParams);
    }

    private void setRVScrollListener() {
        // Reports the first scroll with dy > 0 as onScroll(true) and the first with dy < 0 as
        // onScroll(false); a flag is set only when a listener got the call, so scrolls before
        // setListener are not used up.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {//往下
                    if (!hasUploadUpEvent) {
                        if (listener != null) {
                            listener.onScroll(true);
                            hasUploadUpEvent = true;
                        }
                    }
                }
                if (dy < 0) {//往上
                    if (!hasUploadDownEvent) {
                        if (listener != null) {
                            listener.onScroll(false);
                            hasUploadDownEvent = true;
                        }
                    }
                }
            }
        });
    }


    /**
     * Copies each response row into an entity and keeps only reward type 0; a null type or score
     * leaves the entity's own default, and an empty symbol is not copied. An empty list yields an
     * empty result, while a null list throws, which setDatas catches.
     */
    public List<NewBiewEntity> getDataByType(ArrayList<NewbieReceiveRewardResponse> list) {
        List<NewBiewEntity> needList = new ArrayList<>();
        NewbieReceiveRewardResponse response;
        for (int i = 0; i < list.size(); i++) {
            response = list.get(i);
            NewBiewEntity newBieEntity = new NewBiewEntity();
            newBieEntity.setPromoDesc(response.getPromoDesc());
            if (response.getRewardType() != null) {
                newBieEntity.setRewardType(response.getRewardType());
            }
            newBieEntity.setAmount(response.getAmount());
            newBieEntity.setBeginTime(response.getBeginTime());
            newBieEntity.setEndTime(response.getEndTime());
            if (response.getScore() != null) {
                newBieEntity.setScore(response.getScore());
            }
            if (!TextUtils.isEmpty(response.getCurrencySymbol())) {
                newBieEntity.setCurrencySymbol(response.getCurrencySymbol());
            }
            if (newBieEntity.getRewardType() == 0) {
                needList.add(newBieEntity);
            } else {
                Log.e(TAG, "过滤积分项");
            }
        }
        return needList;
    }


    public void setListener(NewBieWindowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Adds button_name to the common params, "close" for true and "Use now" for false; a null
     * argument throws on unboxing.
     */
    public Map<String, String> getBtnEventParams(Boolean isClose) {
        Map<String, String> map = getShowEventParams();
        String name = isClose ? "close" : "Use now";
        map.put("button_name", name);
        return map;
    }

    /**
     * Adds function_type to the common params, "up" for true and "down" for false; a null argument
     * throws on unboxing.
     */
    public Map<String, String> getScrollEventParams(Boolean isUp) {
        Map<String, String> map = getShowEventParams();
        String name = isUp ? "up" : "down";
        map.put("function_type", name);
        return map;
    }

    /**
     * Returns a new mutable map on each call, so the two builders above can add keys without
     * affecting each other.
     */
    public Map<String, String> getShowEventParams() {
        Map<String, String> map = new HashMap<>();
        map.put("current_screen", "Home");
        map.put("module", "Popups");
        map.put("nav_name", "APP");
        return map;
    }

}
