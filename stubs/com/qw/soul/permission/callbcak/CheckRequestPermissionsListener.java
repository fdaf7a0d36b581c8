// Stand-in for SoulPermission (com.qw:soulpermission; the library's package really is spelled "callbcak"):
// the answer to a check-and-request.
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
