// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): a popup menu of PopupListItems
// under an anchor view, over android's ListPopupWindow (checked entries show a check mark).
package com.garberex.appcompat.poplist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class COUIPopupListWindow {

    private final Context context;
    private final ListPopupWindow window;
    private List<PopupListItem> itemList = new ArrayList<>();

    public COUIPopupListWindow(Context context) {
        this.context = context;
        this.window = new ListPopupWindow(context);
        window.setModal(true);
    }

    public List<PopupListItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<PopupListItem> items) {
        itemList = items == null ? new ArrayList<>() : items;
    }

    public boolean getDismissTouchOutside() {
        return window.isModal();
    }

    public void setDismissTouchOutside(boolean dismiss) {
        window.setModal(dismiss);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        window.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemClick(parent, view, position, id);
            window.dismiss();
        });
    }

    public void show(View anchor) {
        window.setAnchorView(anchor);
        window.setAdapter(new ArrayAdapter<PopupListItem>(context, android.R.layout.simple_list_item_checked, itemList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                PopupListItem item = getItem(position);
                view.setText(item.getTitle());
                view.setChecked(item.isCheckable() && item.isChecked());
                view.setEnabled(item.isEnable());
                return view;
            }
        });
        window.show();
    }

    public void dismiss() {
        window.dismiss();
    }

    public boolean isShowing() {
        return window.isShowing();
    }
}
