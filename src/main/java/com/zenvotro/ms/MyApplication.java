/*
 * Initialises the shared libraries once per process and keeps a list of live activities, so a
 * login timeout can close them all and restart at the login screen. getInstance returns the object
 * stored in onCreate, so it is null until Application.onCreate has run. addActivity and
 * removeActivity keep the list in step with activity lifecycles. finishActivity empties the list
 * before finishing each activity and then launches LoginActivity.
 */
package com.zenvotro.ms;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.Bugly;
import com.zenvotro.ms.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Application entry. Sets up utilcode, JPush and Bugly (with its Beta upgrade module) before the
 * first activity is created, and keeps the stack of open activities that BaseActivity adds to and
 * removes from. OkGo is set up later by OkHttpBuilder.build, when CZHttpClient is first used.
 */
public class MyApplication extends Application {

    /**
     * Bugly app id (placeholder; the real one comes from the Bugly console).
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    private static MyApplication instance;

    /**
     * Activities in the order they were created. BaseActivity adds itself in onCreate and removes
     * itself in onDestroy.
     */
    private final List<Activity> activityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the library inits run, so anything they trigger that calls getInstance
        // already sees this object.
        instance = this;
        // utilcode: SPUtils, ToastUtils, NetworkUtils... all need the application context.
        Utils.init(this);
        // 极光推送
        JPushInterface.init(this);
        // Bugly 崩溃上报 + Beta 升级 (SetFragment calls Beta.checkUpgrade)
        Bugly.init(this, BUGLY_APP_ID, false);
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // Null and already-listed activities are ignored, so adding the same instance twice does
        // not create a second entry that finishActivity would finish twice.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 从堆栈移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removing an activity that is not in the list leaves the list unchanged, which is the
        // case after finishActivity has already cleared it.
        activityList.remove(activity);
    }

    /**
     * 登录超时：结束所有Activity并回到登录页。
     * Finishes every stacked activity, then opens LoginActivity in a fresh task.
     */
    public void finishActivity() {
        // Copy first: finish() may lead to removeActivity while iterating.
        List<Activity> activities = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is needed to start an activity from the application context. CLEAR_TASK drops
        // what remains of the old task, so back does not return to the finished screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
