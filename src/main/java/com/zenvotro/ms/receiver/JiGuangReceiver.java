/*
 * Handles push broadcasts from the JPush SDK. The extras of every intent are logged, and a
 * received notification is parsed so that its type_id and alert text are saved together in SPUtils
 * under one key. When the user opens a notification, that saved "type@alert" string is read back,
 * split, and passed to toNext, which opens MainActivity. The save in parseData has to happen
 * before the opened broadcast for a tap to lead anywhere, and each new notification overwrites the
 * key. Registration and custom-message intents are only logged.
 */
package com.zenvotro.ms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zenvotro.ms.activity.index.MainActivity;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JiGuangReceiver extends BroadcastReceiver {

    /**
     * Filled by parseData from the EXTRA JSON and the ALERT extra. If a key is absent the field is
     * left unchanged, and while it is still null the concatenation saves the text "null".
     */
    private String type;//消息类型
    private String alert;//消息内容
    /**
     * SPUtils key written by parseData and read by the NOTIFICATION_OPENED branch.
     */
    private String KEY_MESSAGE = "jiguang_msg";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Extras are formatted for the log on every broadcast, whatever its action.
        LogUtils.d("有马 onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtils.d("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtils.d("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            parseData(bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d("用户点击打开了通知");
            // 保存的消息格式为 type@alert
            String message = SPUtils.getInstance().getString(KEY_MESSAGE);
            // Example: a saved "3@Order shipped" splits to ["3", "Order shipped"], so toNext gets
            // type 3. "3@" splits to ["3"] because trailing empty strings are dropped, so nothing
            // opens. If the alert itself contains "@", only the text before that "@" is passed on.
            if (!TextUtils.isEmpty(message) && message.contains("@")) {
                String[] arr = message.split("@");
                if (arr != null && arr.length > 1) {
                    Log.e("HHH", "onReceive: " + Arrays.toString(arr));
                    toNext(arr[0], arr[1], context);
                }
            }
        } else {
            LogUtils.d("Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * Walks every extra key. From the JSON under EXTRA only type_id is kept, and the ALERT key
     * supplies the text. The pair is then stored as "type@alert", replacing any earlier message.
     */
    private void parseData(Bundle extras) {
        LogUtils.d("开始解析极光推送的消息内容");
        for (String key : extras.keySet()) {
            if (key.equals("cn.jpush.android.EXTRA")) {
                try {
                    JSONObject json = new JSONObject(extras.getString("cn.jpush.android.EXTRA"));
                    Log.e("HHH", "parseData: " + json.toString());
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String extrasKey = it.next();
                        switch (extrasKey) {
                            case "type_id":
                                type = json.optString(extrasKey);
                                break;

                        }
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA JSON is only logged; the alert is still read and the pair
                    // is still saved.
                    LogUtils.e("Get message extra JSON error!");
                }

            } else if (key.equals("cn.jpush.android.ALERT")) {
                alert = (String) extras.get(key);
            }
        }

        SPUtils.getInstance().put(KEY_MESSAGE, type + "@" + alert);
        LogUtils.d("解析极光消息：type = " + type + ",alert = " + alert);
    }

    /**
     * type and alert are only logged, so every tap opens MainActivity the same way.
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an Activity.
     */
    private void toNext(String type, String alert, Context context) {
        LogUtils.d("点击消息跳转：type = " + type + ",alert=" + alert);
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Builds a multi-line log string. The notification id is read as an int, the connection change
     * as a boolean, each entry of the EXTRA JSON gets its own line, and every other key uses its
     * toString. An empty or malformed EXTRA adds nothing.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\n Notification_Id key:" + key + ", value:" + bundle.getInt(key));

            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\n Connection_change key:" + key + ", value:" + bundle.getBoolean(key));

            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.d("EXTRA_EXTRA This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.d("Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
