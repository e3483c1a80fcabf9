/*
 * Sends three tutorial requests through one shared path. Each public method builds a call on the
 * ApiService from RetrofitManager.create2 and passes it to send with its own success action. send
 * shows loading and runs the call through RxSchedulers' schedulers and the view's bindToLife
 * transformer. It then hides loading before it branches on the result code. The upload's success
 * action first pulls a URL out of whichever shape the reply takes. Every path calls mView, so a
 * view must be attached both when a method is called and when its reply arrives.
 */
package com.zenvotro.ms.activity.order;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.zenvotro.ms.base.BasePresenter;
import com.zenvotro.ms.base.BaseResult;
import com.zenvotro.ms.common.CommonConstant;
import com.zenvotro.ms.net.ApiService;
import com.zenvotro.ms.net.RetrofitManager;
import com.zenvotro.ms.net.RxSchedulers;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Uploads tutorial images and saves (adds or edits) a tutorial. Each call shows loading first and
 * hides it on every outcome; only code 20 reaches the view's result methods.
 */
public class AddVideoPresenter extends BasePresenter<AddVideoContract.View> implements AddVideoContract.Presenter {

    @Override
    public void upload_image(String updateUrl, String app_key, String app_secret, String user_id, String photo_path, String photo_base64) {
        // The caller supplies the upload address and the credentials; unlike the two tutorial
        // calls, this one does not use CommonConstant's key and secret.
        send(RetrofitManager.create2(ApiService.class).upload_image(updateUrl, app_key, app_secret, user_id, photo_path, photo_base64),
                new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        // The view always gets a string, never null: an empty string when no URL
                        // could be found in the reply.
                        mView.upload_imageResult(imageUrl(baseResult));
                    }
                });
    }

    @Override
    public void userAddTutorial(String title, String text, String img) {
        // Uses the fixed key and secret from CommonConstant; title, text and img are sent as
        // given, with no check for empty values.
        send(RetrofitManager.create2(ApiService.class).userAddTutorial(CommonConstant.app_key, CommonConstant.app_secret, title, text, img),
                new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        mView.userAddTutorialResult();
                    }
                });
    }

    @Override
    public void userEditTutorial(String id, String title, String text, String img) {
        // id selects the tutorial to change; the other fields are sent as given and go through the
        // same success and failure handling as an add.
        send(RetrofitManager.create2(ApiService.class).userEditTutorial(CommonConstant.app_key, CommonConstant.app_secret, id, title, text, img),
                new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        mView.userEditTutorialResult();
                    }
                });
    }

    /**
     * Runs the request with loading shown; code 20 goes to onSuccess, any other code and a failed
     * request to showFailed.
     */
    private void send(Observable<BaseResult> request, final Consumer<BaseResult> onSuccess) {
        // Shown before subscribing so it is visible while the request runs; both callbacks below
        // hide it, so it never stays up after a reply or an error.
        mView.showLoading();
        request.compose(RxSchedulers.<BaseResult>applySchedulers())
                .compose(mView.<BaseResult>bindToLife())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Hidden before the code check, so the failure message from either branch
                        // appears with loading already gone.
                        mView.hideLoading();
                        // 20 is the only success code. With any other code, the empty-string
                        // concatenation turns a null msg into the text "null" rather than
                        // throwing.
                        if (baseResult.getCode() == 20) {
                            onSuccess.accept(baseResult);
                        } else {
                            mView.showFailed("" + baseResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // In RxJava 2, an exception thrown by onSuccess or showFailed above also
                        // arrives here, so the user sees the same fixed message. The log keeps the
                        // throwable's own message, which may be null.
                        LogUtils.e(throwable.getMessage());
                        mView.hideLoading();
                        mView.showFailed("网络请求失败");
                    }
                });
    }

    /**
     * The uploaded image's URL: the top-level "img" when present, else "img" of the first element
     * of data (data: [{"img": url}]), else data itself as text.
     */
    private static String imageUrl(BaseResult result) {
        // TextUtils.isEmpty treats null and "" alike, so an empty top-level img falls through to
        // data.
        if (!TextUtils.isEmpty(result.getImg())) {
            return result.getImg();
        }
        Object data = result.getData();
        // A list keeps only its first element: for example, data [{"img":"a.png"},{"img":"b.png"}]
        // yields "a.png", and an empty list yields null and so "".
        if (data instanceof List) {
            List<?> list = (List<?>) data;
            data = list.isEmpty() ? null : list.get(0);
        }
        // A map is reduced to its "img" value, which may itself be missing (null); any other
        // object passes through unchanged.
        if (data instanceof Map) {
            data = ((Map<?, ?>) data).get("img");
        }
        // A non-string value is turned into text: for example, data "x.png" gives "x.png", and a
        // number gives its decimal form.
        return data == null ? "" : String.valueOf(data);
    }
}
