/*
 * Immutable ad request data: cp_order_id, goods, role, server, level and extra parameters, all
 * stored as strings that are set once in the constructor. BrabeVelSDK.showAd hands it to the ad
 * plugin, and the tests expect its cp_order_id to appear in the /ad/order request.
 */
package com.brabevel.yysdk.bean;

public class ADDataBean {
    private final String cp_order_id;
    private final String goods_id;
    private final String goods_name;
    private final String role_id;
    private final String role_name;
    private final String server_id;
    private final String server_name;
    private final String level;
    private final String extendParams;

    /**
     * No field is validated or converted; level stays text and extendParams is kept exactly as
     * given, so any checks must happen before construction.
     */
    public ADDataBean(String cp_order_id, String goods_id, String goods_name, String role_id, String role_name, String server_id, String server_name, String level, String extendParams) {
        this.cp_order_id = cp_order_id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.role_id = role_id;
        this.role_name = role_name;
        this.server_id = server_id;
        this.server_name = server_name;
        this.level = level;
        this.extendParams = extendParams;
    }

    public String getCp_order_id() {
        return cp_order_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getLevel() {
        return level;
    }

    public String getExtendParams() {
        return extendParams;
    }
}
