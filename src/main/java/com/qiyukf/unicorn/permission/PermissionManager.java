/*
 * Requests runtime permissions from an activity and checks whether one is held, limited to names
 * published as constants of the platform's Manifest.permission class. A lazily created singleton
 * loads those names once, when it is constructed. requestPermissions filters the asked names and
 * hands the rest to the platform with request code 1, while hasPermission combines the platform
 * check with the same name filter.
 */
package com.qiyukf.unicorn.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.qiyukf.nimlib.log.FileLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionManager {

    private static final String TAG = PermissionManager.class.getSimpleName();

    private static PermissionManager instance = null;

    /**
     * Every name this instance has passed to the platform request; nothing is removed, so a name
     * asked for once is skipped by later requests even if the user denied it.
     */
    private final Set<String> grantedPermissions;
    /**
     * Permission names read from Manifest.permission; names outside this set are neither requested
     * nor reported as held.
     */
    private final Set<String> systemPermissions;
    private final List<WeakReference<Object>> listeners;

    private PermissionManager() {
        this.grantedPermissions = new HashSet(1);
        this.systemPermissions = new HashSet(1);
        this.listeners = new ArrayList(1);
        loadSystemPermissions();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private synchronized void loadSystemPermissions() {
        // The fields of Manifest.permission are static String constants, so the argument given to
        // get is ignored.
        for (Field field : Manifest.permission.class.getFields()) {
            String perm = null;
            try {
                perm = (String) field.get("");
            } catch (IllegalAccessException e) {
                FileLogger.error(TAG, "Could not access field", e);
            }
            this.systemPermissions.add(perm);
        }
    }

    private synchronized void reset() {

    }

    private synchronized void removeClearedListeners() {
        Iterator<WeakReference<Object>> listenerIter = this.listeners.iterator();
        while (listenerIter.hasNext()) {
            WeakReference<Object> listenerRef = listenerIter.next();
            if (listenerRef.get() == null || listenerRef.get() == null) {
                listenerIter.remove();
            }
        }
    }

    public final synchronized void requestPermissions(Activity host, String[] requestedPermissions) {
        if (host == null) {
            return;
        }
        reset();

        // Runtime prompts exist from API 23 (M) on; on older versions the call returns without
        // asking, since permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsToRequest = new ArrayList(4);
            for (int i = 0; i < requestedPermissions.length; i++) {
                String permission = requestedPermissions[i];
                // Asks only for platform permission names that are not yet granted and were not
                // asked for before.
                if ((this.systemPermissions.contains(permission)) && (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) && (!this.grantedPermissions.contains(permission))) {
                    permissionsToRequest.add(permission);
                }
            }
            if (permissionsToRequest.isEmpty()) {
                removeClearedListeners();
            } else {
                String[] permissions = permissionsToRequest.toArray(new String[permissionsToRequest.size()]);
                // Names are recorded before the prompt is shown, so a second call with the same
                // list while the dialog is open asks for nothing.
                this.grantedPermissions.addAll(permissionsToRequest);
                ActivityCompat.requestPermissions(host, permissions, 1);
            }
        }
    }

    public final synchronized boolean hasPermission(Context context, String permission) {
        // Example: a granted permission that is not among the Manifest.permission constants, such
        // as an app-defined one, yields false.
        return (context != null) && (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) && (this.systemPermissions.contains(permission));
    }
}
