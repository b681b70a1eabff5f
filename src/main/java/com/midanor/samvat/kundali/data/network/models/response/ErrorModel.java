package com.midanor.samvat.kundali.data.network.models.response;

/** A failed astrology call: the server's message (or why it could not be reached) and the HTTP code (-1: no answer). */
public class ErrorModel {
    public String message;
    public int code;

    public ErrorModel() {
    }

    public ErrorModel(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
