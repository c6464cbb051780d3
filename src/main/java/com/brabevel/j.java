package com.brabevel;

public class j {
    public static String uId = "";
}
