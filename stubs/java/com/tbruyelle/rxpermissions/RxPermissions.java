/*
 * Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions, not served by the
 * registry): request(permissions...) gives an rx.Observable<Boolean> that emits once whether all
 * the permissions are granted, then completes. Permissions already granted
 * (ContextCompat.checkSelfPermission) answer true at once; missing ones are asked for through
 * the system dialog, from a small headless fragment that receives the answer.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                String[] toAsk = missing.toArray(new String[0]);
                if (activity instanceof FragmentActivity) {
                    PublishSubject<Boolean> answer = PublishSubject.create();
                    fragment((FragmentActivity) activity).ask(toAsk, answer);
                    return answer;
                }
                // A plain Activity gets the answer in its own onRequestPermissionsResult; here
                // they are simply not all granted yet.
                ActivityCompat.requestPermissions(activity, toAsk, REQUEST_CODE);
                // RxPermissions itself also waits for the dialog with a plain Activity, through an
                // android.app.Fragment, so it emits the user's real answer rather than false at
                // once.
                return Observable.just(false);
            }
        });
    }

    private static PermissionsFragment fragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment: asks for the permissions and hands the answer to the waiting subject. */
    public static class PermissionsFragment extends Fragment {

        private final List<PublishSubject<Boolean>> waiting = new ArrayList<>();

        public PermissionsFragment() {
            setRetainInstance(true);
        }

        @SuppressWarnings("deprecation")
        void ask(String[] permissions, PublishSubject<Boolean> answer) {
            waiting.add(answer);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || waiting.isEmpty()) {
                return;
            }
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                }
            }
            PublishSubject<Boolean> answer = waiting.remove(0);
            answer.onNext(all);
            answer.onCompleted();
        }
    }
}
