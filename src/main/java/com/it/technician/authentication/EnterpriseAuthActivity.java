/*
 * Collects an enterprise's certification pictures and details and submits them, or shows the
 * stored record read-only when an enterprise id is already cached. Three picture slots are filled
 * from the camera or gallery through onActivityResult. The text fields and the type picture are
 * filled by EventBus events posted from the edit and type-picker screens. A path or URL is kept in
 * each picture view's tag, and preview, validation and upload all read those tags instead of
 * separate state. submit checks every field in order, then on a worker thread uploads the local
 * pictures, merges the returned paths with the pictures that were already remote, and sends the
 * record. Results go back through mHandler to update views and leave the screen.
 */
package com.it.technician.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.EnterpriseAuthPicBean;
import com.it.technician.bean.EnterpriseBean;
import com.it.technician.bean.EnterpriseItemBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.event.ChooseEnterpriseTypeEvent;
import com.it.technician.event.EditEnterpriseAddressEvent;
import com.it.technician.event.EditEnterpriseContactPersonEvent;
import com.it.technician.event.EditEnterpriseNameEvent;
import com.it.technician.event.EditEnterprisePhoneEvent;
import com.it.technician.event.EditEnterpriseShortNameEvent;
import com.it.technician.event.SubmitEnterpriseAuthSuccessEvent;
import com.it.technician.event.SubmitEnterpriseInfoSuccessEvent;
import com.it.technician.event.TransferSuccessEvent;
import com.it.technician.login.EditActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the base scan activity, which supplies the title bar, mHandler and the image preview
 * used below.
 */
public class EnterpriseAuthActivity extends BaseScanActivity {
    @InjectView(R.id.licenseIV)
    ImageView mLicenseIV;
    @InjectView(R.id.taxIV)
    ImageView mTaxIV;
    @InjectView(R.id.organizationIV)
    ImageView mOrganizationIV;
    @InjectView(R.id.delete1)
    ImageView delete1;
    @InjectView(R.id.delete2)
    ImageView delete2;
    @InjectView(R.id.delete3)
    ImageView delete3;


