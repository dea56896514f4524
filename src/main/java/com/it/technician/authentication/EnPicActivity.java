/*
 * Shows an enterprise's pictures in a staggered grid and, when opened with canEdit, lets the user
 * add photos and submit the whole set. The image list arrives as the images extra and goes to
 * EnPicAdapter, which also receives each photo returned through onActivityResult. On submit, a
 * worker thread keeps entries of URL type 1 as they are and uploads the rest in one multipart
 * request. The returned URLs are merged back into their old positions, and submitPicUrls sends the
 * comma-joined list and reports the result on the UI thread. A successful submit posts
 * RefreshEnInfoEvent and closes the screen.
 */
package com.it.technician.authentication;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.authentication.adapter.EnPicAdapter;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.EnPicBean;
import com.it.technician.event.RefreshEnInfoEvent;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.UpLoadTool;
import com.it.technician.utils.Utils;
import com.origamilabs.library.views.StaggeredGridView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EnPicActivity extends BaseScanActivity {
    @InjectView(R.id.gradeView)
    StaggeredGridView mGradeView;
    EnPicAdapter picAdapter;
    private boolean canEdit;
    // 外界传进来的图片集合
    private String imagesUrls;
    ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.en_pic);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.enPic));
        initPicGrid();
    }

    public void initPicGrid() {
        imagesUrls = getIntent().getStringExtra("images");
        // Defaults to false, so the screen is read-only unless the caller asks otherwise. Only
        // with canEdit does the submit button appear and the adapter get built in edit mode.
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        if (canEdit) {
            showRightButton(true);
            setRightButtonText(getResources().getString(R.string.feedbackSubmit));
        }
        picAdapter = new EnPicAdapter(this, canEdit);
        mGradeView.setAdapter(picAdapter);
        picAdapter.setPicUrls(imagesUrls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. A request code other than the two below still reaches
        // addPic, with an empty string.
        if (resultCode == RESULT_OK) {
            String url = "";
            switch (requestCode) {
                // firstRequestCode takes its path from Constants.imageFilePath; secondRequestCode
                // resolves the returned content URI to a file path.
                case Constants.firstRequestCode:
                    url = Constants.imageFilePath;
                    break;
                case Constants.secondRequestCode:
                    url = Utils.getRealPathFromUri(data.getData(), this);
                    break;
            }

            picAdapter.addPic(url);
        }
    }

    @Override
    public void onRightClick() {
        // The dialog is dismissed on every exit path, either in the upload-failure post or inside
        // submitPicUrls.
        progressWait = ProgressWait.show(this);
        // The upload and submit are blocking network calls, so they run on this worker thread.
        // Only UI changes are posted through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<EnPicBean> list = picAdapter.getPicList();
                List<String> keptUrls = new ArrayList<>();
                List<String> uploadPath = new ArrayList<>();
                List<Integer> uploadIndex = new ArrayList<>();
                // The loop stops before the adapter's last entry, so that entry is neither kept
                // nor uploaded. uploadIndex records each uploaded path's position in the full list
                // for the merge below. For example, [A kept, B local, C kept, D local, last] gives
                // keptUrls [A, C], uploadPath [B, D] and uploadIndex [1, 3].
                for (int i = 0; i < list.size() - 1; i++) {
                    String path = list.get(i).getPicUrl();
                    if (list.get(i).getUrlType() == 1) {
                        keptUrls.add(path);
                    } else {
                        uploadPath.add(path);
                        uploadIndex.add(i);
                    }
                }

                // 有需要上传的才上传
                if (uploadPath != null && uploadPath.size() > 0) {
                    // 上传图片
                    List<NameValuePair> nameValuePairList = UpLoadTool.getInstance()
                            .buildCompressedImageParams(uploadPath);
                    // The compressed image parameters are posted in one multipart request to the
                    // upload URL, and the raw response is kept for the URL parsing below.
                    String response = UpLoadTool.getInstance().postMultipartSync(
                            Constants.uploadFileUrl, nameValuePairList);
                    final BaseBean bean = ParseUtils.parseBaseBean(response);

                    // A null bean or any status other than "1" ends the submit here, with the
                    // server's message or a generic upload-failure toast; nothing is sent to
                    // submitPicUrls.
                    if (bean == null || !bean.getStatus().equals("1")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressWait.dismiss();
                                if (bean != null) {
                                    ToastMaster.showShortToast(EnPicActivity.this,
                                            bean.getMesage());
                                } else {
                                    ToastMaster.showShortToast(
                                            EnPicActivity.this,
                                            getResources().getString(
                                                    R.string.uploadPicFailed));
                                }

                            }
                        });
                    } else {
                        // 上传的图片回调后，还需要将之前的图片与此合并
                        List<String> pics = new ArrayList<>();
                        // Kept URLs go in first, in their original relative order, and the
                        // uploaded ones are inserted among them below.
                        if (keptUrls != null && keptUrls.size() > 0) {
                            for (int i = 0; i < keptUrls.size(); i++) {
                                pics.add(keptUrls.get(i));
                            }
                        }

                        // 解析返回数据,返回一个图片地址集合
                        try {
                            JSONObject jo = new JSONObject(response)
                                    .optJSONObject("files");
                            // The i-th uploaded file is read from key image<i> and inserted at its
                            // old list position, clamped to the end. Continuing the example, [A,
                            // C] becomes [A, B, C] with image0 at 1, then [A, B, C, D] with image1
                            // at 3. If image0 were missing, image1's index 3 would exceed the size
                            // 2, so D would be appended instead.
                            for (int i = 0; i < uploadIndex.size(); i++) {
                                String key = "image" + i;
                                if (jo.has(key)) {
                                    String url = jo.optString(key);
                                    int index = uploadIndex.get(i);
                                    if (index > pics.size()) {
                                        index = pics.size();
                                    }
                                    pics.add(index, url);
                                }
                            }
                        } catch (Exception e) {
                            // If the response has no files object, the lookup fails inside the
                            // try. The error is only printed, and the submit goes ahead with the
                            // URLs collected so far.
                            e.printStackTrace();
                        }

                        // Joined with commas and no trailing comma: [A, B] gives "A,B", and an
                        // empty list gives an empty string.
                        String joinedUrls = "";
                        for (int i = 0; i < pics.size(); i++) {
                            joinedUrls += pics.get(i);
                            if (i != pics.size() - 1) {
                                joinedUrls += ",";
                            }
                        }

                        submitPicUrls(joinedUrls);
                    }
                } else {
                    // With nothing to upload, only the kept URLs are joined the same way and
                    // submitted.
                    String joinedUrls = "";
                    for (int i = 0; i < keptUrls.size(); i++) {
                        joinedUrls += keptUrls.get(i);
                        if (i != keptUrls.size() - 1) {
                            joinedUrls += ",";
                        }
                    }

                    submitPicUrls(joinedUrls);
                }
            }
        }).start();
    }

    /**
     * Runs on the worker thread, where the API call blocks, and the result is handled on the UI
     * thread. A status of "1" shows success, posts RefreshEnInfoEvent and closes this screen.
     * Anything else leaves the screen open with the server's message or a generic failure toast.
     */
    public void submitPicUrls(String urls) {
        final BaseBean bean = ApiClient.getInstance().updateShowImgs(urls);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressWait.dismiss();
                if (bean != null && bean.getStatus().equals("1")) {
                    ToastMaster.showShortToast(EnPicActivity.this,
                            getResources().getString(R.string.submitSuccess));
                    EventBus.getDefault().post(new RefreshEnInfoEvent());
                    finish();
                } else {
                    if (bean != null) {
                        ToastMaster.showShortToast(EnPicActivity.this,
                                bean.getMesage());
                    } else {
                        ToastMaster.showShortToast(EnPicActivity.this,
                                getResources().getString(
                                        R.string.submitFailed));
                    }
                }
            }
        });
    }
}
