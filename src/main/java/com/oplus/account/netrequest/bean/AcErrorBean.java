/*
 * Gson-mapped error body: a message string plus error data of caller-chosen type E.
 */
package com.oplus.account.netrequest.bean;

import com.google.gson.annotations.SerializedName;

public class AcErrorBean<E> {
    @SerializedName("message")
    public String message;
    @SerializedName("errorData")
    public E errorData;
}
