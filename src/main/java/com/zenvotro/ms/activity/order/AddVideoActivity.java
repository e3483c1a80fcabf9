/*
 * Creates or edits a tutorial made of a title, a text and a list of uploaded image URLs. initView
 * fills the form from an optional AddVideoBean and sets edit mode when a type extra is given.
 * Picking an image converts the first chosen file to Base64 and hands it to the presenter, and
 * upload_imageResult appends the returned URL. Deleting an image removes its URL by position. Next
 * joins all URLs with "@" and asks the presenter to add or edit, and both results show a short
 * message and close the screen.
 */
package com.zenvotro.ms.activity.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvotro.ms.R;
import com.zenvotro.ms.adapter.PhotosAdapter;
import com.zenvotro.ms.base.BaseActivity;
import com.zenvotro.ms.bean.AddVideoBean;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.common.PictureSelectorConfig;
import com.zenvotro.ms.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddVideoActivity extends BaseActivity<AddVideoPresenter> implements AddVideoContract.View {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PhotosAdapter mImgAdapter;

    /**
     * bean may be null for a new tutorial; id is only used in edit mode.
     */
    public static void forward(Context context, AddVideoBean bean, String type, String id) {
        Intent intent = new Intent(context, AddVideoActivity.class);
        intent.putExtra("list", bean);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private AddVideoBean bean;
    /**
     * Set to 1 when the type extra is non-empty and left at 0 otherwise; it decides between edit
     * and add on Next.
     */
    private int edit;
    private String id;

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_add_video;
    }

    @Override
    protected void initView() {
        titleTv.setText("添加教程");
        String type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(type)) {
            edit = 1;
        }
        //添加
        mImgAdapter = new PhotosAdapter(this, mOnAddPicClickListener, mOnDelPicClickListener);
        // Lays the images out five to a row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mImgAdapter);
        bean = (AddVideoBean) getIntent().getSerializableExtra("list");
        if (bean != null) {
            etTitle.setText(bean.getL_title());
            etText.setText(bean.getL_text());
            // Copies each existing photo's image URL into uploadImgS, so loaded images and newly
            // uploaded ones share one list.
            for (AddVideoBean.PhotoDBean b : bean.getPhoto_d()) {
                uploadImgS.add(b.getImg());
            }
            mImgAdapter.setList(uploadImgS);
            mImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Ordered image URLs shown by the grid and joined on Next; deleting removes by the position
     * the adapter reports.
     */
    private List<String> uploadImgS = new ArrayList<>();

    //添加图片
    private PhotosAdapter.onAddPicClickListener mOnAddPicClickListener = new PhotosAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelectorConfig.initMultiConfig(AddVideoActivity.this);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                if (!select.isEmpty()) {
                    // Only the first selected file is converted and uploaded, even if several were
                    // picked.
                    String realPath = select.get(0).getRealPath();
                    Uri uri = Uri.fromFile(new File(realPath));
                    // If reading the bitmap fails, the user is told and nothing is uploaded.
                    String bitmapStr = "";
                    try {
                        bitmapStr = ImageUtils.bitmapToBase64NONseal(
                                MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), uri));
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("图片读取失败");
                        break;
                    }
                    // The user id gets "@" and a random number from 0 to 99 appended, because
                    // Math.random()*100 lies in [0, 100) and the int cast truncates; for example,
                    // 0.427 gives 42.
                    mPresenter.upload_image(CommonConstant.isDebug ? CommonConstant.UPLOAD_IMAGE_URL_TEST : CommonConstant.UPLOAD_IMAGE_URL
                            , CommonConstant.app_key, CommonConstant.app_secret,
                            CommonConstant.getUserId() + "@" + ((int) (Math.random() * 100)), "e",
                            bitmapStr);
                }
                break;
        }
    }

    //删除图片
    private PhotosAdapter.onDelPicClickListener mOnDelPicClickListener = new PhotosAdapter.onDelPicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            // remove(int) removes by index, not by value.
            uploadImgS.remove(position);
            mImgAdapter.setList(uploadImgS);
            mImgAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void upload_imageResult(String url) {//上传图片
        // Each upload result is appended, so images keep the order in which their uploads finish.
        uploadImgS.add(url);
        mImgAdapter.setList(uploadImgS);
        mImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void userAddTutorialResult() {
        ToastUtils.showShort("保存成功");
        finish();
    }

    @Override
    public void userEditTutorialResult() {
        ToastUtils.showShort("保存成功");
        finish();
    }

    @Override
    protected AddVideoPresenter initPresenter() {
        return new AddVideoPresenter();
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        String title = etTitle.getText().toString().trim();
        String text = etText.getText().toString().trim();
        StringBuilder sb = new StringBuilder();
        for (String url : uploadImgS) {
            sb.append(url).append("@");
        }
        // With no images img stays empty; otherwise the trailing "@" is cut, so [a, b] builds
        // "a@b@" and sends "a@b".
        String img = "";
        if (sb.length() > 0) {
            img = sb.substring(0, sb.length() - 1);
        }
        // Edit mode sends the id from the intent extra; add mode sends no id.
        if (edit == 1) {
            mPresenter.userEditTutorial(id, title, text, img);
        } else {
            mPresenter.userAddTutorial(title, text, img);
        }
    }
}
