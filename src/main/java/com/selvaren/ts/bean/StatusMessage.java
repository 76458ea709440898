/*
 * Pairs a numeric status code with a message; detail has no setter and the constructor never sets
 * it, so it stays null.
 */
package com.selvaren.ts.bean;

public class StatusMessage {
    private int code = 0;
    private String message;
    private String detail;

    public StatusMessage(int code, String message) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getMessage() {
        return message;
    }
}
