/*
 * Collects every permission the app's manifest requests, asks the system for the ones not yet
 * granted, and stores the caller's action as a Pending until results arrive. The host Activity
 * must forward its result arrays to notifyPermissionsChange, which settles the pendings. A pending
 * ends with onDenied at its first denied permission, or with onGranted once its waiting set
 * empties with no denial. Both public methods synchronize on the instance, and callbacks run while
 * that lock is held.
 */
package com.soltebex.txutils.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限：申请清单中声明而尚未授予的权限，结果由 notifyPermissionsChange 交给等待中的回调
 */
public class PermissionsManager {

    /**
     * Sent with every request; notifyPermissionsChange does not check it, so each forwarded result
     * is matched against all pendings.
     */
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    private final List<Pending> pendings = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * 申请清单中声明的全部权限；都已授予时直接回调 onGranted
     */
    public synchronized void requestPermissions(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        try {
            String[] requested = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            // A package that requests no permissions yields null here, which is treated as an
            // empty array.
            for (String permission : requested != null ? requested : new String[0]) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With nothing missing, no system dialog appears; onGranted runs at once and nothing is
        // queued.
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        // Queued before the request is made, so a result that arrives later finds it.
        pendings.add(new Pending(action, missing));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * 由 Activity.onRequestPermissionsResult 调用
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        Iterator<Pending> iterator = pendings.iterator();
        while (iterator.hasNext()) {
            Pending pending = iterator.next();
            String denied = null;
            // Stops at the first denial; grantResults[i] must line up with permissions[i].
            for (int i = 0; i < permissions.length && denied == null; i++) {
                // remove returns false for a permission this pending never asked for, so such
                // results are ignored for it. Example: with waiting {A, B} and results of A
                // granted and B denied, A is removed, then B is removed and recorded, so
                // onDenied(B) runs.
                if (pending.waiting.remove(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = permissions[i];
                }
            }
            if (denied != null) {
                iterator.remove();
                pending.action.onDenied(denied);
            } else if (pending.waiting.isEmpty()) {
                iterator.remove();
                pending.action.onGranted();
            }
        }
    }

    private static class Pending {
        final PermissionsResultAction action;
        final Set<String> waiting;

        Pending(PermissionsResultAction action, List<String> permissions) {
            this.action = action;
            // Copying into a set makes duplicate names collapse, and each removal becomes a hash
            // lookup.
            this.waiting = new HashSet<>(permissions);
        }
    }
}
