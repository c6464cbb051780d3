/*
 * Process-wide platform user id, taken from the login answer and sent as "uid" in later requests;
 * it stays empty until a login succeeds.
 */
package com.brabevel;

public class User {
    public static String uId = "";
}
