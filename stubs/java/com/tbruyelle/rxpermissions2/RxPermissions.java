// Stand-in for RxPermissions (not served by Maven Central): answers whether all the permissions
// are granted, and asks the Activity for them where they are not.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(permissions, REQUEST_CODE);
                    // Answers false before the user responds; the library waits for the dialog's
                    // result.
                    return false;
                }
            }
            return true;
        });
    }
}
