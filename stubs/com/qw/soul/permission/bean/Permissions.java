// Stand-in for SoulPermission (com.qw:soulpermission): the set of permission names asked for together.
package com.qw.soul.permission.bean;

public class Permissions {
    private final String[] permissions;

    private Permissions(String[] permissions) {
        this.permissions = permissions;
    }

    public static Permissions build(String... permissions) {
        return new Permissions(permissions == null ? new String[0] : permissions.clone());
    }

    public String[] getPermissionsString() {
        return permissions.clone();
    }
}
