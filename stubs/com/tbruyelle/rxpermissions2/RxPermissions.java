// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android for runtime permissions
// through a headless fragment of the activity and emits whether all of them were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Unlike RxPermissions, which throws IllegalArgumentException when no permission is given, an
 * empty request here emits true at once, because the all-granted check has nothing to fail on.
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /**
     * Emits true once if every permission is granted (at once when they already are), else false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (Build.VERSION.SDK_INT < 23 || allGranted(permissions)) {
                    log("already granted");
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                log("requesting " + permissions.length + " permission(s)");
                getFragment().request(permissions, emitter);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    private void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }
}
