/*
 * The callback pair handed to PermissionsManager; for each request at most one of the two is
 * called, and onDenied receives the first denied permission.
 */
package com.soltebex.txutils.permissions;

/**
 * 权限申请结果：全部授予时 onGranted，否则对第一个被拒绝的权限 onDenied
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
