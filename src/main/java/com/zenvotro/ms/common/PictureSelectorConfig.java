/*
 * Opens the PictureSelector gallery for picking exactly one image, with Glide loading thumbnails,
 * a camera button, preview and no compression. The chosen media comes back to the given activity's
 * onActivityResult under PictureConfig.CHOOSE_REQUEST, so that activity must handle that code.
 */
package com.zenvotro.ms.common;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zenvotro.ms.activity.order.GlideEngine;

public class PictureSelectorConfig {
    /**
     * 配置图片选择
     */
    public static void initMultiConfig(Activity activity) {
        // The library's default animations for opening and closing the gallery.
        PictureWindowAnimationStyle mWindowAnimationStyle = PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle();
        // All limits are 1 to match SINGLE selection mode; with minSelectNum 1 and
        // isReturnEmpty(false), confirming needs one picked item.
        int maxSelectNum = 1;
        int minSelectNum = 1;
        int maxVideoSelectNum = 1;
        // Builder calls apply in order, so a repeated option such as closeAndroidQChangeVideoWH
        // keeps its last value. The camera file name is built once per call from the current
        // millisecond time, so each opening gets a fresh name, and forResult must stay last
        // because it launches the gallery.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(true)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//配置此项可以解决相册首次访问
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(minSelectNum)// 最小选择数量
                .maxVideoSelectNum(maxVideoSelectNum)// 视频最大选择数量
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 关闭在AndroidQ下获取图片或视频宽高相反自动转换
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高,默认为false
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高,默认为false
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .cameraFileName(System.currentTimeMillis() + ".jpg")
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isPreviewImage(true)
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isCompress(false)// 是否开启图片压缩 true or false
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

}
