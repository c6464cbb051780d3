/*
 * Immutable triple of role id, role name and server name, set once in the constructor and read
 * through getters; no value is validated.
 */
package com.brabevel.other.sdk.bean;

public class RoleInfoBean {
    private final String roleId;
    private final String roleName;
    private final String serverName;

    public RoleInfoBean(String roleId, String roleName, String serverName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }
}
