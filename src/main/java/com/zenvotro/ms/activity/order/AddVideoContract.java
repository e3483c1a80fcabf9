/*
 * Declares the calls between the tutorial screen and its presenter. The view receives the uploaded
 * image URL and the two save outcomes, while the presenter uploads a Base64 image and adds or
 * edits a tutorial.
 */
package com.zenvotro.ms.activity.order;

import com.zenvotro.ms.base.BaseContract;

interface AddVideoContract {

    interface View extends BaseContract.BaseView {
        /*上传图片*/
        void upload_imageResult(String url);

        /*保存教程*/
        void userAddTutorialResult();

        /*编辑教程*/
        void userEditTutorialResult();

    }

    interface Presenter extends BaseContract.BasePresenter<AddVideoContract.View> {
        /*上传图片*/
        void upload_image(String updateUrl, String app_key, String app_secret, String user_id, String photo_path, String photo_base64);

        /*保存教程*/
        void userAddTutorial(String title, String text, String img);
        /*编辑教程*/
        void userEditTutorial(String id,String title, String text, String img);


    }
}
