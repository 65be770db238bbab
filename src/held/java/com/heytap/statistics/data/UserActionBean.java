/*
 * Holds one user action record (code, date text, amount) plus the row id inherited from
 * StatisticBean, filled either by the constructor or from a database cursor row.
 */
package com.heytap.statistics.data;

import android.database.Cursor;

public class UserActionBean extends StatisticBean {
    private int mAmount;
    private int mCode;
    private String mDate;

    public UserActionBean() {
        this.mCode = 0;
        this.mDate = "0";
        this.mAmount = 0;
    }

    /**
     * The field resets to the no-argument defaults are overwritten at once, so the arguments alone
     * decide the result; a null date is stored as given.
     */
    public UserActionBean(int code, String date, int act_amount) {
        this.mCode = 0;
        this.mDate = "0";
        this.mAmount = 0;
        this.mCode = code;
        this.mDate = date;
        this.mAmount = act_amount;
    }

    public int getActionAmount() {
        return this.mAmount;
    }

    public int getActionCode() {
        return this.mCode;
    }

    public String getActionDate() {
        return this.mDate;
    }

    public int getDataType() {
        return 2;
    }

    public void setActionAmount(int amount) {
        this.mAmount = amount;
    }

    public void setActionCode(int code) {
        this.mCode = code;
    }

    public void setActionDate(String date) {
        this.mDate = date;
    }

    /**
     * Reads the cursor's current row, so the cursor must already be positioned on a row. A column
     * missing from the query gives index -1, and reading at -1 throws.
     */
    public void switchCursor2Bean(Cursor cursor) {
        int actCode = cursor.getInt(cursor.getColumnIndex("action_id"));
        String actDate = cursor.getString(cursor.getColumnIndex("action_date"));
        int actAmount = cursor.getInt(cursor.getColumnIndex("action_amount"));
        setActionCode(actCode);
        setActionDate(actDate);
        setActionAmount(actAmount);
        setColId(cursor.getLong(cursor.getColumnIndex("_id")));
    }
}
