/*
 * Holds a captcha page read from JSON: the HTML to render and an optional dialog size. parserJson
 * builds it from a response string. Both it and the nested size type are Parcelable, so they can
 * travel in Intents and Bundles, as the captcha dialog does with the size. Each type writes and
 * reads its fields in the same order on both sides of the parcel.
 */
package com.platform.usercenter.member.captcha;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaPageResponse implements Parcelable {
    private static final String TAG = "CaptchaPageResponse";

    public String html;
    public DialogSize dialogSize;

    /**
     * Returns null only for an empty string. Malformed JSON still returns an object: the exception
     * is logged and any fields parsed before it are kept, so pageHtmlAvail is the test for a
     * usable page.
     */
    public static CaptchaPageResponse parserJson(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        CaptchaPageResponse pageResponse = null;
        try {
            pageResponse = new CaptchaPageResponse();
            JSONObject rootObj = new JSONObject(response);
            pageResponse.html = UCUtils.getJsonString(rootObj, "html");
            // The size arrives as a string holding nested JSON and is parsed on its own; a
            // JSONException from it is caught below.
            String dialogSize = UCUtils.getJsonString(rootObj, "dialogSize");
            if (!TextUtils.isEmpty(dialogSize)) {
                pageResponse.dialogSize = DialogSize.parserJson(dialogSize);
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return pageResponse;
    }

    public boolean pageHtmlAvail() {
        return !TextUtils.isEmpty(html);
    }

    @Override
    public String toString() {
        return "CaptchaPageResponse{" +
                "html='" + html + '\'' +
                ", dialogSize=" + dialogSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.html);
        // Must match the order the Parcel constructor reads: html, then dialogSize.
        dest.writeParcelable(this.dialogSize, flags);
    }

    public CaptchaPageResponse() {
    }

    protected CaptchaPageResponse(Parcel in) {
        this.html = in.readString();
        // The nested class's loader lets the parcelled DialogSize be recreated.
        this.dialogSize = in.readParcelable(DialogSize.class.getClassLoader());
    }

    public static final Parcelable.Creator<CaptchaPageResponse> CREATOR = new Parcelable.Creator<CaptchaPageResponse>() {
        @Override
        public CaptchaPageResponse createFromParcel(Parcel source) {
            return new CaptchaPageResponse(source);
        }

        @Override
        public CaptchaPageResponse[] newArray(int size) {
            return new CaptchaPageResponse[size];
        }
    };



    /**
     * 对话框宽高
     */
    public static class DialogSize implements Parcelable {
        /**
         * Values are taken as given in the JSON. The captcha dialog treats them as dp and replaces
         * values of 0 or less with its defaults.
         */
        public int dialogHeight;
        public int dialogWidth;

        /**
         * Unlike the outer parser, this lets a JSONException reach its caller; an empty input
         * gives null.
         */
        public static DialogSize parserJson(String response) throws JSONException {
            if (TextUtils.isEmpty(response)) {
                return null;
            }
            DialogSize dialogSize = new DialogSize();
            JSONObject rootObj = new JSONObject(response);
            dialogSize.dialogHeight = UCUtils.getJsonInt(rootObj, "dialogHeight");
            dialogSize.dialogWidth = UCUtils.getJsonInt(rootObj, "dialogWidth");
            return dialogSize;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Height is written before width, which is the order the Parcel constructor reads
            // them.
            dest.writeInt(this.dialogHeight);
            dest.writeInt(this.dialogWidth);
        }

        @Override
        public String toString() {
            return "DialogSize{" +
                    "dialogHeight=" + dialogHeight +
                    ", dialogWidth=" + dialogWidth +
                    '}';
        }

        public DialogSize() {
        }

        protected DialogSize(Parcel in) {
            this.dialogHeight = in.readInt();
            this.dialogWidth = in.readInt();
        }

        public static final Parcelable.Creator<DialogSize> CREATOR = new Parcelable.Creator<DialogSize>() {
            @Override
            public DialogSize createFromParcel(Parcel source) {
                return new DialogSize(source);
            }

            @Override
            public DialogSize[] newArray(int size) {
                return new DialogSize[size];
            }
        };
    }
}
