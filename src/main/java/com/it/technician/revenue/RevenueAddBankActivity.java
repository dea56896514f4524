/*
 * Shows a form for adding a bank card, or a read-only view of a card passed in the intent, with a
 * right button that makes that card the default. Each field's value lives in its text view's tag,
 * which stays null until a value is set. Values set from outside arrive only through the
 * onEventMainThread handlers. Image slots in mImagesLayout hold a local path or an http URL in
 * their tags. Saving checks every tag, then on a worker thread uploads local images, joins all
 * paths with commas and calls addBankCard, posting the result back through mHandler.
 */
package com.it.technician.revenue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.it.technician.bean.RevenueBankItemListBean;
import com.it.technician.event.ChooseBankNameEvent;
import com.it.technician.event.EditBankAccountNameEvent;
import com.it.technician.event.EditBankAreaEvent;
import com.it.technician.event.EditBankBranchNameEvent;
import com.it.technician.event.EditBankNumberEvent;
import com.it.technician.event.RevenueAddBankEvent;
import com.it.technician.event.RevenueSetDefaultBankCardEvent;
import com.it.technician.login.EditActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.UpLoadTool;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;
import com.it.technician.views.SquareCenterImageView;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

public class RevenueAddBankActivity extends BaseScanActivity{

    /**
     * Each of these five views shows one card field and also keeps the value itself in its tag.
     * Validation and submitBank read only the tag, so text alone never counts as filled in.
     */
    @InjectView(R.id.bankAccountNameTV) TextView mBankAccountNameTV;
    @InjectView(R.id.bankShowNameTV) TextView mBankShowNameTV;
    @InjectView(R.id.bankAreaNameTV) TextView mBankAreaNameTV;
    @InjectView(R.id.bankShowBranchNameTV) TextView mBankShowBranchNameTV;
    @InjectView(R.id.showbankNumberTV) TextView mShowbankNumberTV;
    @InjectView(R.id.saveAccountBtn) TextView mSaveAccountBtn;

    @InjectView(R.id.imagesLayout) LinearLayout mImagesLayout;

    /**
     * deleteButtons pairs delete1 with slot 0 and delete2 with slot 1 by index. setupImageClicks
     * builds it only in edit mode; in read-only mode it stays null.
     */
    @InjectView(R.id.delete1) ImageView delete1;
    @InjectView(R.id.delete2) ImageView delete2;
    ImageView deleteButtons[];

    @InjectView(R.id.arrow_accountMeasure) View arrow_account;
    @InjectView(R.id.arrow_bankAreaMeasure) View arrow_bankArea;
    @InjectView(R.id.arrow_bankBranchNameMeasure) View arrow_bankBranch;
    @InjectView(R.id.arrow_bankNameMeasure) View arrow_bankName;
    @InjectView(R.id.arrow_bankNumberMeasure) View arrow_bankNumber;

    /**
     * bankItem is the card from the intent and is null in add mode; onRightClick does something
     * only when it is set. progressWait is the dialog shown while saving.
     */
    RevenueBankItemListBean bankItem;
    ProgressWait progressWait;

