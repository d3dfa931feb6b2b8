/*
 * Replacement for the permission library com.qw.soul.permission, which no registry serves: the
 * answer of SoulPermission.checkAndRequestPermissions.
 */
package com.qw.soul.permission.callbcak;

import com.qw.soul.permission.bean.Permission;

public interface CheckRequestPermissionsListener {
    void onAllPermissionOk(Permission[] allPermissions);

    void onPermissionDenied(Permission[] refusedPermissions);
}