    @InjectView(R.id.enterpriseNameTV)
    TextView mEnterpriseNameTV;
    @InjectView(R.id.enShortNameTV)
    TextView mEnShortNameTV;
    @InjectView(R.id.enterpriseContactPersonTV)
    TextView mEnterpriseContactPersonTV;
    @InjectView(R.id.enterprisePhoneTV)
    TextView mEnterprisePhoneTV;
    @InjectView(R.id.enterpriseAddressTV)
    TextView mEnterpriseAddressTV;
    @InjectView(R.id.enterpriseTypeLogoIV)
    ImageView mEnterpriseTypeLogoIV;
    @InjectView(R.id.enterpriseTypeTV)
    TextView mEnterpriseTypeTV;
    @InjectView(R.id.enterpriseTypeIV)
    ImageView mEnterpriseTypeIV;
    @InjectView(R.id.arrow_enterpriseName)
    ImageView arrow_enterpriseName;
    @InjectView(R.id.arrow_enterpriseContactPerson)
    ImageView arrow_enterpriseContactPerson;
    @InjectView(R.id.arrow_enterprisePhone)
    ImageView arrow_enterprisePhone;
    @InjectView(R.id.arrow_enterpriseAddress)
    ImageView arrow_enterpriseAddress;
    @InjectView(R.id.arrow_enterpriseType)
    ImageView arrow_enterpriseType;
    /**
     * Last type event received; enterpriseType holds its type number, and 0 means none has been
     * chosen yet.
     */
    ChooseEnterpriseTypeEvent chosenType;
    /**
     * Shared between submit and loadEnterpriseInfo; whichever one ran last owns the dialog that
     * the posted runnables dismiss.
     */
    ProgressWait progressWait;
    /**
     * Replaced in setupPictureClicks by the bound views; slot order 0 license, 1 tax, 2
     * organization is relied on by submit, clearPicture and the upload index list.
     */
    ImageView[] pictureViews = new ImageView[3];
    ImageView[] deleteButtons = new ImageView[3];
    /**
     * The slot that the next picked photo goes into; it is set before the photo dialog opens and
     * read again when the decoded bitmap is posted back.
     */
    int currentPhotoIndex;
    int enterpriseType;
    /**
     * Filled only by an address edit event and sent with the submission; they stay empty if the
     * address was never edited here.
     */
    private String longitude = "";
	private String latitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_auth);
        // Binding must run after setContentView and before initViews, because initViews reads the
        // injected fields.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.enterpriseAuthentication));
        initViews();
    }

    private void initViews() {
        // The picture arrays must be built before loading info, since the load writes tags onto
        // the same views.
        setupPictureClicks();
        loadEnterpriseInfo();
    }

    /**
     * Builds the slot arrays from the injected views and gives each picture a click that previews
     * it if it holds a picture, or otherwise offers to pick one.
     */
    public void setupPictureClicks(){
        pictureViews = new ImageView[]{
                mLicenseIV,
                mTaxIV,
                mOrganizationIV
        };

        deleteButtons = new ImageView[]{
                delete1,
                delete2,
                delete3
        };

        for (int i = 0, n = pictureViews.length; i < n; i++) {
            final ImageView imageView = pictureViews[i];
            // Captured by the anonymous listener; the loop variable itself cannot be used inside
            // it.
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Utils.isClickAllowed gates the tap, since these listeners are not debounced
                    // by the binding code.
                    if (Utils.isClickAllowed()) {
                        // A non-null tag means the slot holds a local path or remote URL, so the
                        // tap opens the preview instead of the picker.
                        if (imageView.getTag() != null) {
                            List<View> views = new ArrayList<>();
                            ArrayList<ImageDataBean> dataList = new ArrayList<>();
                            // Builds the preview list from filled slots only, in slot order, so
                            // dataList and views stay aligned by position.
                            for (int i = 0; i < pictureViews.length; i++) {
                                ImageView imageView = pictureViews[i];
                                if (imageView.getTag() != null) {
                                    ImageDataBean dataBean = new ImageDataBean();
                                    String picPath = imageView.getTag().toString();
                                    dataBean.setPicPath(picPath);
                                    // urlType 1 marks a remote URL and 2 a local file, so the
                                    // preview can tell where to load each picture from.
                                    if (Utils.isHttpUrl(picPath)) {
                                        dataBean.setUrlType(1);
                                    } else {
                                        dataBean.setUrlType(2);
                                    }
                                    dataList.add(dataBean);
                                    views.add(imageView);
                                }
                            }
                            // position of the clicked picture among the pictures that are set
                            int position = index;
                            // Converts the slot index into a position within dataList by
                            // subtracting each empty slot before it. Example: slots 0 and 2
                            // filled, 1 empty, tap on 2: slot 1 is empty so position becomes 1,
                            // matching dataList [slot0, slot2].
                            for (int i = 1; index - i >= 0; i++) {
                                if (pictureViews[index - i].getTag() == null) {
                                    position--;
                                }
                            }
                            showImagePreview(v, dataList, position, views);
                        } else {//如果不是缓存的 才可以更换
                            // Empty slots of a cached enterprise are not editable, so the tap does
                            // nothing.
                            if (!isEnterpriseCached()) {
                                // Stored on the activity because the result comes back later
                                // through onActivityResult and not through this listener.
                                currentPhotoIndex = index;
                                new ChoosePhotoDialog(EnterpriseAuthActivity.this).show();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave every slot unchanged.
        if (resultCode == RESULT_OK) {
            String picPath = "";
            // firstRequestCode reads the fixed file path from Constants, and secondRequestCode
            // resolves the returned content URI to a file path; any other code leaves picPath
            // unset from either source.
            switch (requestCode) {
                case Constants.firstRequestCode:
                    picPath = Constants.imageFilePath;
                    break;
                case Constants.secondRequestCode:
                    Uri uri = data.getData();
                    picPath = Utils.getRealPathFromUri(uri, this);
                    break;
            }
            final String imagePath = picPath;
            try {
                // All slots are made unclickable while decoding so another pick cannot change
                // currentPhotoIndex before the bitmap is placed.
                for (int i = 0; i < pictureViews.length; i++) {
                    pictureViews[i].setClickable(false);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Decodes off the main thread, sampled to about a quarter of the screen
                        // width; for a 1080 pixel screen the target is 270.
                        final Bitmap bitmap = Utils.loadSampledBitmap(imagePath, (int) (MyApplication.screenWidth / 4f));
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Tag, bitmap and delete button are set only on a successful
                                // decode, so a failed load leaves the slot as it was.
                                if (bitmap != null) {
                                    ImageView imageView = pictureViews[currentPhotoIndex];
                                    imageView.setTag(imagePath);
                                    imageView.setImageBitmap(bitmap);
                                    deleteButtons[currentPhotoIndex].setVisibility(View.VISIBLE);
                                }

                                // Clickability comes back whether or not the decode succeeded.
                                for (int i = 0; i < pictureViews.length; i++) {
                                    pictureViews[i].setClickable(true);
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
    public void clearLicense() {
        clearPicture(0);
    }

    @OnClick(R.id.delete2)
    public void clearTax() {
        clearPicture(1);
    }

    @OnClick(R.id.delete3)
    public void clearOrganization() {
        clearPicture(2);
    }

    /**
     * Empties one slot by clearing its picture, its tag and its delete button; with the tag null,
     * submit treats the slot as missing and a tap opens the picker again.
     */
    public void clearPicture(int index) {
        pictureViews[index].setImageDrawable(null);
        pictureViews[index].setTag(null);
        deleteButtons[index].setVisibility(View.GONE);
    }

    /**
     * Each edit row opens EditActivity with its own numeric code, title, hint and current text,
     * but only while no enterprise is cached; the edited value returns through the matching event
     * handler below.
     */
    @OnClick(R.id.enterpriseNameLayout)
    public void editEnterpriseName() {
        if (!isEnterpriseCached()) {
            EditActivity.launch(this, 3, getResources().getString(R.string.enterpriseName),
                    getResources().getString(R.string.pleaseInputYourEnterpriseName), mEnterpriseNameTV.getText().toString());
        }
    }

    /**
     * Called through EventBus on the main thread while this activity is registered, and writes the
     * edited value into the field that submit later reads.
     */
    public void onEventMainThread(EditEnterpriseNameEvent event) {
        mEnterpriseNameTV.setText(event.getName());
    }

    @OnClick(R.id.enShortNameLayout)
    public void editShortName() {
        if (!isEnterpriseCached()) {
            EditActivity.launch(this, 32, getResources().getString(R.string.enterpriseShortName),
                    getResources().getString(R.string.pleaseInputYourEnterpriseShortName), mEnShortNameTV.getText().toString());
        }
    }

    public void onEventMainThread(EditEnterpriseShortNameEvent event) {
        mEnShortNameTV.setText(event.getName());
    }

    @OnClick(R.id.enterpriseContactPersonLayout)
    public void editContactPerson() {
        if (!isEnterpriseCached()) {
            EditActivity.launch(this, 8, getResources().getString(R.string.contactPerson),
                    getResources().getString(R.string.pleaseInputEnterpriseContactPersonName), mEnterpriseContactPersonTV.getText().toString());
        }
    }

    public void onEventMainThread(EditEnterpriseContactPersonEvent event) {
        mEnterpriseContactPersonTV.setText(event.getName());
    }

    @OnClick(R.id.enterprisePhoneLayout)
    public void editPhone() {
        if (!isEnterpriseCached()) {
            EditActivity.launch(this, 9, getResources().getString(R.string.phone),
                    getResources().getString(R.string.pleaseInputYourPhoneNumber), mEnterprisePhoneTV.getText().toString());
        }
    }

    public void onEventMainThread(EditEnterprisePhoneEvent event) {
        mEnterprisePhoneTV.setText(event.getName());
    }

    @OnClick(R.id.enterpriseAddressLayout)
    public void editAddress() {
        if (!isEnterpriseCached()) {
            EditActivity.launch(this, 10, getResources().getString(R.string.address),
                    getResources().getString(R.string.pleaseInputYourEnterpriseAddress), mEnterpriseAddressTV.getText().toString());
        }
    }

    /**
     * The address event also carries coordinates; they replace the stored longitude and latitude
     * and are sent by submitAuth.
     */
    public void onEventMainThread(EditEnterpriseAddressEvent event) {
        mEnterpriseAddressTV.setText(event.getName());
        longitude = event.getLon();
		latitude = event.getLa();
    }

    /**
     * The chosen type comes back as a ChooseEnterpriseTypeEvent and not as an activity result.
     */
    @OnClick(R.id.enterpriseTypeLayout)
    public void chooseEnterpriseType() {
        if (!isEnterpriseCached()) {
            Intent intent = new Intent(this, EnterpriseTypeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows the type logo and text at once, but the type picture's tag is set only after its
     * bitmap decodes, so submit refuses the type until that finishes.
     */
    public void onEventMainThread(ChooseEnterpriseTypeEvent event) {
        chosenType = event;
        enterpriseType = chosenType.getType();
        showEnterpriseType(enterpriseType);
        final String picPath = event.getPicPath();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = Utils.loadSampledBitmap(picPath, (int) (MyApplication.screenWidth / 4f));
                // A failed decode leaves the tag as it was, so submit keeps asking for the type if
                // none had loaded before.
                if (bitmap != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mEnterpriseTypeIV.setTag(picPath);
                            mEnterpriseTypeIV.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Maps type 1, 2 or 3 to a logo and label; any other value, including 0, falls back to the
     * defaults of type 1.
     */
    public void showEnterpriseType(int type) {
        int logoId = R.drawable.ic_4s;
        int textId = R.string.shop4s;
        switch (type) {
            case 1://4s店
                logoId = R.drawable.ic_4s;
                textId = R.string.shop4s;
                break;
            case 2://综合维修
                logoId = R.drawable.ic_comprehensive;
                textId = R.string.comprehensiveFix;
                break;
            case 3://快修店
                logoId = R.drawable.ic_fast;
                textId = R.string.fastShop;
                break;
        }
        mEnterpriseTypeLogoIV.setImageResource(logoId);
        mEnterpriseTypeTV.setText(textId);
    }

    /**
     * A cached enterprise only opens the info screen; otherwise every field is checked in screen
     * order, stopping at the first missing one with a toast, and then the pictures are uploaded
     * and the record is sent on a worker thread.
     */
    @OnClick(R.id.nextBtn)
    public void submit() {
        if (isEnterpriseCached()) {
            Intent intent = new Intent(this, EnterpriseAuthInfoActivity.class);
            startActivity(intent);
        } else {
            //检测
            String license = "";
            // A slot counts as filled only through its tag; the displayed image is not checked.
            if (pictureViews[0].getTag() != null) {
                license = pictureViews[0].getTag().toString();
            }
            if (StringUtils.isBlank(license)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseAddLicense));
                return;
            }

            String taxNumber = "";
            if (pictureViews[1].getTag() != null) {
                taxNumber = pictureViews[1].getTag().toString();
            }
            if (StringUtils.isBlank(taxNumber)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseAddTax));
                return;
            }

            String organizationNumber = "";
            if (pictureViews[2].getTag() != null) {
                organizationNumber = pictureViews[2].getTag().toString();
            }
            if (StringUtils.isBlank(organizationNumber)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseAddOrganization));
                return;
            }
            final String enterpriseName = mEnterpriseNameTV.getText().toString();

            if (StringUtils.isBlank(enterpriseName)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputYourEnterpriseName));
                return;
            }

            final String enterpriseShortName = mEnShortNameTV.getText().toString();
            if (StringUtils.isBlank(enterpriseShortName)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputYourEnterpriseShortName));
                return;
            }

            final String contactPerson = mEnterpriseContactPersonTV.getText().toString();
            if (StringUtils.isBlank(contactPerson)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputEnterpriseContactPersonName));
                return;
            }

            final String phone = mEnterprisePhoneTV.getText().toString();
            if (StringUtils.isBlank(phone)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputYourPhoneNumber));
                return;
            }

            final String address = mEnterpriseAddressTV.getText().toString();
            if (StringUtils.isBlank(address)) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputYourEnterpriseAddress));
                return;
            }

            // Both the type number and the type picture's tag are needed; the tag is set only
            // after the picked type picture decodes.
            if (enterpriseType == 0 || mEnterpriseTypeIV.getTag() == null) {
                ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseChooseEnterpriseType));
                return;
            }

            // Dismissed by submitAuth on both success and failure, or by the upload failure
            // branch.
            progressWait = ProgressWait.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<String> httpPics = new ArrayList<>();
                    List<String> uploadPics = new ArrayList<>();
                    List<Integer> upLoadIndexList = new ArrayList<>();
                    // Sorts the three slots into remote paths and local files; upLoadIndexList
                    // records each local file's slot so returned URLs can be put back in place.
                    for (int i = 0; i < pictureViews.length; i++) {
                        if (pictureViews[i].getTag() != null) {
                            String picPath = pictureViews[i].getTag().toString();
                            if (Utils.isHttpUrl(picPath)) {
                                // Cuts the fixed resource host prefix off, leaving the relative
                                // path that the server stores; loadEnterpriseInfo adds the same
                                // prefix back.
                                String path = picPath.substring("http://res.example/".length(), picPath.length());
                                httpPics.add(path);
                            } else {
                                uploadPics.add(picPath);
                                upLoadIndexList.add(i);
                            }
                        }
                    }

                    //做商店类型图片处理
                    String enterpriseTypePath = mEnterpriseTypeIV.getTag().toString();
                    // The type picture takes position 3 after the three certificate slots, in
                    // either list.
                    if (Utils.isHttpUrl(enterpriseTypePath)) {
                        String path = enterpriseTypePath.substring("http://res.example/".length(), enterpriseTypePath.length());
                        httpPics.add(path);
                    } else {
                        uploadPics.add(enterpriseTypePath);
                        upLoadIndexList.add(3);
                    }


                    // Runs the upload only when at least one picture is a local file.
                    if (uploadPics != null && uploadPics.size() > 0) {//需要上传
                        // Uploads all local files in one multipart request, and blocks this worker
                        // thread until the response arrives.
                        List<NameValuePair> params = UpLoadTool.getInstance().buildCompressedImageParams(uploadPics);
                        String result = UpLoadTool.getInstance().postMultipartSync(Constants.uploadFileUrl, params);
                        final BaseBean baseBean = ParseUtils.parseBaseBean(result);
                        // A status of "1" means the upload succeeded; any other status or an
                        // unparsed response shows the server message or a generic failure and
                        // skips submission.
                        if (baseBean != null && baseBean.getStatus().equals("1")) {//上传成功
                            // Remote paths are added first in slot order; uploaded URLs are then
                            // inserted at their slot numbers, which works because the insertions
                            // go in ascending slot order.
                            List<String> picPaths = new ArrayList<>();
                            if (httpPics != null && httpPics.size() > 0) {
                                for (int i = 0; i < httpPics.size(); i++) {
                                    picPaths.add(httpPics.get(i));
                                }
                            }
                            String url;
                            try {
                                JSONObject object = new JSONObject(result);
                                JSONObject filesJsonObject = object.optJSONObject("files");

                                // Reads keys image0 to image3, taking the i-th key to match the
                                // i-th uploaded file. Example: slot 1 remote, slots 0, 2 and type
                                // local gives picPaths [p1] and indexes [0,2,3]; image0 at 0 gives
                                // [u0,p1], image1 at 2 gives [u0,p1,u2], image2 at 3 gives
                                // [u0,p1,u2,u3].
                                for (int i = 0; i < 4; i++) {
                                    String image = "image" + i;
                                    if (filesJsonObject.has(image)) {
                                        url = filesJsonObject.optString(image);
                                        picPaths.add(upLoadIndexList.get(i), url);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The four paths are taken in slot order: license, tax, organization,
                            // then type picture, and serialised to JSON as the picture field of
                            // the request.
                            EnterpriseAuthPicBean enterpriseAuthPicBean = new EnterpriseAuthPicBean(picPaths.get(0),
                                    picPaths.get(1),picPaths.get(2),picPaths.get(3));
                            submitAuth(enterpriseName, enterpriseShortName, contactPerson, phone, address, enterpriseType + "", new Gson().toJson(enterpriseAuthPicBean));
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressWait.dismiss();
                                    if (baseBean != null) {
                                        ToastMaster.showShortToast(EnterpriseAuthActivity.this, baseBean.getMesage());
                                    } else {
                                        ToastMaster.showShortToast(EnterpriseAuthActivity.this, getResources().getString(R.string.uploadPicFailed));
                                    }
                                }
                            });
                        }
                    } else {//不需要上传
                        // With nothing local, httpPics already holds all four remote paths in slot
                        // order.
                        EnterpriseAuthPicBean enterpriseAuthPicBean = new EnterpriseAuthPicBean(httpPics.get(0),
                                httpPics.get(1),httpPics.get(2),httpPics.get(3));
                        submitAuth(enterpriseName, enterpriseShortName, contactPerson, phone, address, enterpriseType + "", new Gson().toJson(enterpriseAuthPicBean));
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on the calling worker thread and blocks on the network call, then hands the result to
     * mHandler for the dialog and navigation.
     */
    public void submitAuth(final String enterpriseName, final String enterpriseShortName, final String contactPerson,
                           final String phone, final String address, final String enterpriseType,final String uploadInfo) {
        // The returned string is the status: "1" for success, otherwise a message to show, or
        // blank when nothing usable came back.
        final String resultCode = ApiClient.getInstance().submitEnterpriseAuth(enterpriseName, enterpriseShortName,
                contactPerson, phone, address, enterpriseType,uploadInfo,longitude,latitude);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressWait.dismiss();
                if (resultCode.equals("1")) {
                    ToastMaster.showShortToast(EnterpriseAuthActivity.this, getResources().getString(R.string.submitSuccess));
                    Intent intent = new Intent(EnterpriseAuthActivity.this, EnterpriseAuthInfoActivity.class);
                    intent.putExtra("isFromEnterpriseAuthActivity", true);
                    startActivity(intent);
                    // Posted before finish so other screens can react to the new submission.
                    EventBus.getDefault().post(new SubmitEnterpriseAuthSuccessEvent());
                    finish();
                } else if (!StringUtils.isBlank(resultCode)) {
                    ToastMaster.showShortToast(EnterpriseAuthActivity.this, resultCode);
                } else {
                    ToastMaster.showShortToast(EnterpriseAuthActivity.this, getResources().getString(R.string.submitFailed));
                }
            }
        });

    }

    /**
     * Runs only when an enterprise id is cached. It hides the edit arrows, fetches the record on a
     * worker thread, and fills the pictures and text fields on the handler.
     */
    public void loadEnterpriseInfo() {
        if (isEnterpriseCached()) {
            arrow_enterpriseName.setVisibility(View.INVISIBLE);
            arrow_enterpriseContactPerson.setVisibility(View.INVISIBLE);
            arrow_enterprisePhone.setVisibility(View.INVISIBLE);
            arrow_enterpriseAddress.setVisibility(View.INVISIBLE);
            arrow_enterpriseType.setVisibility(View.INVISIBLE);
            // Dismissed in the posted runnable only if it is still showing.
            progressWait = ProgressWait.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final EnterpriseBean enterpriseBean = ApiClient.getInstance().getEnterpriseInfo();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressWait != null && progressWait.isShowing()) {
                                progressWait.dismiss();
                            }
                            // A status of "1" fills the screen; otherwise the server message is
                            // shown, or a generic failure toast when there is no message or no
                            // response.
                            if (enterpriseBean != null && enterpriseBean.getStatus().equals("1")) {

                                EnterpriseItemBean enterpriseItemBean = enterpriseBean.getComInfo();

                                // The stored pictures come as a JSON string with keys url1 to url4
                                // holding relative paths; a parse failure skips the pictures but
                                // still fills the text fields.
                                String authImgs = enterpriseItemBean.getAuthImgs();
                                try {
                                    JSONObject authImgsJSONObject = new JSONObject(authImgs);
                                    // Tags get the full URL so that preview and submit treat these
                                    // slots as remote pictures.
                                    String url1 = "http://res.example/" + authImgsJSONObject.optString("url1");
                                    String url2 = "http://res.example/" + authImgsJSONObject.optString("url2");
                                    String url3 = "http://res.example/" + authImgsJSONObject.optString("url3");
                                    String url4 = "http://res.example/" + authImgsJSONObject.optString("url4");

                                    mLicenseIV.setTag(url1);
                                    mTaxIV.setTag(url2);
                                    mOrganizationIV.setTag(url3);
                                    // Thumbnails load from the relative path at a quarter of the
                                    // screen width; the type picture gets a thumbnail but no tag.
                                    AppUtils.getInstance().displayThumbnail(authImgsJSONObject.optString("url1"), mLicenseIV, (int) (MyApplication.screenWidth / 4f));
                                    AppUtils.getInstance().displayThumbnail(authImgsJSONObject.optString("url2"), mTaxIV, (int) (MyApplication.screenWidth / 4f));
                                    AppUtils.getInstance().displayThumbnail(authImgsJSONObject.optString("url3"), mOrganizationIV, (int) (MyApplication.screenWidth / 4f));
                                    AppUtils.getInstance().displayThumbnail(authImgsJSONObject.optString("url4"), mEnterpriseTypeIV, (int) (MyApplication.screenWidth / 4f));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                String enterpriseName = enterpriseItemBean.getComName();
                                // Name, contact and phone are written back to CacheManager as well
                                // as shown; address is shown only.
                                CacheManager.getInstance().setEnterpriseName(enterpriseName);
                                mEnterpriseNameTV.setText(enterpriseName);

                                String contactPerson = enterpriseItemBean.getLinkman();
                                CacheManager.getInstance().setEnterpriseContactPerson(contactPerson);
                                mEnterpriseContactPersonTV.setText(contactPerson);

                                String telephone = enterpriseItemBean.getTelephone();
                                CacheManager.getInstance().setEnterprisePhone(telephone);
                                mEnterprisePhoneTV.setText(telephone);
                                mEnterpriseAddressTV.setText(enterpriseItemBean.getAddress());
                                // The type arrives as a string, so a value that is not a number
                                // leaves the type row at its layout default.
                                try {
                                    showEnterpriseType(Integer.parseInt(enterpriseItemBean.getComType()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                            } else if (enterpriseBean != null && !StringUtils.isBlank(enterpriseBean.getMesage())) {
                                ToastMaster.showShortToast(EnterpriseAuthActivity.this, enterpriseBean.getMesage());
                            } else {
                                ToastMaster.showShortToast(EnterpriseAuthActivity.this, getResources().getString(R.string.getEnterpriseInfoFailed));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * A non-blank cached enterprise id switches the whole screen to read-only display.
     */
    public boolean isEnterpriseCached() {
        return !StringUtils.isBlank(CacheManager.getInstance().getEnterpriseId());
    }

    /**
     * Either success event elsewhere closes this screen, so it does not stay behind on the back
     * stack.
     */
    public void onEventMainThread(SubmitEnterpriseInfoSuccessEvent event) {
        finish();
    }

    public void onEventMainThread(TransferSuccessEvent event) {
        finish();
    }
}