    /**
     * pendingImageIndex is the slot that an empty-slot tap chose. onActivityResult's decode reads
     * this field when it finishes and places the bitmap in that slot.
     */
    int pendingImageIndex;
    private Boolean isReadOnly = false;//若是银行详情及状态，则仅展示，隐藏编辑和箭头

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, which looks the fields up in the
        // content view. The add-mode title set here is replaced later if a card was passed in.
        setContentView(R.layout.revenue_add_bank);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.addBank));//配置标题

        setupPage();
    }

    /**
     * Order matters: loadBankFromIntent sets isReadOnly, and the next two calls test it. Run
     * later, it would leave a detail view editable.
     */
    private void setupPage (){
        loadBankFromIntent();
        hideArrowsWhenReadOnly();
        setupImageClicks();
    }

    /**
     * A card under the extra "revenueBankInfo" switches to detail mode: the detail title, the
     * visible set-default right button, the read-only flag and fields filled from the card.
     * Without it every field starts empty with a null tag.
     */
    private void loadBankFromIntent (){
        bankItem = (RevenueBankItemListBean) this.getIntent().getSerializableExtra("revenueBankInfo");
        if (bankItem != null){
            setTitleText(getResources().getString(R.string.bankDetails));
            setRightButtonText(getResources().getString(R.string.setDefaultBank));
            showRightButton(true);
            isReadOnly = true;//展示模式

            fillBankInfo(bankItem);
        }
    }

    /**
     * Copies each non-blank value into both text and tag; a blank value leaves that view as the
     * layout had it, with a null tag. The image list decides whether the slot row is shown at all.
     */
    private void fillBankInfo (RevenueBankItemListBean bankDetails){
        String bankID = bankDetails.getId();//银行id
        String bankNumber = bankDetails.getCardNo();//银行卡号
        String companyId = bankDetails.getComId();//公司id
        String techId = bankDetails.getTechId();//技师id
        String bankName = bankDetails.getBank();//银行名称
        String bankArea = bankDetails.getArea();//开户地
        String bankBranch = bankDetails.getBankOfDeposit();//支行名称
        String accountName = bankDetails.getBankAccount();//银行账户名称
        String images = bankDetails.getPapersImgs();//图片 ,隔开

        if (!StringUtils.isBlank(accountName)){
            mBankAccountNameTV.setText(accountName);
            mBankAccountNameTV.setTag(accountName);
        }
        if (!StringUtils.isBlank(bankName)){
            mBankShowNameTV.setText(bankName);
            mBankShowNameTV.setTag(bankName);
        }
        if (!StringUtils.isBlank(bankArea)){
            mBankAreaNameTV.setText(bankArea);
            mBankAreaNameTV.setTag(bankArea);
        }
        if (!StringUtils.isBlank(bankBranch)){
            mBankShowBranchNameTV.setText(bankBranch);
            mBankShowBranchNameTV.setTag(bankBranch);
        }
        if (!StringUtils.isBlank(bankNumber)){
            mShowbankNumberTV.setText(bankNumber);
            mShowbankNumberTV.setTag(bankNumber);
        }

        if (!StringUtils.isBlank(images)){
            mImagesLayout.setVisibility(View.VISIBLE);
            showImages(mImagesLayout, images);
        }else{
            mImagesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Spreads a comma-separated list over the layout's children in order. Child i shows entry i as
     * a thumbnail a quarter of the screen wide, with the entry as its tag. For "a.jpg,b.jpg" over
     * two slots both are filled; for "a.jpg" alone, slot 1 gets a null bitmap and a null tag.
     * Every child must be a SquareCenterImageView, or the cast fails.
     */
    public void showImages (final LinearLayout layout, String images){

        if (!StringUtils.isBlank(images)){
            layout.setVisibility(View.VISIBLE);
            String[] imageList = images.split(",");

            for (int i = 0 ; i < layout.getChildCount(); i ++){
                final SquareCenterImageView imageView = (SquareCenterImageView)layout.getChildAt(i);

                if (i < imageList.length){
                    String pic = imageList[i];
                    AppUtils.getInstance().displayThumbnail(imageList[i], imageView, (int)(MyApplication.screenWidth/4.0F));
                    imageView.setTag(pic);
                    // Filled slots here run from 0 with no gaps, so a slot's index already equals
                    // its position in the preview list.
                    final int index = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview list is rebuilt from the tags at tap time. urlType is
                            // always 1, the value setupImageClicks gives http URLs.
                            ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
                            List<View> views = new ArrayList<>();
                            for (int i = 0 ; i < layout.getChildCount(); i++)
                            {
                                SquareCenterImageView tempImageView = (SquareCenterImageView)layout.getChildAt(i);
                                if(tempImageView.getTag() != null)
                                {
                                    ImageDataBean data = new ImageDataBean();
                                    data.setPicPath(tempImageView.getTag().toString());
                                    data.setUrlType(1);
                                    images.add(data);
                                    views.add(tempImageView);
                                }
                            }

                            showImagePreview(v, images, index, views);
                        }
                    });
                }else{
                    // Slots past the list lose any earlier image and tag, so later loops over tags
                    // treat them as empty.
                    imageView.setImageBitmap(null);
                    imageView.setTag(null);
                }
            }

        }else{
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE hides the arrows and the save button but keeps their layout
     * space.
     */
    public void hideArrowsWhenReadOnly (){
        if (isReadOnly == true){
            arrow_account.setVisibility(View.INVISIBLE);
            arrow_bankArea.setVisibility(View.INVISIBLE);
            arrow_bankBranch.setVisibility(View.INVISIBLE);
            arrow_bankName.setVisibility(View.INVISIBLE);
            arrow_bankNumber.setVisibility(View.INVISIBLE);

            mSaveAccountBtn.setVisibility(View.INVISIBLE);//隐藏‘保存’按钮
        }
    }

    /**
     * In edit mode, a tap on a filled slot previews all placed images, and a tap on an empty slot
     * asks for a new photo. Read-only mode returns first, which keeps the listeners showImages set
     * and leaves deleteButtons null.
     */
    public void setupImageClicks (){
        if (isReadOnly == true)
            return;

        deleteButtons = new ImageView[2];
        deleteButtons[0] = delete1;
        deleteButtons[1] = delete2;

        for (int i = 0 ; i  < mImagesLayout.getChildCount(); i++){
            final SquareCenterImageView imageView = (SquareCenterImageView)mImagesLayout.getChildAt(i);
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored whenever Utils.isClickAllowed returns false.
                    if (!Utils.isClickAllowed())
                        return;

                    if (imageView.getTag() != null){
                        //弹出图片预览
                        ArrayList<ImageDataBean> images = new ArrayList<ImageDataBean>();
                        List<View> views = new ArrayList<View>();
                        //找出所有图片
                        int nonEmptyIndex = index;
                        for (int i = 0 ; i  < mImagesLayout.getChildCount(); i++){
                            SquareCenterImageView tempImageView = (SquareCenterImageView)mImagesLayout.getChildAt(i);
                            if(tempImageView.getTag() != null)
                            {
                                ImageDataBean data = new ImageDataBean();
                                // Each entry carries its slot's screen position for the preview.
                                // Width and height are taken from the tapped slot.
                                int[] viewLocation = new int[2];
                                tempImageView.getLocationOnScreen(viewLocation);
                                data.setLocationX(viewLocation[0]);
                                data.setLocationY(viewLocation[1]);
                                data.setWidth(imageView.getWidth());
                                data.setHeight(imageView.getHeight());

                                String pic = tempImageView.getTag().toString();
                                data.setPicPath(pic);

                                // urlType 1 marks http URLs and 2 anything else, such as a local
                                // path picked on this screen.
                                if (Utils.isHttpUrl(pic)){
                                    data.setUrlType(1);
                                }else{
                                    data.setUrlType(2);
                                }

                                images.add(data);
                                views.add(tempImageView);
                            }
                        }

                        // skip empty slots before this one so the index matches the preview list
                        for (int j = 1; index - j >= 0; j++){
                            if (mImagesLayout.getChildAt(index -j).getTag() == null){
                                nonEmptyIndex--;
                            }
                        }

                        // With slot 0 empty and slot 1 filled, tapping slot 1 leaves nonEmptyIndex
                        // at 0, the position of that image in images.
                        showImagePreview(v, images, nonEmptyIndex, views);
                    }else{
                        // The slot is remembered because the photo comes back later through
                        // onActivityResult, which fills whichever slot this field then names.
                        pendingImageIndex = index;

                        ChoosePhotoDialog dialog = new ChoosePhotoDialog(RevenueAddBankActivity.this);
                        dialog.show();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        // Only a RESULT_OK return goes on. secondRequestCode brings a content URI, which is turned
        // into a file path; firstRequestCode uses the fixed Constants.imageFilePath. Any other
        // code keeps the empty path.
        if (resultcode != RESULT_OK)
            return;

        String filePath = "";
        switch (requestcode){
            case Constants.secondRequestCode:
                Uri selectedUri = data.getData();
                filePath = Utils.getRealPathFromUri(selectedUri, this);
                break;
            case Constants.firstRequestCode:
                filePath = Constants.imageFilePath;
                break;
        }

        final String finalFilePath = filePath;

        try {
            // Slots are made unclickable while the bitmap decodes, so no new pick or preview
            // starts mid-load. Both outcomes below make them clickable again.
            for (int i = 0; i < mImagesLayout.getChildCount(); i++)
            {
                mImagesLayout.getChildAt(i).setClickable(false);
            }

            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The decode runs on a new thread with half the screen width as its size
                    // argument. View changes are posted back through mHandler.
                    final Bitmap bitmap = Utils.loadSampledBitmap(finalFilePath, (int)(MyApplication.screenWidth/2.0F));

                    if (bitmap != null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The path becomes the slot's tag, which preview and upload read,
                                // and the slot's delete icon appears. deleteButtons has two
                                // entries, so pendingImageIndex must be 0 or 1 here.
                                SquareCenterImageView imageView = (SquareCenterImageView)mImagesLayout.getChildAt(pendingImageIndex);
                                imageView.setTag(finalFilePath);
                                imageView.setImageBitmap(bitmap);
                                deleteButtons[pendingImageIndex].setVisibility(View.VISIBLE);

                                for (int i = 0; i < mImagesLayout.getChildCount(); i++)
                                {
                                    mImagesLayout.getChildAt(i).setClickable(true);
                                }
                            }
                        });
                    }else{
                        // Nothing decoded: only the slots are enabled again.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < mImagesLayout.getChildCount(); i++)
                                    mImagesLayout.getChildAt(i).setClickable(true);
                            }
                        });
                    }
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick(R.id.delete1)
    public void deleteFirstImage (){
        clearImage(0);
    }

    @OnClick(R.id.delete2)
    public void deleteSecondImage (){
        clearImage(1);
    }

    /**
     * Restores the slot's placeholder (bank_authorization for slot 0, bank_identity for any other)
     * and clears the tag so preview and upload treat the slot as empty. Then it hides the delete
     * icon; index must be within deleteButtons.
     */
    public void clearImage (int index){
        SquareCenterImageView imageView = (SquareCenterImageView)mImagesLayout.getChildAt(index);
        if (index == 0){
            imageView.setImageResource(R.drawable.bank_authorization);
        }else{
            imageView.setImageResource(R.drawable.bank_identity);
        }
        imageView.setTag(null);
        deleteButtons[index].setVisibility(View.GONE);
    }

    @OnClick(R.id.saveAccountBtn)
    public void validateAndSubmit (){
        if (mBankAccountNameTV.getTag() == null){
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputBankAccountName));
            return;
        }

        if (mBankShowNameTV.getTag() == null){
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseChooseYourBankName));
            return;
        }

        if (mBankAreaNameTV.getTag() == null){
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputBankAreaName));
            return;
        }

        if (mBankShowBranchNameTV.getTag() == null){
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputBankBranchName));
            return;
        }

        if (mShowbankNumberTV.getTag() == null){
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputBankNumber));
            return;
        }

        progressWait = ProgressWait.show(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadImages();
            }
        }).start();
    }

    /**
     * Runs on the worker thread. Splits slot tags into http URLs, which are cut to the part after
     * the file-server prefix and reused, and local paths, which must be uploaded. Empty slots are
     * skipped.
     */
    public void uploadImages (){
        List<String> uploadedImages = new ArrayList<String>();//已经上传好的图片路径或者网络上的路径,将做为参数传递给服务器
        List<String> toUploadImages = new ArrayList<String>();//需要上传的图片

        for (int i = 0 ; i  < mImagesLayout.getChildCount(); i++){
            SquareCenterImageView tempImageView = (SquareCenterImageView)mImagesLayout.getChildAt(i);
            if (tempImageView.getTag() == null)
                continue;

            String toUpload = tempImageView.getTag().toString();
            if (Utils.isHttpUrl(toUpload)){
                // A URL made of the prefix followed by "card/1.jpg" keeps just "card/1.jpg".
                toUpload = (String) toUpload.subSequence("http://res.files.example/".length(), toUpload.length());
                uploadedImages.add(toUpload);
            }else{
                toUploadImages.add(toUpload);
            }
        }

        if (toUploadImages != null && toUploadImages.size() > 0){
            // All local images go in one multipart request, and the call waits for the reply; only
            // status "1" counts as success.
            List<NameValuePair> nameValuePairs = UpLoadTool.getInstance().buildCompressedImageParams(toUploadImages);
            String url = Constants.uploadFileUrl;
            String result = UpLoadTool.getInstance().postMultipartSync(url, nameValuePairs);
            final BaseBean baseBean = ParseUtils.parseBaseBean(result);
            if (baseBean != null && baseBean.getStatus().equals("1")){
                String imagePaths = "";

                // Reused paths come first, each followed by a comma, then the server's new paths;
                // the last comma is cut off. A reused "a.jpg" and a returned image0 of "b.jpg"
                // give "a.jpg,b.jpg," and then "a.jpg,b.jpg".
                if (uploadedImages != null && uploadedImages.size() > 0 ){
                    for (int i = 0; i < uploadedImages.size(); i++){
                        imagePaths += uploadedImages.get(i) + ",";
                    }
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jo = jsonObject.optJSONObject("files");

                    int i = 0;
                    // Only keys image0 and image1 of the "files" object are read; any further keys
                    // are skipped.
                    while (i < 2)
                    {
                        String tempKey  = "image" + i;
                        if (jo.has(tempKey))
                        {
                            String path = jo.optString(tempKey);
                            imagePaths += path + ",";//所有的图片
                        }
                        i++;
                    }

                    //去掉最后的","
                    imagePaths = imagePaths.substring(0, imagePaths.length() - 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                submitBank(imagePaths);
            }else{
                // On upload failure nothing is submitted. The dialog closes and the server's
                // message is shown, or a generic upload-failed text when the reply could not be
                // parsed.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A screen destroyed meanwhile (left, or recreated on rotation) took the
                        // dialog's window with it.
                        if (getSupportFragmentManager().isDestroyed()) return;
                        progressWait.dismiss();
                        if (baseBean != null){
                            ToastMaster.showShortToast(RevenueAddBankActivity.this, baseBean.getMesage());
                        }else{
                            ToastMaster.showShortToast(RevenueAddBankActivity.this, getResources().getString(R.string.uploadPicFailed));
                        }
                    }
                });
            }
        }else {
            // With nothing to upload, reused paths are joined with commas and no trailing comma.
            // With no images the string stays empty and is still submitted.
            String imagePaths = "";

            for(int i = 0 ; i < uploadedImages.size(); i++){
                imagePaths += uploadedImages.get(i);
                if (i != uploadedImages.size() - 1){
                    imagePaths += ",";
                }
            }

            submitBank(imagePaths);
        }

    }

    /**
     * Called on the worker thread once the image paths are settled. Reads the tags
     * validateAndSubmit already checked and waits for addBankCard's reply. "1" means success: a
     * RevenueAddBankEvent is posted and the screen closes. Any other non-blank reply is shown as
     * the error text, and a blank one gives a generic failure toast.
     */
    public void submitBank (String imagePaths){
        String cardNo = mShowbankNumberTV.getTag().toString();//银行卡号
        String bank = mBankShowNameTV.getTag().toString();//银行名称
        String area = mBankAreaNameTV.getTag().toString();//开发行所在地
        String bankOfDeposit = mBankShowBranchNameTV.getTag().toString();//支行名称
        String bankAccount = mBankAccountNameTV.getTag().toString();//账户名称

        Utils.logDebug("上传的图片信息为：" + imagePaths);

        final String result = ApiClient.getInstance().addBankCard(cardNo, bank, area, bankOfDeposit, bankAccount, imagePaths);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A screen destroyed meanwhile (left, or recreated on rotation) took the dialog's
                // window with it.
                if (getSupportFragmentManager().isDestroyed()) return;
                progressWait.dismiss();

                if (result.equals("1")){
                    ToastMaster.showShortToast(RevenueAddBankActivity.this, getResources().getString(R.string.submitSuccess));

                    EventBus.getDefault().post(new RevenueAddBankEvent());
                    RevenueAddBankActivity.this.finish();

                }else if(!StringUtils.isBlank(result))
                {
                    ToastMaster.showShortToast(RevenueAddBankActivity.this, result);
                }
                else{
                    ToastMaster.showShortToast(RevenueAddBankActivity.this, getResources().getString(R.string.submitFailed));
                }

            }
        });

    }

    @OnClick(R.id.BankAccountNameTV)
    public void editAccountName (){
        // Each editor launch passes its own request code (12 to 15), a title, a hint and the
        // current value, or "" when none is set. Nothing reads a result here; the field changes
        // only when its onEventMainThread handler below runs.
        if (isReadOnly)
            return;

        EditActivity.launch(this, 12, getResources().getString(R.string.bankAccountName), getResources().getString(R.string.pleaseInputBankAccountName), mBankAccountNameTV.getTag() != null ? mBankAccountNameTV.getTag().toString() : "" );
    }

    @OnClick(R.id.bankNameTV)
    public void chooseBankName (){
        // Opens the bank picker; the bank name itself is set only by the ChooseBankNameEvent
        // handler.
        if (isReadOnly)
            return;

        Intent intent = new Intent(RevenueAddBankActivity.this, Revenue_BankChooseActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bankPlaceTV)
    public void editBankArea (){
        if (isReadOnly)
            return;

        EditActivity.launch(this, 13, getResources().getString(R.string.bankPlace), getResources().getString(R.string.pleaseInputBankAreaName), mBankAreaNameTV.getTag() != null ? mBankAreaNameTV.getTag().toString() : "" );
    }

    @OnClick(R.id.bankBranchNameTV)
    public void editBranchName (){
        if (isReadOnly)
            return;

        EditActivity.launch(this, 14, getResources().getString(R.string.banKBranchName), getResources().getString(R.string.pleaseInputBankBranchName), mBankShowBranchNameTV.getTag() != null ? mBankShowBranchNameTV.getTag().toString() : "" );
    }

    @OnClick(R.id.bankNumberTV)
    public void editBankNumber (){
        if (isReadOnly)
            return;

        EditActivity.launch(this, 15, getResources().getString(R.string.bankNumber), getResources().getString(R.string.pleaseInputBankNumber), mShowbankNumberTV.getTag() != null ? mShowbankNumberTV.getTag().toString() : "" );
    }

    @Override
    public void onRightClick() {//设置默认方法
       if (!Utils.isClickAllowed())
           return;

        // The right button acts only in detail mode, and only for a card whose isAuth is "1"; any
        // other card gets a toast instead.
        if (bankItem != null){
            String isAuth = bankItem.getIsAuth();//审核状态
            String bankID = bankItem.getId();

            if (!StringUtils.isBlank(isAuth) && isAuth.equals("1")){
                setDefaultBankCard(bankID);//设置默认银行卡
            }else{
                ToastMaster.showShortToast(this, "该银行卡未通过审核,暂时无法设置!");
            }
        }

    }

    /**
     * Uses a local progress dialog, separate from the save dialog field. Status "1" shows a
     * success toast, posts RevenueSetDefaultBankCardEvent and closes the screen. A failed bean
     * shows its message, and a null bean only closes the dialog.
     */
    public void setDefaultBankCard (final String bankID){

        final ProgressWait progressWait = ProgressWait.show(this);

        new Thread(new Runnable() {
            @Override
            public void run() {
                final BaseBean baseBean = ApiClient.getInstance().setDefaultBankCard(bankID);

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A screen destroyed meanwhile (left, or recreated on rotation) took the
                        // dialog's window with it.
                        if (getSupportFragmentManager().isDestroyed()) return;
                        progressWait.dismiss();

                        if (baseBean != null && baseBean.getStatus().equals("1")){

                            ToastMaster.showShortToast(RevenueAddBankActivity.this, "设置默认银行卡成功");

                            EventBus.getDefault().post(new RevenueSetDefaultBankCardEvent());

                            RevenueAddBankActivity.this.finish();

                        }else if (baseBean != null){
                            ToastMaster.showShortToast(RevenueAddBankActivity.this, baseBean.getMesage());
                        }

                    }
                });
            }
        }).start();
    }

    //编辑银行账户名称
    public void onEventMainThread(EditBankAccountNameEvent event){
        // EventBus calls this on the main thread. Setting the tag as well as the text lets the new
        // value pass validation.
        mBankAccountNameTV.setText(event.getName());
        mBankAccountNameTV.setTag(event.getName());
    }

    //编辑银行开户地
    public void onEventMainThread(EditBankAreaEvent event){
        // Same as the account-name handler: text for display, tag for validation and submitBank.
        mBankAreaNameTV.setText(event.getName());
        mBankAreaNameTV.setTag(event.getName());
    }

    //编辑银行支行
    public void onEventMainThread(EditBankBranchNameEvent event){
        // Same pattern, for the branch name.
        mBankShowBranchNameTV.setText(event.getName());
        mBankShowBranchNameTV.setTag(event.getName());
    }

    //选择银行名称
    public void onEventMainThread(ChooseBankNameEvent event){
        // This event's value comes from get_bankName instead of getName.
        mBankShowNameTV.setText(event.get_bankName());
        mBankShowNameTV.setTag(event.get_bankName());
    }

    //编辑银行卡号
    public void onEventMainThread(EditBankNumberEvent event){
        // Same pattern, for the card number that submitBank sends as cardNo.
        mShowbankNumberTV.setText(event.getName());
        mShowbankNumberTV.setTag(event.getName());
    }

}
