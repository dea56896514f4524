/*
 * Lets a technician post a progress note, a completion report or feedback for an order, with
 * photos placed in the image slots of mImagesLayout, one slot per delete button. Intent extras
 * pick the mode in initData. Tapping an empty slot opens ChoosePhotoDialog, and onActivityResult
 * decodes the chosen picture off the main thread into the slot remembered in pendingImageIndex,
 * storing its path as the slot's tag; a non-null tag is what marks a slot as filled everywhere
 * else. submit validates on the UI thread, then uploadAndSubmit runs on a worker thread, uploads
 * local files, merges the returned keys with remote ones, and submitProgress sends the trace and
 * posts the outcome back through mHandler.
 */
package com.it.technician.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.bean.SubmitProgressReturnBean;
import com.it.technician.event.SubmitProgressSuccessEvent;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.SoftKeyboardUtil;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.UpLoadTool;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;
import com.it.technician.views.OutEditLinearLayout;
import com.it.technician.views.SquareCenterImageView;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 订单进度
 */
public class SubmitProgressActivity extends BaseScanActivity {
    @InjectView(R.id.outEditLayout)
    OutEditLinearLayout mOutEditLayout;
    @InjectView(R.id.textET)
    EditText mEditText;
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;
    @InjectView(R.id.delete1)
    ImageView delete1;
    @InjectView(R.id.delete2)
    ImageView delete2;
    @InjectView(R.id.delete3)
    ImageView delete3;
    @InjectView(R.id.delete4)
    ImageView delete4;
    /**
     * Order identifier read from the "orderId" extra and sent unchanged with the trace.
     */
    private String orderId;
    private boolean isComplete;//订单完成
    private boolean isAdvice;//意见反馈
    /**
     * Slot index awaiting a picked photo; set when an empty slot is tapped and read when the
     * decoded bitmap is posted back.
     */
    int pendingImageIndex;
    /**
     * Image for an empty slot; switched to the report icon in completion mode so clearImage
     * restores the placeholder that matches the mode.
     */
    private int placeholderResId = R.drawable.ic_add;
    /**
     * Delete icons in slot order, so deleteButtons[i] belongs to child i of mImagesLayout.
     */
    ImageView deleteButtons[];
    /**
     * Shown by submit and dismissed by the posted callback that reports the upload or submission
     * outcome.
     */
    ProgressWait progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submit_progress);
        // Views must be injected before initData, which dereferences mImagesLayout and mEditText.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.writeProgress));
        initData();
    }

    /**
     * If both isComplete and isAdvice are true, the advice title replaces the completion one, but
     * submitProgress still sends END because it checks isComplete first.
     */
    public void initData() {
        orderId = this.getIntent().getStringExtra("orderId");
        // The layout reports a hide event, which is used here to dismiss the soft keyboard from
        // the edit text.
        mOutEditLayout.setActivity(this);
        mOutEditLayout.setOnHideListener(new OutEditLinearLayout.OnHideListener() {
            @Override
            public void onHide() {
                SoftKeyboardUtil.hideSoftKeyboard(mEditText, SubmitProgressActivity.this);
            }
        });
        initImageViews();
        isComplete = getIntent().getBooleanExtra("isComplete", false);
        if (isComplete) {
            setTitleText(AppUtils.getServiceTypeName(getIntent().getStringExtra("orderType")) + "完成");
            placeholderResId = R.drawable.ic_report;
            // Each slot starts with the add icon, so every slot is repainted with the report
            // placeholder.
            for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                imageView.setImageResource(placeholderResId);
            }
        }
        isAdvice = getIntent().getBooleanExtra("isAdvice", false);
        if (isAdvice) {
            setTitleText(getResources().getString(R.string.submitAdvice));
            mEditText.setHint(getResources().getString(R.string.pleaseInputAdvice));
        }
    }

    /**
     * Each slot's click handler previews the filled slots or picks a photo for an empty one; the
     * casts require every child of mImagesLayout to be a SquareCenterImageView.
     */
    public void initImageViews() {
        deleteButtons = new ImageView[]{delete1, delete2, delete3, delete4};
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            final SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isClickAllowed()) {
                        if (imageView.getTag() != null) {
                            ArrayList<ImageDataBean> locationInfos = new ArrayList<ImageDataBean>();
                            List<View> imageVies = new ArrayList<>();
                            // Only filled slots are collected, in layout order, with their screen
                            // positions and tag paths, so the preview receives just the images
                            // that exist.
                            for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                                SquareCenterImageView image = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                                if (image.getTag() != null) {
                                    ImageDataBean locationInfo = new ImageDataBean();
                                    int location[] = new int[2];
                                    image.getLocationOnScreen(location);
                                    locationInfo.setLocationX(location[0]);
                                    locationInfo.setLocationY(location[1]);
                                    locationInfo.setWidth(imageView.getWidth());
                                    locationInfo.setHeight(imageView.getHeight());
                                    String url = image.getTag().toString();
                                    locationInfo.setPicPath(url);
                                    // Type 1 marks a remote URL and type 2 a local file path, as
                                    // decided by Utils.isHttpUrl.
                                    if(Utils.isHttpUrl(url)){
                                        locationInfo.setUrlType(1);
                                    }else{
                                        locationInfo.setUrlType(2);
                                    }
                                    locationInfos.add(locationInfo);
                                    imageVies.add(image);
                                }
                            }
                            // position among the filled slots only
                            int position = index;
                            // Each empty slot before the tapped one lowers its index by one. For
                            // example, tapping slot 3 while slot 1 is empty and slots 0 and 2 are
                            // filled gives position 2, which is slot 3's index in locationInfos.
                            int count = 1;
                            while (index - count >= 0) {
                                if (mImagesLayout.getChildAt(index - count).getTag() == null) {
                                    position--;
                                }
                                count++;
                            }
                            showImagePreview(v, locationInfos, position, imageVies);
                        } else {
                            // Remembered for onActivityResult, which fills this slot when a photo
                            // result arrives.
                            pendingImageIndex = index;
                            new ChoosePhotoDialog(SubmitProgressActivity.this).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancelled results leave the slot untouched; a successful result gives a path from the camera
     * file constant or from the gallery URI.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            final String path;
            switch (requestCode) {
                // For the first request code the picture is read from the fixed
                // Constants.imageFilePath.
                case Constants.firstRequestCode: // camera
                    path = Constants.imageFilePath;
                    break;
                case Constants.secondRequestCode: // gallery
                    Uri uri = data.getData();
                    if (uri != null) {
                        path = Utils.getRealPathFromUri(uri, this);
                    } else {
                        ToastMaster.showShortToast(this, "获取图片失败");
                        return;
                    }
                    break;
                default:
                    path = "";
                    break;
            }
            try {
                // Slots stay unclickable while the bitmap decodes, so no other tap can change
                // pendingImageIndex before the result lands. They are re-enabled in the posted
                // callback, whether or not the decode gave a bitmap.
                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                    mImagesLayout.getChildAt(i).setClickable(false);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Decoding is sampled to about a quarter of the screen width; for example,
                        // a 1080-pixel-wide screen gives a 270-pixel target.
                        final Bitmap bitmap = Utils.loadSampledBitmap(path, (int) (MyApplication.screenWidth / 4.0f));
                        // View changes go back through mHandler because views may only be touched
                        // on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bitmap != null) {
                                    SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(pendingImageIndex);
                                    // The local path becomes the tag, so validation, preview and
                                    // upload now treat this slot as filled.
                                    imageView.setTag(path);
                                    imageView.setImageBitmap(bitmap);
                                    deleteButtons[pendingImageIndex].setVisibility(View.VISIBLE);
                                }
                                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                                    mImagesLayout.getChildAt(i).setClickable(true);
                                }

                            }
                        });
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.delete1)
    public void removeImage1(){
        clearImage(0);
    }
    @OnClick(R.id.delete2)
    public void removeImage2(){
        clearImage(1);
    }
    @OnClick(R.id.delete3)
    public void  removeImage3(){
        clearImage(2);
    }
    @OnClick(R.id.delete4)
    public void removeImage4(){
        clearImage(3);
    }
    /**
     * Restores the mode's placeholder and clears the tag, so the slot counts as empty for preview,
     * validation and upload; index must be 0 to 3 to match deleteButtons.
     */
    public  void clearImage(int index){
        SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(index);
        imageView.setImageResource(placeholderResId);
        imageView.setTag(null);
        deleteButtons[index].setVisibility(View.GONE);
    }
    @OnClick(R.id.sendBtn)
    public void submit() {
        String editContent = mEditText.getText().toString();
        // Text is required except in completion mode, where at least one photo is required
        // instead; the toast wording follows the advice mode.
        if (!isComplete && StringUtils.isBlank(editContent)) {
            ToastMaster.showShortToast(this, getResources().getString(isAdvice ? R.string.pleaseInputAdvice : R.string.pleaseInputProgress));
        } else {
            if (isComplete) {
                boolean hasImage = false;
                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                    SquareCenterImageView image = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                    if (image.getTag() != null) {
                        hasImage = true;
                        break;
                    }
                }
                if (!hasImage) {
                    ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseAddReportPic));
                    return;
                }
            }
            // The dialog is shown before the worker thread starts, and the result callbacks posted
            // by uploadAndSubmit or submitProgress dismiss it.
            progressDialog = ProgressWait.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadAndSubmit();
                }
            }).start();
        }
    }

    /**
     * Runs on a worker thread and reads the slot tags directly, splitting them into remote URLs,
     * trimmed of the host prefix to a server-relative key, and local files that still need
     * uploading.
     */
    public void uploadAndSubmit() {
        //有图片的上传图片
        List<String> serverUrls = new ArrayList<>();
        List<String> filePaths = new ArrayList<>();
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            SquareCenterImageView image = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            if (image.getTag() != null) {
                String urlString = image.getTag().toString();
                if(Utils.isHttpUrl(urlString)){
                    serverUrls.add(urlString.substring("http://res.example/".length(),urlString.length()));
                }else{
                    filePaths.add(urlString);
                }

            }
        }
        // All local files go up in one multipart request; when there are none, only the remote
        // keys are joined and submitted.
        if (filePaths != null && filePaths.size() > 0) {
            List<NameValuePair> params = UpLoadTool.getInstance().buildCompressedImageParams(filePaths);
            String uploadImageResult = UpLoadTool.getInstance().postMultipartSync(Constants.uploadFileUrl, params);
            final BaseBean bean = ParseUtils.parseBaseBean(uploadImageResult);
            // Only a status of "1" counts as success; otherwise the server message, or the generic
            // upload-failure text when parsing failed, is shown.
            if (bean != null && bean.getStatus().equals("1")) {
                String finalImageUrl = "";
                if(serverUrls!=null&&serverUrls.size()>0){
                    // Remote keys go first, each followed by a comma; then keys image0 to image3
                    // from the response's files object are appended the same way.
                    for (int i = 0; i < serverUrls.size(); i++) {
                        finalImageUrl += serverUrls.get(i) + ",";
                    }
                }
                try {
                    JSONObject jsonObject = new JSONObject(uploadImageResult);
                    jsonObject = jsonObject.optJSONObject("files");
                    for (int i = 0; i < 4; i++) {
                        String key = "image" +i;
                        if(jsonObject.has(key)){
                            finalImageUrl += jsonObject.optString(key) + ",";
                        }
                    }
                    // The trailing comma is dropped; for example, remote key a plus uploaded
                    // image0 b gives "a,b," and then "a,b".
                    finalImageUrl = finalImageUrl.substring(0, finalImageUrl.length() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // submitProgress runs on this same worker thread, so its network call stays off
                // the main thread.
                submitProgress(finalImageUrl);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (bean != null) {
                            ToastMaster.showShortToast(SubmitProgressActivity.this, bean.getMesage());
                        } else {
                            ToastMaster.showShortToast(SubmitProgressActivity.this, getResources().getString(R.string.uploadPicFailed));
                        }
                    }
                });
            }
        } else {
            String finalImageUrl = "";
            // Commas go only between entries here, so no trailing comma needs removing.
            for (int i = 0; i < serverUrls.size(); i++) {
                finalImageUrl += serverUrls.get(i);
                if (i != serverUrls.size() - 1) {
                    finalImageUrl += ",";
                }
            }
            submitProgress(finalImageUrl);
        }
    }

    /**
     * Chooses the trace type, with completion taking precedence over advice, sends it
     * synchronously with the note and image keys, then posts the outcome to the main thread.
     */
    public void submitProgress(String imageUrls) {
        String orderStatus = Constants.TraceType.NORMAL.toString();
        if (isComplete) {
            orderStatus = Constants.TraceType.END.toString();
        } else if (isAdvice) {
            orderStatus = Constants.TraceType.SUGGEST.toString();
        }
        final SubmitProgressReturnBean bean = ApiClient.getInstance().submitProgress(orderId, mEditText.getText().toString(), orderStatus, imageUrls, "");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                // Success is announced on the default EventBus before finish, so subscribers react
                // as this screen closes.
                if (bean != null && bean.getStatus().equals("1")) {
                    ToastMaster.showShortToast(SubmitProgressActivity.this, getResources().getString(R.string.submitSuccess));
                    //刷新订单进度
                    EventBus.getDefault().post(new SubmitProgressSuccessEvent());
                    finish();
                } else {
                    // A blank server message falls back to the generic failure text.
                    if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
                        ToastMaster.showShortToast(SubmitProgressActivity.this, bean.getMesage());
                    } else {
                        ToastMaster.showShortToast(SubmitProgressActivity.this, getResources().getString(R.string.submitFailed));
                    }
                }
            }
        });
    }
}
