/*
 * Collects vehicle details for an order: plate and frame number, free text, voice notes and four
 * required photo slots. initData fills the form from Intent extras and splits the plate's first
 * character into plateProvince. It also wires an on-screen digit pad and a province grid, and
 * input from these goes to whichever EditText was touched last. Photos reach the children of
 * mImagesLayout through onActivityResult, and each slot's tag holds its path. Sending runs a chain
 * on a worker thread, uploadVoices then uploadImagesAndSubmit then submitPickUp; each failure, and
 * the final result, is posted to mHandler, which dismisses progressWait and shows a toast.
 */
package com.it.technician.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.app.MyApplication;
import com.it.technician.event.PickUpCarSuccessEvent;
import com.it.technician.event.ScanCodeSuccessEvent;
import com.it.technician.order.adapter.CarNumberAdapter;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.SoftKeyboardUtil;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.UpLoadTool;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;
import com.it.technician.views.FullHeightGridView;
import com.it.technician.views.InputVoiceLayout;
import com.it.technician.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Slot state lives in the views themselves: a non-null tag on a child of mImagesLayout means that
 * slot holds a photo, and the tag string is the photo's local path or server URL.
 */
public class PickUpCarActivity extends BaseScanActivity {
    @InjectView(R.id.outEditLayout)
    LinearLayout mOutEditLayout;
    @InjectView(R.id.carLogoIV)
    ImageView mCarIV;
    @InjectView(R.id.carNameTV)
    TextView mCarNameTV;
    @InjectView(R.id.kmTV)
    TextView mKmTV;
    @InjectView(R.id.carNumberET)
    EditText mCarNumberET;
    @InjectView(R.id.frameNumberET)
    EditText mFrameNumberET;
    @InjectView(R.id.textET)
    EditText mEditText;
    @InjectView(R.id.inputVoiceLayout)
    InputVoiceLayout mInputVoiceLayout;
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
    @InjectView(R.id.carGridView)
    FullHeightGridView mCarGridView;
    @InjectView(R.id.addCarNumberLayout)
    View mAddCarNumberLayout;
    @InjectView(R.id.cityTV)
    TextView mCityTV;
    //车牌省份简拼
    private String plateProvince;
    /**
     * Backs the province grid; its selected city is read back when the complete button is tapped.
     */
    CarNumberAdapter carNumberAdapter;
    /**
     * Scratch reference reused while wiring the digit keys; after initListeners it only points at
     * the last key.
     */
    TextView numberKeyTV;
    /**
     * Ids of the ten digit keys, filled by initNumberKeyIds before the listeners are attached.
     */
    List<Integer>numberKeyIds=new ArrayList<>();

    private ShowHideHelper addCarNumberHelper;
    ProgressWait progressWait;
    private String orderId;
    private String carLogoUrl;
    private String carName;
    private String carThirdName;
    private String mileage;
    /**
     * Holds the plate without its province character; submitPickUp joins the two again.
     */
    private String plateNumber;
    private String vin;
    /**
     * Slot chosen before ChoosePhotoDialog opens. The decoded photo is written into whatever slot
     * this names when the posted runnable runs, so it should not change while a decode is pending.
     */
    int pendingImageIndex;

    /**
     * Set by the touch listeners in initListeners. The digit pad and the keyboard listener act on
     * whichever field was touched last; it stays null until a field is touched.
     */
    EditText currentEditText;

