/*
 * Runs runtime permission requests and results for MainActivity. Each request method calls the
 * granted callback at once when every permission in its group is held. If the system asks for a
 * rationale, it shows one. Otherwise it calls ActivityCompat.requestPermissions with that group's
 * request code. handlePermissionResult maps the code back to the same group and calls the matching
 * granted, never-ask-again or denied callback on the activity.
 */
package com.selvaren.ts.mvvm.activity.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

/**
 * 权限界面管理
 */

final class MainPermissions {
    /**
     * Returned in onRequestPermissionsResult and used to select the group and callbacks, so every
     * code must stay distinct.
     */
    private static final int REQUEST_CALL_PHONE = 0;
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_STORAGE_CAMERA = 2;
    private static final int REQUEST_LOCATION_INFO = 3;

    private static final String[] CALL_PERMISSIONS = {"android.permission.CALL_PHONE"};
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Location and external storage are requested together as one group under REQUEST_LOCATION.
     */
    private static final String[] LOCATION_STORAGE_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] STORAGE_CAMERA_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};


    /**
     * A grant needs every result granted. For a denial, if the system no longer wants a rationale,
     * the user is taken to have chosen not to be asked again and the disabled or never-ask-again
     * callback runs; otherwise the plain denial callback runs.
     */
    static void handlePermissionResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // callPhoneNumber reenters showCallDialog, which now passes the permission
                    // check and opens the dialog.
                    target.callPhoneNumber();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PERMISSIONS)) {
                    target.showCallDisabled();
                } else {
                    target.showCallDenied();
                }
                break;
            case REQUEST_LOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onLocationGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_STORAGE_PERMISSIONS)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationDenied();
                }
                break;
            case REQUEST_STORAGE_CAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onStorageCameraGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_CAMERA_PERMISSIONS)) {
                    target.showStorageCameraDisabled();
                } else {
                    target.showStorageCameraDenied();
                }
                break;
            case REQUEST_LOCATION_INFO:
                // This code uses the location-only group, and a grant starts location directly.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocation();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.showLocationDisabled();
                } else {
                    target.showLocationDenied();
                }
                break;
        }
    }

    /**
     * Follows the same three-way pattern as the other request methods: held, rationale, or a
     * direct system request.
     */
    static void requestCallPermission(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CALL_PERMISSIONS)) {
            target.callPhoneNumber();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PERMISSIONS)) {
            // The dialog's button calls proceed(), which makes the system request under
            // REQUEST_CALL_PHONE.
            target.showCallPermissionRationale(new CallPhonePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, CALL_PERMISSIONS, REQUEST_CALL_PHONE);
        }
    }

    static void requestLocationPermission(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_STORAGE_PERMISSIONS)) {
            target.onLocationGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_STORAGE_PERMISSIONS)) {
            target.showLocationPermissionRationale(new LocationStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_STORAGE_PERMISSIONS, REQUEST_LOCATION);
        }
    }


    static void requestStorageCameraPermission(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_CAMERA_PERMISSIONS)) {
            target.onStorageCameraGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_CAMERA_PERMISSIONS)) {
            target.showStoragePermissionRationale(new StorageCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_CAMERA_PERMISSIONS, REQUEST_STORAGE_CAMERA);
        }
    }

    /**
     * Holds the activity through a WeakReference so a pending rationale dialog does not keep it
     * reachable. If it has been collected, proceed() does nothing.
     */
    private static final class CallPhonePermissionRequest implements permissions.dispatcher.PermissionRequest {
        private final WeakReference<MainActivity> activityRef;

        private CallPhonePermissionRequest(MainActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, CALL_PERMISSIONS, REQUEST_CALL_PHONE);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Same pattern as CallPhonePermissionRequest, for the location and storage group under
     * REQUEST_LOCATION.
     */
    private static final class LocationStoragePermissionRequest implements permissions.dispatcher.PermissionRequest {
        private final WeakReference<MainActivity> activityRef;

        private LocationStoragePermissionRequest(MainActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, LOCATION_STORAGE_PERMISSIONS, REQUEST_LOCATION);
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Same pattern, for the storage and camera group under REQUEST_STORAGE_CAMERA.
     */
    private static final class StorageCameraPermissionRequest implements permissions.dispatcher.PermissionRequest {
        private final WeakReference<MainActivity> activityRef;

        private StorageCameraPermissionRequest(MainActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = activityRef.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, STORAGE_CAMERA_PERMISSIONS, REQUEST_STORAGE_CAMERA);
        }

        @Override
        public void cancel() {
        }
    }
}
