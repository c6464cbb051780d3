/*
 * Wraps a server data JSON object with lenient getters: a missing key reads as "" through
 * optString or as 0 through optInt.
 */
package com.brabevel.yysdk.bean;

import org.json.JSONObject;

public class UserDataBean {
    private final JSONObject data;
    private String order_id;

    public UserDataBean() {
        // Empty data, so every getter returns its default.
        this(new JSONObject());
    }

    public UserDataBean(JSONObject data) {
        this.data = data;
        // order_id is copied once. setOrder_id changes only this copy, so toString, which
        // serialises the JSON, still shows the original value.
        order_id = data.optString("order_id");
    }

    public int getBrabevel_p() {
        return data.optInt("brabevel_p");
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProductId() {
        return data.optString("product_id");
    }

    public String get(String key) {
        return data.optString(key);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