    @InjectView(R.id.bottomView)
    View bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_up_car);
        // Views must be inflated before injection, and injection must come before initData, which
        // dereferences the bound fields.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.pickUpCar));
        initData();
    }

    public void initData() {
        carNumberAdapter = new CarNumberAdapter(this);
        mCarGridView.setAdapter(carNumberAdapter);
        addCarNumberHelper = new ShowHideHelper(mAddCarNumberLayout);

        // Keyboard visibility drives two panels. Showing the system keyboard closes the province
        // grid, and it shows bottomView unless the remarks field textET is active. Hiding the
        // keyboard hides bottomView.
        SoftKeyboardUtil.observeSoftKeyboard(getWindow(), new SoftKeyboardUtil.OnSoftKeyBoardVisibleListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (visible) {
                    if (mAddCarNumberLayout.getVisibility() == View.VISIBLE) {
                        mAddCarNumberLayout.setVisibility(View.GONE);
                    }}
                if (visible){
                if (bottomView.getVisibility() != View.VISIBLE && currentEditText.getId() != R.id.textET) {
                    bottomView.setVisibility(View.VISIBLE);
                }}
                if (!visible){
                    if (bottomView.getVisibility() == View.VISIBLE) {
                        bottomView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Listeners are attached before the extras are copied in, so the plate set below passes
        // through EditChangedListener and gets upper-cased.
        initListeners();
        orderId = getIntent().getStringExtra("orderId");
        carLogoUrl = getIntent().getStringExtra("carLogo");
        carName = getIntent().getStringExtra("carName");
        carThirdName = getIntent().getStringExtra("carThirdName");
        mileage = getIntent().getStringExtra("km");
        plateNumber = getIntent().getStringExtra("plate");
        // A stored plate is split. Its first character becomes plateProvince and is preselected in
        // the grid, and the rest stays editable: plate "AB123" gives province "A" and field text
        // "B123". With no plate a fixed default province is used, and cityTV keeps its layout
        // text.
        if (StringUtils.isBlank(plateNumber)){
            plateProvince="渝";
        }else {
            plateProvince=plateNumber.substring(0,1);

            mCityTV.setText(plateProvince);

            carNumberAdapter.setSelectedCity(plateProvince);
            plateNumber=plateNumber.substring(1);

        }
        vin = getIntent().getStringExtra("vin");
        initImageViews();
        // The logo path from the extras is appended to a fixed image host prefix.
        ImageLoader.getInstance().displayImage("http://res.autoservice.example/" + carLogoUrl, mCarIV, Constants.loadingOptions);
        mCarNameTV.setText(carName + " " + carThirdName);
        if (!StringUtils.isBlank(mileage)) {
            mKmTV.setVisibility(View.VISIBLE);
            mKmTV.setText("行驶里程：" + mileage + "km");
        }
        if (!StringUtils.isBlank(plateNumber)) {
            mCarNumberET.setText(plateNumber);
            // Puts the cursor after the text; any exception is only logged, so setup continues.
            try {
                mCarNumberET.setSelection(plateNumber.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!StringUtils.isBlank(vin)) {
            try {
                mFrameNumberET.setText(vin);
                mFrameNumberET.setSelection(vin.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The digit keys and the three touch listeners share currentEditText, so the pad always types
     * into the most recently touched field.
     */
    public void initListeners() {
        mCarNumberET.addTextChangedListener(new EditChangedListener());
        initNumberKeyIds();
        for (int i=0;i<numberKeyIds.size();i++){
            numberKeyTV=(TextView)findViewById(numberKeyIds.get(i));

            numberKeyTV.setOnClickListener(new OnkeyBoardClickListener());
        }
        mCarNumberET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentEditText = (EditText) v;
                // Returning false leaves the touch to the EditText, so focus and the system
                // keyboard still behave as usual.
                return false;
            }
        });
        mFrameNumberET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentEditText = (EditText) v;
                return false;
            }
        });

        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                currentEditText = (EditText) v;
                // The remarks field never shows bottomView: it is hidden here, and the keyboard
                // listener skips this field as well.
                bottomView.setVisibility(View.GONE);
                return false;
            }
        });

    }
    public void initNumberKeyIds(){
        numberKeyIds.add(R.id.inputNumberTV1);
        numberKeyIds.add(R.id.inputNumberTV2);
        numberKeyIds.add(R.id.inputNumberTV3);
        numberKeyIds.add(R.id.inputNumberTV4);
        numberKeyIds.add(R.id.inputNumberTV5);
        numberKeyIds.add(R.id.inputNumberTV6);
        numberKeyIds.add(R.id.inputNumberTV7);
        numberKeyIds.add(R.id.inputNumberTV8);
        numberKeyIds.add(R.id.inputNumberTV9);
        numberKeyIds.add(R.id.inputNumberTV0);

    }

    /**
     * setText in the key listener resets the cursor, so this moves it back after the last
     * character. EditText content is Editable, which is Spannable, so the branch runs for these
     * fields.
     */
    public void moveCursorToEnd() {
        CharSequence text = currentEditText.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }
    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            // HIDE_NOT_ALWAYS hides the keyboard only when it was not shown by an explicit
            // request.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }
    class OnkeyBoardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Looking up the clicked id returns the key itself, and its label text is the digit
            // that gets appended.
            TextView buttonTv=(TextView) findViewById(v.getId());
            String buttonTvStr =buttonTv.getText().toString();
            String currentText =currentEditText.getText().toString();
            if (currentText!=null) {
                currentEditText.setText(currentText + buttonTvStr);

            }
            moveCursorToEnd();
        }
    }
    /**
     * Empty handler; it is bound only so that taps on bottomView are consumed.
     */
    @OnClick(R.id.bottomView)
    public void onBottomClick(){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RecordUtils singleton when this screen is destroyed.
        RecordUtils.getInstance().release();
    }

    public void initImageViews() {
        // deleteViews[i] belongs to image slot i, and both clearImage and onActivityResult rely on
        // that order.
        deleteViews = new ImageView[]{delete1, delete2, delete3, delete4};
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            final int index = i;
            // Each child of mImagesLayout is cast to SquareCenterImageView, so the layout must
            // hold only that type.
            final SquareCenterImageView childAt = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 防止连击
                    if (!Utils.isClickAllowed()) {
                        return;
                    }

                    // A tagged slot opens a preview of all filled slots; an empty slot asks for a
                    // new photo.
                    if (childAt.getTag() != null) {
                        ArrayList<ImageDataBean> urls = new ArrayList<>();
                        List<View> subViews = new ArrayList<>();
                        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                            SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                            if (view.getTag() != null) {
                                ImageDataBean bean = new ImageDataBean();
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                bean.setLocationX(location[0]);
                                bean.setLocationY(location[1]);
                                bean.setWidth(childAt.getWidth());
                                bean.setHeight(childAt.getHeight());

                                String url = view.getTag().toString();
                                bean.setPicPath(url);
                                // urlType 1 marks a remote URL and 2 marks a local file path.
                                if (Utils.isHttpUrl(url)) {
                                    bean.setUrlType(1);
                                } else {
                                    bean.setUrlType(2);
                                }

                                urls.add(bean);
                                subViews.add(view);
                            }
                        }

                        // The preview position counts only filled slots, so each empty slot before
                        // the clicked one shifts it down by one. Example: slots 0 and 2 filled and
                        // slot 1 empty; clicking slot 2 gives position 1, its index in urls.
                        int position = index;
                        for (int i = 1; index - i >= 0; i++) {
                            if (mImagesLayout.getChildAt(index - i).getTag() == null) {
                                position--;
                            }
                        }

                        showImagePreview(v, urls, position, subViews);
                    } else {
                        // Remembered for onActivityResult, which receives the chosen photo.
                        pendingImageIndex = index;
                        new ChoosePhotoDialog(PickUpCarActivity.this).show();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                // A camera result is read from the fixed file path and a gallery result from the
                // returned content URI; any other request code leaves path empty.
                case Constants.firstRequestCode:
                    path = Constants.imageFilePath;
                    break;
                case Constants.secondRequestCode:
                    path = Utils.getRealPathFromUri(data.getData(), this);
                    break;
                default:
                    break;
            }

            final String picPath = path;

            try {
                // 图片处理完成前禁止点击
                for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                    mImagesLayout.getChildAt(i).setClickable(false);
                }

                // Decoding runs off the main thread; views are touched only inside the posted
                // runnable.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is sampled to a quarter of the screen width. A null result
                        // leaves the slot unchanged.
                        final Bitmap bigBitmap = Utils.loadSampledBitmap(picPath, (int) (MyApplication.screenWidth / 4F));
                        // View changes go through handler. Clickability comes back here, after a
                        // non-null bitmap has been placed or the decode gave none.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (bigBitmap != null) {
                                    // pendingImageIndex is read at run time, after the decode
                                    // finishes.
                                    SquareCenterImageView childAt = (SquareCenterImageView) mImagesLayout.getChildAt(pendingImageIndex);
                                    childAt.setTag(picPath);
                                    childAt.setImageBitmap(bigBitmap);
                                    deleteViews[pendingImageIndex].setVisibility(View.VISIBLE);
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
    public void onDelete1Click() {
        clearImage(0);
    }

    @OnClick(R.id.delete2)
    public void onDelete2Click() {
        clearImage(1);
    }

    @OnClick(R.id.delete3)
    public void onDelete3Click() {
        clearImage(2);
    }

    @OnClick(R.id.delete4)
    public void onDelete4Click() {
        clearImage(3);
    }

    /**
     * Restores the slot's placeholder image and clears its tag, which marks it empty for the
     * preview, validation and upload. The delete handlers pass only indexes 0 to 3.
     */
    public void clearImage(int index) {
        SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(index);
        switch (index) {
            case 0:
                imageView.setImageResource(R.drawable.ic_pick_head);
                break;
            case 1:
                imageView.setImageResource(R.drawable.ic_pick_left);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_pick_right);
                break;
            case 3:
                imageView.setImageResource(R.drawable.ic_pick_back);
                break;
            default:
                break;
        }
        imageView.setTag(null);
        deleteViews[index].setVisibility(View.GONE);
    }

    /**
     * Assigned in initImageViews and null before that.
     */
    ImageView[] deleteViews;

    @OnClick(R.id.keyBoardLayout)
    public void onChooseCarNumberClick() {
        hideKeyboard();
        // Closes the system keyboard first so it does not cover the province grid, then shows or
        // hides the grid.
        addCarNumberHelper.toggle();
    }

    @OnClick(R.id.carNumberSlectCompleteBtn)
    public void onChooseCarNumberBtnClick(){
        String selectCity = carNumberAdapter.getSelectedCity();
        // With no selection the grid stays open and the province is left unchanged.
        if (!StringUtils.isBlank(selectCity)){
            plateProvince=selectCity;
            mCityTV.setText(plateProvince);
            addCarNumberHelper.toggle();
        }
    }
    /**
     * Forces letters typed into the plate field to upper case.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                final String str = s.toString();
                // Only the last character is checked. An empty string makes substring throw, and
                // the catch absorbs that, so clearing the field is a no-op here.
                char[] chars = str.substring(str.length() - 1, str.length())
                        .toCharArray();
                // 97 to 122 are the ASCII codes of 'a' to 'z'.
                if (chars[0] >= 97 && chars[0] <= 122) {
                    // The rewrite is posted 10 ms later instead of being done inside
                    // afterTextChanged. Setting the text fires this watcher again, but the last
                    // character is then upper case, so it stops. Example: "aB" then "c" becomes
                    // "ABC" in one pass, because the whole string is upper-cased.
                    Handler h = new Handler();
                    h.postDelayed(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        public void run() {
                            mCarNumberET.setText(str.toUpperCase());
                            mCarNumberET.setSelection(str.length());
                        }
                    }, 10);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @OnClick(R.id.sendBtn)
    public void onSendClick() {
        // The four slots are checked in order, and the first empty one stops the send with its own
        // toast, so no upload starts unless all four hold a photo.
        Object url1 = mImagesLayout.getChildAt(0).getTag();
        if (url1 == null || StringUtils.isBlank(url1.toString())) {
            ToastMaster.showShortToast(this, "请添加车辆正面照片");
            return;
        }
        Object url2 = mImagesLayout.getChildAt(1).getTag();
        if (url2 == null || StringUtils.isBlank(url2.toString())) {
            ToastMaster.showShortToast(this, "请添加车辆左侧面照片");
            return;
        }
        Object url3 = mImagesLayout.getChildAt(2).getTag();
        if (url3 == null || StringUtils.isBlank(url3.toString())) {
            ToastMaster.showShortToast(this, "请添加车辆右侧面照片");
            return;
        }
        Object url4 = mImagesLayout.getChildAt(3).getTag();
        if (url4 == null || StringUtils.isBlank(url4.toString())) {
            ToastMaster.showShortToast(this, "请添加车辆背面照片");
            return;
        }

        // The dialog is dismissed only by the runnables posted later in the upload chain.
        progressWait = ProgressWait.show(PickUpCarActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 第一步：上传语音文件
                uploadVoices();
            }
        }).start();
    }

    /**
     * Runs on the worker thread. Voice paths already on the server are kept with the host prefix
     * removed, and local files are sent in one multipart request whose status "1" means success.
     */
    public void uploadVoices() {
        List<String> urls = new ArrayList<>();
        List<String> files = new ArrayList<>();
        List<String> paths = mInputVoiceLayout.getVoicePathList();
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            if (Utils.isHttpUrl(path)) {
                urls.add(path.substring("http://res.autoservice.example/".length(), path.length()));
            } else {
                files.add(path);
            }
        }

        if (files.size() > 0) {
            List<NameValuePair> params = UpLoadTool.getInstance().buildImageParams(files);
            String resultStr = UpLoadTool.getInstance().postMultipartSync(Constants.uploadFileUrl, params);
            final BaseBean baseBean = ParseUtils.parseBaseBean(resultStr);
            if (baseBean != null && baseBean.getStatus().equals("1")) {
                String temp1 = "";
                if (urls != null && urls.size() > 0) {
                    for (int i = 0; i < urls.size(); i++) {
                        // Server paths that already exist come first, each followed by a comma,
                        // and the uploaded ones follow.
                        temp1 += urls.get(i) + ",";
                    }
                }

                try {
                    JSONObject json = new JSONObject(resultStr);
                    JSONObject object = json.optJSONObject("files");
                    // Only the keys image0 to image3 are read from files. Example: urls ["v1"] and
                    // files {image0:"v2"} build "v1,v2,", which is trimmed to "v1,v2".
                    for (int i = 0; i < 4; i++) {
                        String key = "image" + i;
                        if (object.has(key)) {
                            temp1 += object.optString(key) + ",";
                        }
                    }

                    // Drops the trailing comma.
                    temp1 = temp1.substring(0, temp1.length() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String voices = buildVoiceTimeString(temp1);
                uploadImagesAndSubmit(voices);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if (baseBean != null) {
                            ToastMaster.showShortToast(PickUpCarActivity.this, baseBean.getMesage());
                        } else {
                            ToastMaster.showShortToast(PickUpCarActivity.this, getResources().getString(R.string.uploadVoiceFailed));
                        }
                    }
                });
            }
        } else {
            // With no local files, the server paths are joined with commas and no trailing comma.
            String voices = "";
            for (int i = 0; i < urls.size(); i++) {
                voices += urls.get(i);
                if (i != urls.size() - 1) {
                    voices += ",";
                }
            }
            final String finalVoices = buildVoiceTimeString(voices);
            uploadImagesAndSubmit(finalVoices);
        }
    }

    /**
     * Pairs each voice path with the duration at the same index in the layout's time list, as
     * path#time joined by commas. Blank paths and paths past the end of the time list are skipped.
     * Example: "a,b" with times [3, 5] yields "a#3,b#5"; blank input yields an empty string.
     */
    public String buildVoiceTimeString(String voices) {
        String result = "";
        if (!StringUtils.isBlank(voices)) {
            String[] urls = voices.split(",");
            List timeList = mInputVoiceLayout.getTimeList();
            for (int i = 0; i < urls.length; i++) {
                if (!StringUtils.isBlank(urls[i]) && i < timeList.size()) {
                    result = result + urls[i] + "#" + timeList.get(i) + ",";
                }
            }

            if (result.length() > 0) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    /**
     * Follows the same steps as uploadVoices but for the photo slots: only tagged slots count, and
     * local images go through buildCompressedImageParams. The joined server paths go to
     * submitPickUp together with the voice string.
     */
    public void uploadImagesAndSubmit(final String voices) {
        List<String> urls = new ArrayList<>();
        List<String> files = new ArrayList<>();
        for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
            SquareCenterImageView view = (SquareCenterImageView) mImagesLayout.getChildAt(i);
            if (view.getTag() != null) {
                String path = view.getTag().toString();
                if (Utils.isHttpUrl(path)) {
                    urls.add(path.substring("http://res.autoservice.example/".length(), path.length()));
                } else {
                    files.add(path);
                }
            }
        }

        if (files != null && files.size() > 0) {
            List<NameValuePair> params = UpLoadTool.getInstance().buildCompressedImageParams(files);
            String resultStr = UpLoadTool.getInstance().postMultipartSync(Constants.uploadFileUrl, params);
            final BaseBean baseBean = ParseUtils.parseBaseBean(resultStr);
            if (baseBean != null && baseBean.getStatus().equals("1")) {
                String temp1 = "";
                if (urls != null && urls.size() > 0) {
                    for (int i = 0; i < urls.size(); i++) {
                        temp1 += urls.get(i) + ",";
                    }
                }

                try {
                    JSONObject json = new JSONObject(resultStr);
                    JSONObject object = json.optJSONObject("files");
                    for (int i = 0; i < 4; i++) {
                        String key = "image" + i;
                        if (object.has(key)) {
                            temp1 += object.optString(key) + ",";
                        }
                    }

                    temp1 = temp1.substring(0, temp1.length() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final String orderImages = temp1;
                submitPickUp(voices, orderImages);
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if (baseBean != null) {
                            ToastMaster.showShortToast(PickUpCarActivity.this, baseBean.getMesage());
                        } else {
                            ToastMaster.showShortToast(PickUpCarActivity.this, getResources().getString(R.string.uploadPicFailed));
                        }
                    }
                });
            }
        } else {
            String orderImages = "";
            for (int i = 0; i < urls.size(); i++) {
                orderImages += urls.get(i);
                if (i != urls.size() - 1) {
                    orderImages += ",";
                }
            }
            submitPickUp(voices, orderImages);
        }
    }

    /**
     * Runs on the worker thread; the blocking ApiClient call happens here, and only the UI outcome
     * is posted. The province is prefixed only when the typed plate is non-blank, so an empty
     * plate field is sent empty.
     */
    public void submitPickUp(String voices, final String orderImages) {
        plateNumber = mCarNumberET.getText().toString();
        vin = mFrameNumberET.getText().toString();
        if (!StringUtils.isBlank(plateNumber)&&!StringUtils.isBlank(plateProvince)) {
            plateNumber=plateProvince+plateNumber;
        }

        final String response = ApiClient.getInstance().submitGoIntoShop(
orderId, plateNumber, vin, mEditText.getText().toString(), orderImages, voices);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressWait.dismiss();
                // A response of "1" means success: toast, post PickUpCarSuccessEvent, then finish.
                // Any other non-blank response is shown as the error text.
                if (!StringUtils.isBlank(response) && "1".equals(response)) {
                    ToastMaster.showShortToast(PickUpCarActivity.this, getResources().getString(R.string.sendSuccess));
                    EventBus.getDefault().post(new PickUpCarSuccessEvent());
                    finish();
                } else if (!StringUtils.isBlank(response)) {
                    ToastMaster.showShortToast(PickUpCarActivity.this, response);
                } else {
                    ToastMaster.showShortToast(PickUpCarActivity.this, getResources().getString(R.string.sendFailed));
                }
            }
        });
    }

    @OnClick(R.id.barCodeIV)
    public void onBarCodeClick() {
        // The scan result comes back as a ScanCodeSuccessEvent and is handled by
        // onEventMainThread.
        startActivity(new Intent(this, BarCodeActivity.class));
    }

    /**
     * By its method name, EventBus delivers ScanCodeSuccessEvent here on the main thread. The
     * scanned code replaces the frame number and the cursor moves to its end.
     */
    public void onEventMainThread(ScanCodeSuccessEvent event) {
        try {
            String barCode = event.getCode();
            mFrameNumberET.setText(barCode);
            mFrameNumberET.setSelection(barCode.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
