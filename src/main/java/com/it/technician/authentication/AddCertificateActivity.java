/*
 * Lets the technician add a certificate, or view and update one: a name plus pictures held in the
 * child ImageViews of mImagesLayout. Each slot's tag holds its picture, as a full remote URL for a
 * stored picture or a local file path for a picked one, and a null tag marks an empty slot.
 * Tapping a filled slot previews all filled slots; tapping an empty one opens the photo chooser,
 * whose result fills slot currentPhotoIndex in onActivityResult. onRightClick uploads the local
 * pictures, sends the name and paths, and on success posts AddPerCerEvent and closes.
 */
package com.it.technician.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.it.technician.event.AddPerCerEvent;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.UpLoadTool;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 添加/查看证书。Without extras a new certificate is added; with "isEdit" the certificate passed in
 * is shown and updated. A certificate that passed review ("hasAuthSuccess") is read-only.
 */
public class AddCertificateActivity extends BaseScanActivity {
    @InjectView(R.id.certNameET)
    EditText mCertNameET;
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;
    @InjectView(R.id.delete1)
    ImageView delete1;
    @InjectView(R.id.delete2)
    ImageView delete2;
    @InjectView(R.id.delete3)
    ImageView delete3;
    /**
     * In the same order as the layout's children, so icon i belongs to slot i.
     */
    ImageView[] deleteButtons;
    boolean isEdit;
    /**
     * Read-only hides the complete button, disables the name, keeps the delete icons hidden and
     * blocks the chooser; preview still works.
     */
    boolean readOnly;
    /**
     * Sent only when updating.
     */
    String certId;
    /**
     * Slot that the next picked photo fills; set before the photo dialog opens.
     */
    int currentPhotoIndex;
    ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_certificate);
        ButterKnife.inject(this);
        deleteButtons = new ImageView[]{delete1, delete2, delete3};
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        readOnly = getIntent().getBooleanExtra("hasAuthSuccess", false);
        certId = getIntent().getStringExtra("certId");
        setTitleText(getResources().getString(isEdit ? R.string.certificateDetail : R.string.addCertificate));
        if (!readOnly) {
            setRightButtonText(getResources().getString(R.string.complete));
        }
        mCertNameET.setEnabled(!readOnly);
        if (isEdit) {
            mCertNameET.setText(getIntent().getStringExtra("certName"));
            // The "imgs" extra is a comma-separated list of relative paths.
            showImages(getIntent().getStringExtra("imgs"));
        }
        setupImageClicks();
    }

    /**
     * Remote pictures keep the resource-prefixed URL as tag; submit strips the prefix again.
     */
    private void showImages(String imgs) {
        if (StringUtils.isBlank(imgs)) {
            return;
        }
        String[] paths = imgs.split(",");
        // Paths beyond the slot count are ignored; four paths fill three slots.
        for (int i = 0; i < paths.length && i < mImagesLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) mImagesLayout.getChildAt(i);
            // The tag gets the full URL so preview and submit treat it as remote, while
            // displayThumbnail gets the relative path.
            imageView.setTag(Constants.resBaseUrl + paths[i]);
            AppUtils.getInstance().displayThumbnail(paths[i], imageView, (int) (MyApplication.screenWidth / 4f));
            if (!readOnly) {
                deleteButtons[i].setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupImageClicks() {
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            final ImageView imageView = (ImageView) mImagesLayout.getChildAt(i);
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isClickAllowed()) {
                        return;
                    }
                    // A filled slot always opens the preview, even in read-only mode.
                    if (imageView.getTag() != null) {
                        List<View> views = new ArrayList<>();
                        ArrayList<ImageDataBean> dataList = new ArrayList<>();
                        int position = 0;
                        for (int j = 0; j < mImagesLayout.getChildCount(); j++) {
                            View child = mImagesLayout.getChildAt(j);
                            if (child.getTag() != null) {
                                // position counts the filled slots before the tapped one: with
                                // slots 0 and 2 filled, tapping slot 2 gives 1.
                                if (j < index) {
                                    position++;
                                }
                                ImageDataBean dataBean = new ImageDataBean();
                                String picPath = child.getTag().toString();
                                dataBean.setPicPath(picPath);
                                // urlType 1 marks an http URL and 2 a local path.
                                dataBean.setUrlType(Utils.isHttpUrl(picPath) ? 1 : 2);
                                dataList.add(dataBean);
                                views.add(child);
                            }
                        }
                        showImagePreview(v, dataList, position, views);
                    } else if (!readOnly) {
                        // The chooser's result does not say which slot it is for, so the slot is
                        // remembered here.
                        currentPhotoIndex = index;
                        new ChoosePhotoDialog(AddCertificateActivity.this).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        String picPath = "";
        switch (requestCode) {
            case Constants.firstRequestCode:
                picPath = Constants.imageFilePath;
                break;
            case Constants.secondRequestCode:
                picPath = Utils.getRealPathFromUri(data.getData(), this);
                break;
        }
        final String imagePath = picPath;
        // Copied before the thread starts, so a later tap that changes currentPhotoIndex cannot
        // move this picture to another slot.
        final int index = currentPhotoIndex;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding runs off the UI thread, at a quarter of the screen width; the result is
                // posted back through mHandler.
                final Bitmap bitmap = Utils.loadSampledBitmap(imagePath, (int) (MyApplication.screenWidth / 4f));
                // A failed decode leaves the slot empty without any message.
                if (bitmap != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageView imageView = (ImageView) mImagesLayout.getChildAt(index);
                            // The local path as tag marks this picture for upload on submit.
                            imageView.setTag(imagePath);
                            imageView.setImageBitmap(bitmap);
                            deleteButtons[index].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }).start();
    }

    @OnClick(R.id.delete1)
    public void deleteFirst() {
        clearImage(0);
    }

    @OnClick(R.id.delete2)
    public void deleteSecond() {
        clearImage(1);
    }

    @OnClick(R.id.delete3)
    public void deleteThird() {
        clearImage(2);
    }

    /**
     * Clearing the tag is what takes the picture out of preview and submit; the drawable and the
     * icon just follow it.
     */
    public void clearImage(int index) {
        ImageView imageView = (ImageView) mImagesLayout.getChildAt(index);
        imageView.setImageDrawable(null);
        imageView.setTag(null);
        deleteButtons[index].setVisibility(View.GONE);
    }

    /**
     * Checks name, then at least one picture. Uploads the local pictures, then adds or updates the
     * certificate with the pictures' relative paths joined by commas in slot order.
     */
    @Override
    public void onRightClick() {
        final String certName = mCertNameET.getText().toString().trim();
        if (StringUtils.isBlank(certName)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputCertificateName));
            return;
        }
        final List<String> paths = new ArrayList<>();
        // Empty slots are skipped, so an index in paths need not match a slot: with slots 0 and 2
        // filled, paths has size 2.
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            Object tag = mImagesLayout.getChildAt(i).getTag();
            if (tag != null) {
                paths.add(tag.toString());
            }
        }
        if (paths.isEmpty()) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseAddCertificatePic));
            return;
        }
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> uploadPaths = new ArrayList<>();
                List<Integer> uploadSlots = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    if (Utils.isHttpUrl(paths.get(i))) {
                        // Strips the prefix that showImages added, turning resBaseUrl + "a.jpg"
                        // back into "a.jpg".
                        paths.set(i, paths.get(i).substring(Constants.resBaseUrl.length()));
                    } else {
                        uploadPaths.add(paths.get(i));
                        // Records the index in paths, not the layout slot, in the same order as
                        // uploadPaths.
                        uploadSlots.add(i);
                    }
                }
                if (uploadPaths.size() > 0) {
                    List<NameValuePair> params = UpLoadTool.getInstance().buildCompressedImageParams(uploadPaths);
                    // A blocking multipart post; status and file names both come from this one
                    // response.
                    String response = UpLoadTool.getInstance().postMultipartSync(Constants.uploadFileUrl, params);
                    final BaseBean bean = ParseUtils.parseBaseBean(response);
                    JSONObject files = null;
                    try {
                        files = new JSONObject(response).optJSONObject("files");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A missing bean, a status other than "1" or no "files" object stops the
                    // submit, with the server's message when it has one.
                    if (bean == null || !"1".equals(bean.getStatus()) || files == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressWait.dismiss();
                                ToastMaster.showShortToast(AddCertificateActivity.this, bean != null && !StringUtils.isBlank(bean.getMesage())
                                        ? bean.getMesage() : getResources().getString(R.string.uploadPicFailed));
                            }
                        });
                        return;
                    }
                    for (int i = 0; i < uploadSlots.size(); i++) {
                        // The i-th uploaded picture's stored path is read from key "image" + i
                        // (the second local picture is "image1") and put back in its place,
                        // keeping slot order.
                        paths.set(uploadSlots.get(i), files.optString("image" + i));
                    }
                }
                String imgs = "";
                for (int i = 0; i < paths.size(); i++) {
                    // Joined with commas: ["a.jpg","b.jpg"] gives "a.jpg,b.jpg".
                    imgs += (i == 0 ? "" : ",") + paths.get(i);
                }
                final String result = isEdit ? ApiClient.getInstance().updateCertificate(certId, certName, imgs)
                        : ApiClient.getInstance().addCertificate(certName, imgs);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // "1" means success; any other non-blank result is shown as the message,
                        // and a blank one gives the generic failure.
                        if ("1".equals(result)) {
                            ToastMaster.showShortToast(AddCertificateActivity.this, getResources().getString(R.string.submitSuccess));
                            // Posted before finish so screens subscribed to AddPerCerEvent can
                            // reload.
                            EventBus.getDefault().post(new AddPerCerEvent());
                            finish();
                        } else if (!StringUtils.isBlank(result)) {
                            ToastMaster.showShortToast(AddCertificateActivity.this, result);
                        } else {
                            ToastMaster.showShortToast(AddCertificateActivity.this, getResources().getString(R.string.submitFailed));
                        }
                    }
                });
            }
        }).start();
    }
}
