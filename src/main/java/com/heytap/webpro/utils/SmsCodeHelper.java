/*
 * Catches verification codes from incoming SMS and gives them to every listener registered on this
 * instance. The first registerSms creates and registers one broadcast receiver. Each SMS broadcast
 * has its message parts joined into one body, and each registration's code length is searched for
 * in that body. Registrations live in a concurrent map keyed by access id. unRegisterSms only
 * drops a listener, while destroyReceiver also unregisters the receiver. get always makes a new
 * helper, so callers must keep the same instance to unregister it.
 */
package com.heytap.webpro.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for incoming SMS and hands the verification code of the wanted length to each
 * registered listener (keyed by an access id).
 */
public final class SmsCodeHelper {

    /** code: the access id the result is for; message: the verification code, empty if none. */
    public interface OnSmsCodeListener {
        void onResult(int code, String message);
    }

    /**
     * Pairs a listener with the code length it wants, so one SMS can yield different codes for
     * different listeners.
     */
    private static final class Registration {
        final int codeLength;
        final OnSmsCodeListener listener;

        Registration(int codeLength, OnSmsCodeListener listener) {
            this.codeLength = codeLength;
            this.listener = listener;
        }
    }

    private final Context mContext;
    /**
     * A second registration under the same access id replaces the first.
     */
    private final Map<Integer, Registration> mRegistrations = new ConcurrentHashMap<>();
    private BroadcastReceiver mReceiver;

    private SmsCodeHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static SmsCodeHelper get(Context context) {
        // Each call builds a separate helper with its own receiver and registrations; nothing is
        // shared between instances.
        return new SmsCodeHelper(context);
    }

    public void registerSms(int accessId, int codeLength, OnSmsCodeListener listener) {
        mRegistrations.put(accessId, new Registration(codeLength, listener));
        // The receiver is created only once per instance; later registrations reuse it.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onSms(intent);
                }
            };
            ContextCompat.registerReceiver(mContext, mReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION),
                    ContextCompat.RECEIVER_EXPORTED);
        }
    }

    public void unRegisterSms(int accessId) {
        // The receiver stays registered even after the last listener is removed; only
        // destroyReceiver unregisters it.
        mRegistrations.remove(accessId);
    }

    public void destroyReceiver() {
        mRegistrations.clear();
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            // Clearing the field lets a later registerSms register a fresh receiver.
            mReceiver = null;
        }
    }

    private void onSms(Intent intent) {
        StringBuilder body = new StringBuilder();
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages != null) {
            for (SmsMessage message : messages) {
                // A long SMS arrives as several parts; joining them keeps a code split across
                // parts findable.
                if (message != null && message.getMessageBody() != null) body.append(message.getMessageBody());
            }
        }
        for (Map.Entry<Integer, Registration> entry : mRegistrations.entrySet()) {
            // Every listener is called on every SMS, with "" when its length finds no code.
            entry.getValue().listener.onResult(entry.getKey(), findCode(body.toString(), entry.getValue().codeLength));
        }
    }

    /** The first run of exactly codeLength digits in the text, or "". */
    static String findCode(String text, int codeLength) {
        // The lookarounds keep a match from being part of a longer digit run. Example: in "code
        // 123456, ref 98765432", length 6 gives "123456" and length 4 gives "".
        Matcher matcher = Pattern.compile("(?<!\\d)\\d{" + codeLength + "}(?!\\d)").matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
