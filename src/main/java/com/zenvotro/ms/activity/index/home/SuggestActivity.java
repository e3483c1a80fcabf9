/*
 * Screen where the user writes a complaint or suggestion, attaches images and submits both
 * together. When an image is picked, onActivityResult Base64-encodes the first chosen file and
 * uploads it. Each returned URL is appended to uploadImgS, which drives both the photo grid and
 * the "n/5" counter. Deleting a photo removes it from that same list. Tapping the complaint or
 * suggestion option sets type. The submit button checks the text length, joins the URLs with '@'
 * and sends text, type and URLs, closing the screen on success.
 */
package com.zenvotro.ms.activity.index.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.PhotosAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.common.PictureSelectorConfig;
import com.zenvotro.ms.net.cz.CZHttpUtil;
import com.zenvotro.ms.net.cz.HttpCallback;
import com.zenvotro.ms.utils.DialogUtils;
import com.zenvotro.ms.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuggestActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_side)
    TextView tvSide;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_suggestions)
    TextView tvSuggestions;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_suggest_record)
    RelativeLayout tvSuggestRecord;
    /**
     * Built in initView with both picture listeners. Those listeners are field initializers, so
     * they already exist when initView runs.
     */
    private PhotosAdapter mImgAdapter;
    /**
     * Server URLs of uploaded images, in upload order. The grid, the counter text and the
     * submitted urls string are all built from this list.
     */
    private List<String> uploadImgS = new ArrayList<>();
    /**
     * Feedback category sent on submit. It is "1" after tapping complaint, "9" after tapping
     * suggestions, and null until one of them is tapped.
     */
    private String type;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_suggest;
    }

    @Override
    protected void initView() {
        titleTv.setText("投诉建议");
        // Five columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        mImgAdapter = new PhotosAdapter(SuggestActivity.this, mOnAddPicClickListener, mOnDelPicClickListener);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mImgAdapter);

        //限制输入表情
        InputFilter emojiFilter = new InputFilter() {
            // Matches characters from U+1F000 to U+1F7FF, written as surrogate-pair ranges, or
            // from U+2600 to U+27FF.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted text is checked. If any part of it matches, returning ""
                // rejects the whole insertion, so pasting "ab" followed by an emoji adds nothing.
                // Returning null accepts the input unchanged.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // Replaces the field's whole filter array, including any length limit set from the layout
        // XML.
        etContent.setFilters(new InputFilter[]{emojiFilter});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                // Only the first selected item is uploaded. Any other selections are ignored.
                if (!selectList.isEmpty()) {

                    String path = selectList.get(0).getRealPath();

                    // The file path is wrapped as a file: Uri so the bitmap can be read through
                    // the content resolver.
                    Uri uri = Uri.fromFile(new File(path));
                    // If the bitmap cannot be read, this stays empty and nothing is uploaded.
                    String encodedImage = "";
                    try {
                        encodedImage = ImageUtils.bitmapToBase64NONseal(MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (encodedImage.isEmpty()) {
                        ToastUtils.showShort("图片读取失败");
                        break;
                    }
                    // The name sent is the user id, '@', and a whole number from 0 to 99. For
                    // example, user 42 with Math.random() returning 0.376 gives 42@37, because
                    // 37.6 is truncated by the int cast.
                    CZHttpUtil.upload_image(CommonConstant.app_key, CommonConstant.app_secret,
                            CommonConstant.getUserId() + "@" + ((int) (Math.random() * 100)), "b", encodedImage, new HttpCallback() {
                                @Override
                                public void onSuccess(int code, String message, String[] data) {
                                    if (code == 20) {
                                        // Expects data[0] to be JSON text of an object whose "img"
                                        // field holds the uploaded image URL.
                                        String imageUrl = JSON.parseObject(data[0]).getString("img");
                                        uploadImgS.add(imageUrl);
                                        mImgAdapter.setList(uploadImgS);
                                        // The grid and the counter are refreshed only after a
                                        // successful upload. A failed upload adds nothing to
                                        // uploadImgS.
                                        mImgAdapter.notifyDataSetChanged();
                                        tvSide.setText(uploadImgS.size() + "/5");
                                    }
                                }

                                @Override
                                public Dialog createLoadingDialog() {
                                    return DialogUtils.getLoadingDialog(mContext);
                                }

                                @Override
                                public boolean showLoadingDialog() {
                                    return true;
                                }
                            }, TAG);
                }
                break;
            default:
                break;
        }
    }

    private PhotosAdapter.onAddPicClickListener mOnAddPicClickListener = new PhotosAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Starts image selection. onActivityResult handles the PictureConfig.CHOOSE_REQUEST
            // result.
            PictureSelectorConfig.initMultiConfig(SuggestActivity.this);
        }

    };
    private PhotosAdapter.onDelPicClickListener mOnDelPicClickListener = new PhotosAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int pos) {
            // pos indexes uploadImgS directly, so the adapter's positions must match this list. A
            // pos outside the list throws IndexOutOfBoundsException.
            uploadImgS.remove(pos);
            mImgAdapter.setList(uploadImgS);
            mImgAdapter.notifyDataSetChanged();
            tvSide.setText(uploadImgS.size() + "/5");
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers through
        // SuggestActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        String text = etContent.getText().toString().trim();
        // Counts characters after trimming. For example, nine characters padded with spaces are
        // still rejected and nothing is sent.
        if (text.length() < 10) {
            ToastUtils.showShort("描述内容至少输入10个中文字");
            return;
        }

        // Joins URLs with '@'. For ["a","b"] the builder holds "a@b@", and the substring drops the
        // last separator to give "a@b". With no images, urls stays "".
        StringBuilder builder = new StringBuilder();
        for (String s : uploadImgS) {
            builder.append(s);
            builder.append("@");
        }

        String urls = "";
        if (builder.length() > 0) {
            urls = builder.substring(0, builder.length() - 1);
        }

        CZHttpUtil.feedback(text, type, urls, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String[] data) {
                // On any other code the server's message is shown and the screen stays open, so
                // the user can submit again.
                if (code == 20) {
                    ToastUtils.showShort("提交成功");
                    finish();
                } else {
                    ToastUtils.showShort(message);
                }
            }
        }, TAG);
    }

    @OnClick({R.id.tv_complaint, R.id.tv_suggestions})
    public void onClick(View view) {
        // Both icons are rebuilt on each tap and given explicit bounds. setCompoundDrawables draws
        // each drawable at its bounds, and neither gets the selected icon's minimum width and
        // height any other way.
        Drawable drawable_choose = getResources().getDrawable(R.mipmap.btn_choose);
        drawable_choose.setBounds(0, 0, drawable_choose.getMinimumWidth(), drawable_choose.getMinimumHeight());

        Drawable drawable_nochoose = getResources().getDrawable(R.mipmap.btn_nochoose);
        drawable_nochoose.setBounds(0, 0, drawable_choose.getMinimumWidth(), drawable_choose.getMinimumHeight());
        // The tapped option gets the chosen icon and the other option gets the unchosen one, so
        // only one appears selected.
        switch (view.getId()) {
            case R.id.tv_complaint:
                type = "1";
                tvComplaint.setCompoundDrawables(drawable_choose, null, null, null);
                tvSuggestions.setCompoundDrawables(drawable_nochoose, null, null, null);
                break;
            case R.id.tv_suggestions:
                type = "9";
                tvComplaint.setCompoundDrawables(drawable_nochoose, null, null, null);
                tvSuggestions.setCompoundDrawables(drawable_choose, null, null, null);
                break;
        }

    }

    @OnClick(R.id.tv_suggest_record)
    public void setTvSuggestRecord() {
        // Opens the screen listing the user's past feedback records.
        startActivity(new Intent(mContext,FeedbackRecordManagementActivity.class));
    }
}
