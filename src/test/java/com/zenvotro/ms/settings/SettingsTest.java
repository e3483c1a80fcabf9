/*
 * Covers the settings tab's screens: store information with its QR code, invoice information,
 * system permissions, version history with the update check, and the about page. open() is shared
 * with AccountTest. It taps a settings entry, waits for the started intent, asserts its target
 * class, and builds that activity from the same intent. The controller is returned so tests can
 * pause and resume the screen. Server data is edited under the lock on server.state() before the
 * screen that reads it is opened. ShadowBeta stands in for the library's upgrade check and counts
 * manual, non-silent calls.
 */
package com.zenvotro.ms.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.bugly.beta.Beta;
import com.zenvotro.ms.AppTest;
import com.zenvotro.ms.R;
import com.zenvotro.ms.activity.WebActivity;
import com.zenvotro.ms.activity.index.MainActivity;
import com.zenvotro.ms.activity.index.set.InvoiceInformationActivity;
import com.zenvotro.ms.activity.index.set.StoreInformationActivity;
import com.zenvotro.ms.activity.index.set.SystemAuthorityActivity;
import com.zenvotro.ms.activity.index.set.VersionInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppTest {

    /** The Settings tab's view (both tabs hold some of the same ids). */
    static View settings(MainActivity main) {
        click(main, R.id.tv_set);
        // The tab click must come first so that the fragment tagged "SetFragment" exists and has a
        // view.
        return main.getSupportFragmentManager().findFragmentByTag("SetFragment").getView();
    }

    /** Taps the Settings entry and starts the screen it opens, keeping its controller. */
    static <T extends Activity> ActivityController<T> open(MainActivity main, int entry, Class<T> cls) {
        click(settings(main).findViewById(entry));
        // A one-element array lets the polling lambda hand the intent out.
        Intent[] next = new Intent[1];
        // Polls until the main activity records a start request, because the entry may start its
        // screen asynchronously.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // setup() moves the new activity through create, start and resume before idling the main
        // looper.
        ActivityController<T> c = Robolectric.buildActivity(cls, next[0]).setup();
        idle();
        return c;
    }

    /**
     * Lays out the list at a fixed size so that the row at pos is bound, then reads the TextView
     * with the given id in that row.
     */
    static String rowText(RecyclerView rv, int pos, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 640, 2000);
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storeInformationShowsTheShopAndItsQrCode() throws Exception {
        StoreInformationActivity s = open(login(), R.id.tv_shop_store, StoreInformationActivity.class).get();
        assertEquals("星河汽车用品店", text(s, R.id.tv_nickname));
        assertEquals("注册手机号：" + PHONE, text(s, R.id.tv_phone));
        // The registration time arrives asynchronously, unlike the fields checked directly.
        waitFor(() -> text(s, R.id.tv_time).equals("2023-03-18 10:20:00"));
        assertEquals("所在城市：广东省 深圳市 南山区", text(s, R.id.tv_address));
        assertEquals("王建国", text(s, R.id.et_business_manager));
        assertEquals("13800138002", text(s, R.id.et_financial_phone));
        assertEquals("深圳星河汽车用品有限公司", text(s, R.id.et_company));

        click(s, R.id.show_qr_code);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("店铺二维码", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        ImageView qr = d.findViewById(R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap image = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the pixels row by row into an int array, which RGBLuminanceSource turns into
        // luminance for the QR reader.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        // The code must hold the shop URL carrying this merchant's server user_id.
        assertEquals("http://wx.shop.example/index.html?merchant_id=" + server.merchantByPhone(PHONE).getString("user_id"), read);
        click(d.findViewById(R.id.tv_confirm));
        assertFalse(d.isShowing());
    }

    @Test
    public void invoiceInformationIsShownOrItsEntryHidden() {
        JSONObject inv = new JSONObject();
        // The invoice is put on the merchant before login so the screen reads it on opening.
        inv.put("i_classify", 2);
        inv.put("look_up", "深圳星河汽车用品有限公司");
        inv.put("identifier", "91440300MA5F000001");
        inv.put("bank_account", "招商银行深圳分行");
        inv.put("bill", "755900000000001");
        inv.put("recipient_phone", "13800138001");
        inv.put("mailbox", "finance@example.com");
        synchronized (server.state()) {
            server.merchantByPhone(PHONE).put("invoice", inv);
        }
        MainActivity main = login();
        InvoiceInformationActivity i = open(main, R.id.tv_invoice_information, InvoiceInformationActivity.class).get();
        // An i_classify of 2 is shown with this invoice-type label.
        waitFor(() -> text(i, R.id.tv_invoice_type).equals("专用发票"));
        assertEquals("深圳星河汽车用品有限公司", text(i, R.id.tv_invoice_head));
        assertEquals("91440300MA5F000001", text(i, R.id.tv_invoice_number));
        assertEquals("755900000000001", text(i, R.id.tv_bank_number));
        assertEquals("finance@example.com", text(i, R.id.tv_emil));

        synchronized (server.state()) {
            // With the invoice removed, a freshly started main screen reloads its data and hides
            // the invoice entry.
            server.merchantByPhone(PHONE).put("invoice", null);
        }
        View set = settings(start(MainActivity.class, new Intent()));
        waitFor(() -> set.findViewById(R.id.tv_invoice_information).getVisibility() == View.GONE);
    }

    @Test
    public void systemPermissionsShowWhatIsSetAndOpenTheAppSettings() {
        ActivityController<SystemAuthorityActivity> c = open(login(), R.id.tv_authority, SystemAuthorityActivity.class);
        SystemAuthorityActivity a = c.get();
        // Without the camera permission, the row offers to open settings.
        assertEquals("去设置", text(a, R.id.tv_camera));
        click(a, R.id.tv_camera);
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The intent targets this app's details page through a package URI.
        assertEquals("package:com.zenvotro.ms", settings.getDataString());

        // Permissions are checked again on resume, so each grant is followed by a pause and
        // resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        c.pause().resume();
        assertEquals("已设置", text(a, R.id.tv_camera));
        assertFalse(a.findViewById(R.id.tv_camera).isEnabled());
        assertEquals("去设置", text(a, R.id.tv_photo_album));
        assertTrue(a.findViewById(R.id.tv_photo_album).isEnabled());

        // The photo album row depends on WRITE_EXTERNAL_STORAGE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        c.pause().resume();
        assertEquals("已设置", text(a, R.id.tv_photo_album));
        assertFalse(a.findViewById(R.id.tv_photo_album).isEnabled());
    }

    @Test
    @Config(shadows = ShadowBeta.class)
    public void versionHistoryAndTheUpdateCheck() {
        // The counter is static, so it is reset before the test.
        ShadowBeta.manualChecks = 0;
        MainActivity main = login();
        VersionInformationActivity v = open(main, R.id.tv_version_information, VersionInformationActivity.class).get();
        assertEquals("V" + AppUtils.getAppVersionName(), text(v, R.id.tv_code));
        RecyclerView rv = v.findViewById(R.id.mRecyclerView);
        // The server's version list has three entries; row 0 carries the later date, so the newest
        // version comes first.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("2024-06-20", rowText(rv, 0, R.id.tv_date));
        assertEquals("新增商品库存、发票信息与子账号管理。", rowText(rv, 0, R.id.tv_content));
        assertEquals("2023-03-01", rowText(rv, 2, R.id.tv_date));

        View check = settings(main).findViewById(R.id.ll_check_version);
        click(check);
        waitForToast("当前已经是最新版本");
        // When the server has no newer version, the app only shows a toast and never calls the
        // upgrade check.
        assertEquals(0, ShadowBeta.manualChecks);

        // Adding this version to the server's list makes the next check hand off to the library's
        // upgrade check.
        JSONObject newer = new JSONObject();
        newer.put("up_classify", "ys_app_az");
        newer.put("up_version", "1.3.0");
        newer.put("up_version_num", 130);
        newer.put("up_msg", "订单提醒优化。");
        newer.put("up_created", "2025-01-10");
        synchronized (server.state()) {
            server.state().getJSONArray("versions").add(newer);
        }
        click(check);
        waitFor(() -> ShadowBeta.manualChecks == 1);
    }

    /** Bugly's upgrade check (Bugly does not run under Robolectric): counts the hand-overs. */
    @Implements(Beta.class)
    public static class ShadowBeta {
        /**
         * Counts qualifying calls across the whole test; it is read from the test thread through
         * waitFor.
         */
        static int manualChecks;

        @Implementation
        protected static void checkUpgrade(boolean isManual, boolean isSilence) {
            // Counts only calls made with isManual true and isSilence false.
            if (isManual && !isSilence) manualChecks++;
        }
    }

    @Test
    public void aboutOpensTheAboutPage() {
        WebActivity w = open(login(), R.id.tv_about_me, WebActivity.class).get();
        assertEquals("关于有马", text(w, R.id.title_tv));
        WebView web = findWebView(w.findViewById(R.id.fl_web));
        assertEquals("https://apphtml.vendor.example/app_master/protocol.html?type=ys_app_aboutus",
                shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches depth-first and returns the first WebView found, or null if the subtree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
