/*
 * Drives the personal authentication screen: a pinned-header list whose header holds the head
 * image, the real name, the area and two identity-card image slots, with certificates listed below
 * by PerAuthAdapter. CacheManager values fill the header, and a cached per-auth state of "2" makes
 * the header read-only and disables the complete button. Picked photos return through
 * onActivityResult, where the pickingHead flag sends them either to the crop-and-upload head flow
 * or, using photoIndex, into an identity slot. The complete button validates the form, then on a
 * worker thread uploads local images, merges them with remote ones and submits, posting UI work
 * through mHandler.
 */
package com.it.technician.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.circleimageview.CircleImageView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;
import com.it.technician.authentication.adapter.PerAuthAdapter;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.CityItemBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.bean.UploadImageBean;
import com.it.technician.event.AddPerCerEvent;
import com.it.technician.event.RefreshHeadEvent;
import com.it.technician.event.RefreshRealNameEvent;
import com.it.technician.event.SubmitPerAuthSuccessEvent;
import com.it.technician.login.CityListActivity;
import com.it.technician.login.EditActivity;
import com.it.technician.service.CarService;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.UpLoadTool;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.PinnedHeaderListView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PerAuthActivity extends BaseScanActivity
{
    @InjectView(R.id.pListView)
    PinnedHeaderListView mListView;
    private PerAuthAdapter adapter;
    /**
     * Two identity slots. A null tag means the slot is empty; otherwise the tag holds either a
     * full remote URL (Constants.resBaseUrl plus a relative path) or a local file path. Preview,
     * submit and clearImage all depend on this rule.
     */
    ImageView[] identityImages = new ImageView[2];
    /**
     * Parallel to identityImages: delete icon i clears slot i, and it is shown only while that
     * slot holds an image.
     */
    ImageView[] deleteIcons = new ImageView[2];

    private CircleImageView headImage;
    private RelativeLayout headLayout;
    private View headArrow;

    private View realNameLayout;
    TextView realNameText;
    private View realNameArrow;

    private View areaLayout;
    private TextView areaText;
    private View areaArrow;

    ProgressWait uploadProgress;
    ProgressWait submitProgress;

    /**
     * The slot that the next non-head photo result fills. It is set just before the picker dialog
     * opens.
     */
    int photoIndex;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.personal_auth );
        // Must run before setupList, because setupList uses mListView straight away.
        ButterKnife.inject( this );
        setTitleText( getResources().getString( R.string.personalAuthentication ) );
        setRightButtonText( getResources().getString( R.string.complete ) );
        setupList();
    }

    private void setupList()
    {
        // createHeaderView also assigns the arrow views, so it has to run before the state check
        // below hides them.
        View headerView = createHeaderView();
        mListView.addHeaderView( headerView );
        adapter = new PerAuthAdapter(this, mListView);
        mListView.setAdapter(adapter);
        mListView.setPinHeaders(false);
        // Certificates are loaded here once and reloaded whenever an AddPerCerEvent arrives.
        adapter.loadCertificates();

        // State "2" locks the form: completing is disabled and the edit arrows are hidden.
        // createHeaderView also skips the click listeners for the head, name and area rows in this
        // state.
        if ( "2".equals( CacheManager.getInstance().getPerAuthState() ) )
        {
            setRightButtonEnabled( false );
            realNameArrow.setVisibility( View.INVISIBLE );
            headArrow.setVisibility( View.INVISIBLE );
            areaArrow.setVisibility( View.INVISIBLE );
        }
        else
        {
            setRightButtonEnabled( true );
        }
    }

    private View createHeaderView()
    {
        View view = LayoutInflater.from(this).inflate(R.layout.personal_auth_section_normal, null);
        // 做此操作是为屏蔽headview的点击处理
        view.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {

            }
        } );
        identityImages[0] = (ImageView)view.findViewById( R.id.identityPositiveIV );
        identityImages[1] = (ImageView)view.findViewById( R.id.identityNegativeIV );

        deleteIcons[0] = (ImageView)view.findViewById( R.id.delete1 );
        deleteIcons[1] = (ImageView)view.findViewById( R.id.delete2 );

        deleteIcons[0].setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                clearImage( 0 );
            }
        } );
        deleteIcons[1].setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                clearImage(1);
            }
        } );
        // The cached value is a comma-separated list of relative paths, in the same format that
        // submitToServer stores after a successful submit.
        String perImageUrl = CacheManager.getInstance().getPerAuthIdentityImg();
        if ( !StringUtils.isBlank( perImageUrl ) )
        {
            // Entry i goes to slot i, so "a.jpg,b.jpg" fills both slots, while ",b.jpg" leaves
            // slot 0 empty because blank entries are skipped.
            String[] urls = perImageUrl.split( "," );
            for ( int i = 0; i < urls.length; i++ )
            {
                if ( StringUtils.isBlank( urls[i] ) )
                {
                    continue;
                }
                // 如果图像的Url不为空则显示加载图片，否则不显示
                String imageUrl = Constants.resBaseUrl + urls[i];
                // The tag gets the full URL, and the thumbnail call gets the relative path. At
                // submit time the resBaseUrl prefix is stripped from the tag again.
                identityImages[i].setTag( imageUrl );
                // Thumbnails are a quarter of the screen width, for example 1080 / 4 = 270 px.
                AppUtils.getInstance().displayThumbnail( urls[i], identityImages[i], (int)( MyApplication.screenWidth / 4.0f ) );
                // In the locked state images are shown but cannot be deleted.
                if ( !"2".equals( CacheManager.getInstance().getPerAuthState() ) )
                {
                    deleteIcons[i].setVisibility( View.VISIBLE );
                }
            }
        }


        for ( int i = 0; i < identityImages.length; i++ )
        {
            final ImageView imageView = identityImages[i];
            final int index = i;
            // Clicking a filled slot opens a preview of all filled slots, and clicking an empty
            // slot opens the photo picker for that slot.
            imageView.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    if ( Utils.isClickAllowed() )
                    {
                        if ( imageView.getTag() != null )
                        {
                            // 打开预览图片
                            List<View> imageViews = new ArrayList<View>();
                            ArrayList<ImageDataBean> imageDatas = new ArrayList<ImageDataBean>();

                            // The preview lists only the filled slots, in slot order, each with
                            // its view so the preview can start from it.
                            for ( int j = 0; j < identityImages.length; j++ )
                            {
                                ImageView slotView = identityImages[j];
                                if ( slotView.getTag() != null )
                                {
                                    ImageDataBean bean = new ImageDataBean();
                                    String path = slotView.getTag().toString();
                                    bean.setPicPath( path );
                                    // URL type 1 marks remote images and type 2 marks local file
                                    // paths.
                                    if ( Utils.isHttpUrl( path ) )
                                    {
                                        bean.setUrlType( 1 );
                                    }
                                    else
                                    {
                                        bean.setUrlType( 2 );
                                    }
                                    imageDatas.add( bean );
                                    imageViews.add( slotView );
                                }
                            }
                            // Converts the slot index into a position among the filled slots by
                            // counting the empty slots before it. Example: clicking slot 1 while
                            // slot 0 is empty gives position 0; with slot 0 filled it stays 1.
                            int position = index;
                            for ( int j = 1; index - j >= 0; j++ )
                            {
                                if ( identityImages[index - j].getTag() == null )
                                {
                                    position--;
                                }
                            }

                            showImagePreview( v, imageDatas, position, imageViews );
                        }
                        else
                        {
                            // Both flags are set before the dialog opens so that onActivityResult
                            // sends the result into this slot and not to the head flow.
                            photoIndex = index;
                            pickingHead = false;
                            new ChoosePhotoDialog(PerAuthActivity.this).show();
                        }
                    }
                }
            } );
        }

        headImage = (CircleImageView)view.findViewById( R.id.headIV );
        headArrow = view.findViewById( R.id.arrow_head );
        headLayout = (RelativeLayout)view.findViewById( R.id.chooseHeadLayout );
        // Not locked: tapping the row picks a new head image. Locked: the row gets a plain white
        // background and no listener.
        if ( !"2".equals( CacheManager.getInstance().getPerAuthState() ) )
        {
            headLayout.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    if ( Utils.isClickAllowed() )
                    {
                        // Keeps handlePickResult in charge across the whole pick, crop and upload
                        // chain, including the crop result that comes back later.
                        pickingHead = true;
                        new ChoosePhotoDialog(PerAuthActivity.this).show();
                    }
                }
            } );
        }
        else
        {
            headLayout.setBackgroundResource( R.drawable.btn_bg_white );
        }
        loadHeadImage();

        realNameText = (TextView)view.findViewById( R.id.realNameTV );
        realNameLayout = view.findViewById( R.id.realNameLayout );
        realNameArrow = view.findViewById( R.id.arrow_realName );
        if ( !"2".equals( CacheManager.getInstance().getPerAuthState() ) )
        {
            realNameLayout.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    // Passes the current name as the initial text. The name label is also updated
                    // whenever a RefreshRealNameEvent arrives.
                    EditActivity.launch( PerAuthActivity.this, 1, getResources().getString( R.string.name ),
                                             getResources().getString( R.string.pleaseInputYourRealName ), realNameText.getText().toString() );
                }
            } );
        }
        else
        {
            realNameLayout.setBackgroundResource( R.drawable.btn_bg_white );
        }
        loadRealName();

        areaLayout = view.findViewById( R.id.areaLayout );
        areaText = (TextView)view.findViewById( R.id.areaTV );
        areaArrow = view.findViewById( R.id.arrow_area );
        if ( !"2".equals( CacheManager.getInstance().getPerAuthState() ) )
        {
            areaLayout.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    if ( Utils.isClickAllowed() )
                    {
                        // The area label is updated by the CityItemBean event handler below.
                        startActivity( new Intent( PerAuthActivity.this, CityListActivity.class ) );
                    }
                }
            } );
        }
        else
        {
            areaLayout.setBackgroundResource( R.drawable.btn_bg_white );
        }
        loadArea();

        View addCertificatesButton = view.findViewById( R.id.addCertificateTV );
        // This listener is attached in every state, including the locked one.
        addCertificatesButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                startActivity(new Intent(PerAuthActivity.this, AddCertificateActivity.class));
            }
        } );
        return view;
    }

    /**
     * Routes onActivityResult: true sends results to handlePickResult, false sends them to
     * identity slot photoIndex.
     */
    boolean pickingHead = false;
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if ( resultCode == Activity.RESULT_OK )
        {
            if ( pickingHead )
            {
                handlePickResult( requestCode, data );
            }
            else
            {
                // The path stays empty if the request code is neither firstRequestCode nor
                // secondRequestCode.
                String path = "";
                // 判断是哪种请求方式
                switch ( requestCode )
                {
                    // firstRequestCode reads the image from the shared Constants.imageFilePath, and
                    // secondRequestCode resolves a path from the returned Uri.
                    case Constants.firstRequestCode:
                        path = Constants.imageFilePath;
                        break;
                    case Constants.secondRequestCode:
                        Uri uri = data.getData();
                        path = Utils.getRealPathFromUri( uri, PerAuthActivity.this );
                        break;
                }

                try
                {
                    // All slots are made unclickable while the bitmap decodes off the main thread.
                    // The posted runnable makes them clickable again, also when nothing decodes.
                    for ( ImageView imageView : identityImages )
                    {
                        imageView.setClickable( false );
                    }
                    // Copied into a final local so the worker thread can read it.
                    final String finalPath = path;
                    new Thread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            int width = (int)( MyApplication.screenWidth / 4.f );
                            // Decoding runs on a worker thread, and the image views are touched
                            // only inside the runnable posted through mHandler.
                            final Bitmap bitmap = Utils.loadSampledBitmap( finalPath, width );
                            mHandler.post( new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // A null bitmap, for example from an empty path, leaves the
                                    // slot unchanged. photoIndex is read when the runnable runs,
                                    // not when the pick started.
                                    if ( bitmap != null )
                                    {
                                        ImageView imageView = identityImages[photoIndex];
                                        imageView.setTag( finalPath );
                                        imageView.setImageBitmap( bitmap );
                                        deleteIcons[photoIndex].setVisibility( View.VISIBLE );
                                    }
                                    for ( ImageView view : identityImages )
                                    {
                                        view.setClickable( true );
                                    }
                                }
                            } );
                        }
                    } ).start();
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This handles the head-image flow. Results from firstRequestCode and secondRequestCode go to
     * the cropper, and the cropped bitmap returns as thirdRequestCode.
     */
    protected void handlePickResult( int requestCode, Intent data )
    {
        // The first two codes start the cropper while pickingHead stays true, so the cropped
        // bitmap arrives here again as thirdRequestCode.
        switch ( requestCode )
        {
            case Constants.firstRequestCode:
                Utils.cropImage( Uri.fromFile(new File( Constants.imageFilePath )) ,this );
                break;

            case Constants.secondRequestCode:
                Uri uri = data.getData();
                // 开始对图像进行截取
                Utils.cropImage( uri, this );
                break;

            case Constants.thirdRequestCode:
                try
                {
                    // The cropper returns the cropped bitmap as the "data" extra.
                    Bitmap bitmap = data.getExtras().getParcelable( "data" );

                    headImage.setImageBitmap( bitmap );
                    // Constants.imageFilePath is reassigned here, so later firstRequestCode results
                    // read this new path. The millisecond name gives each crop its own file.
                    Constants.imageFilePath = Environment.getExternalStorageDirectory() + "/it/technician/" + System.currentTimeMillis() + ".jpg";
                    File file = new File( Constants.imageFilePath );
                    // The stream is closed in the finally block even if compression throws.
                    FileOutputStream out = new FileOutputStream( file );
                    try
                    {
                        // JPEG at quality 50 keeps the upload small.
                        bitmap.compress( Bitmap.CompressFormat.JPEG, 50, out );
                    }
                    finally
                    {
                        out.close();
                    }

                    // The file is sent asynchronously as multipart field "image". The progress
                    // shown in onStart is dismissed in both onSuccess and onFailure.
                    UpLoadTool.getInstance().postMultipartAsync( Constants.uploadHeadImgUrl, "image", file, null, new RequestCallBack<String>()
                    {
                        @Override
                        public void onStart()
                        {
                            uploadProgress = ProgressWait.show( PerAuthActivity.this );
                        }

                        @Override
                        public void onLoading( long total, long current, boolean isUploading )
                        {
                            Utils.logDebug( " total:" + total + " current:" + current );
                        }

                        @Override
                        public void onSuccess( ResponseInfo<String> responseInfo )
                        {
                            if ( uploadProgress != null )
                            {
                                uploadProgress.dismiss();
                            }
                            Utils.logDebug( "上传头像返回：" + responseInfo.result );
                            UploadImageBean uploadImageBean = ParseUtils.parseUploadImageBean( responseInfo.result );
                            // Status "1" means success: the new relative URL is cached and
                            // RefreshHeadEvent is posted so other screens can reload the head
                            // image.
                            if ( uploadImageBean != null && "1".equals( uploadImageBean.getStatus() ) )
                            {
                                ToastMaster.showShortToast( PerAuthActivity.this, getResources().getString( R.string.upLoadSuccess ) );
                                CacheManager.getInstance().setHeadUrl( uploadImageBean.getImgUrl() );
                                EventBus.getDefault().post( new RefreshHeadEvent() );
                            }
                            else
                            {
                                // Shows the server's message when the response parsed, and the
                                // generic failure text otherwise.
                                if ( uploadImageBean != null )
                                {
                                    ToastMaster.showShortToast( PerAuthActivity.this, uploadImageBean.getMesage() );
                                }
                                else
                                {
                                    ToastMaster.showShortToast( PerAuthActivity.this, getResources().getString( R.string.upLoadFailed ) );
                                }
                            }
                        }

                        @Override
                        public void onFailure( HttpException e, String s )
                        {
                            if ( uploadProgress != null )
                            {
                                uploadProgress.dismiss();
                            }
                            ToastMaster.showShortToast( PerAuthActivity.this, getResources().getString( R.string.upLoadFailed ) );
                        }
                    } );
                }
                catch ( Exception e )
                {
                    // Any failure while reading the extras, writing the file or starting the
                    // upload ends here with the generic failure toast.
                    e.printStackTrace();
                    ToastMaster.showShortToast( PerAuthActivity.this, getResources().getString( R.string.upLoadFailed ) );
                }
            default:
                break;
        }
    }

    /**
     * A null tag marks the slot as empty for both preview and submit, and hiding the icon prevents
     * a second clear.
     */
    public void clearImage( int index )
    {
        identityImages[index].setImageDrawable( null );
        identityImages[index].setTag( null );
        deleteIcons[index].setVisibility( View.GONE );
    }

    /**
     * EventBus subscriber that shows the new real name.
     */
    public void onEventMainThread( RefreshRealNameEvent refreshRealNameEvent )
    {
        realNameText.setText( refreshRealNameEvent.getRealName() );
    }

    public void loadRealName()
    {
        String realName = CacheManager.getInstance().getRealName();
        realNameText.setText( realName );
    }

    /**
     * A blank cached URL leaves whatever image the layout already shows.
     */
    public void loadHeadImage()
    {
        String headUrl = CacheManager.getInstance().getHeadUrl();
        if ( !StringUtils.isBlank( headUrl ) )
        {
            ImageLoader.getInstance().displayImage( Constants.resBaseUrl + headUrl, headImage, Constants.headImageOptions );
        }
    }

    public void loadArea()
    {
        String cityId = CacheManager.getInstance().getCityId();
        // Resolves the cached city id to a display name through CarService.
        String cityName = CarService.getInstance( this ).getCityNameById( cityId );
        areaText.setText( cityName );
    }

    /**
     * EventBus subscriber that shows the chosen city's name.
     */
    public void onEventMainThread( CityItemBean cityItemBean )
    {
        areaText.setText( cityItemBean.getCityName() );
    }

    /**
     * EventBus subscriber that reloads the certificate list after one is added.
     */
    public void onEventMainThread( AddPerCerEvent addPerCerEvent )
    {
        adapter.loadCertificates();
    }

    /**
     * Checks in a fixed order (slot 0, slot 1, real name) and stops with a toast at the first
     * missing item, before any network work starts.
     */
    @Override
    public void onRightClick()
    {
        String imagePath1 = "";
        String imagePath2 = "";
        if ( identityImages[0].getTag() != null )
        {
            imagePath1 = identityImages[0].getTag().toString();
        }
        if ( identityImages[1].getTag() != null )
        {
            imagePath2 = identityImages[1].getTag().toString();
        }

        if ( StringUtils.isBlank( imagePath1 ) )
        {
            ToastMaster.showShortToast( this, getResources().getString( R.string.pleaseAddIdentityCardPositive ) );
            return;
        }
        if ( StringUtils.isBlank( imagePath2 ) )
        {
            ToastMaster.showShortToast( this, getResources().getString( R.string.pleaseAddIdentityCardNegative ) );
            return;
        }

        final String realNameStr = realNameText.getText().toString();
        if ( StringUtils.isBlank( realNameStr ) )
        {
            ToastMaster.showShortToast( this, getResources().getString( R.string.pleaseInputYourRealName ) );
            return;
        }

        // Shown on the main thread before the worker starts. It is dismissed in the upload-failure
        // runnable and in the runnable posted by submitToServer.
        submitProgress = ProgressWait.show(this);

        new Thread( new Runnable()
        {
            @Override
            public void run()
            {
                // Sorts the filled slots: local paths go to imagePaths with their slot index in
                // indexList, and remote URLs go to httpPaths as relative paths.
                List<String> httpPaths = new ArrayList<String>();
                List<String> imagePaths = new ArrayList<String>();
                List<Integer> indexList = new ArrayList<Integer>();
                for ( int i = 0; i < identityImages.length; i++ )
                {
                    if ( identityImages[i].getTag() != null )
                    {
                        String imageUrl = identityImages[i].getTag().toString();
                        if ( !Utils.isHttpUrl( imageUrl ) )
                        {
                            imagePaths.add( imageUrl );
                            indexList.add( i );
                        }
                        else
                        {
                            // Strips the base URL, so resBaseUrl + "a.jpg" becomes "a.jpg", the
                            // same form the cache stores.
                            httpPaths.add( imageUrl.substring( Constants.resBaseUrl.length(), imageUrl.length() ) );
                        }
                    }
                }
                if ( imagePaths != null && imagePaths.size() > 0 )
                {
                    //上传到服务器
                    List<NameValuePair> nameValuePairs = UpLoadTool.getInstance().buildCompressedImageParams( imagePaths );
                    // Synchronous upload, which is acceptable here because this code runs on the
                    // worker thread.
                    String param = UpLoadTool.getInstance().postMultipartSync( Constants.uploadFileUrl, nameValuePairs );
                    final BaseBean bean = ParseUtils.parseBaseBean( param );
                    if ( bean != null && bean.getStatus().equals( "1" ) )
                    {
                        List<String> urlList = new ArrayList<String>();

                        // Remote paths go in first, and the new URLs are then inserted at their
                        // slot index.
                        if ( httpPaths != null && httpPaths.size() > 0 )
                        {
                            for ( int i = 0; i < httpPaths.size(); i++ )
                            {
                                urlList.add( httpPaths.get( i ) );
                            }
                        }

                        // 从上传成功后的数据里取出相应的URL
                        try
                        {
                            // Reads files.image0 and files.image1 and inserts the URL of local
                            // image i at slot indexList.get(i). Example: slot 0 remote "a.jpg" and
                            // slot 1 local gives httpPaths ["a.jpg"] and indexList [1], so image0
                            // is inserted at 1, giving ["a.jpg", newUrl].
                            JSONObject jsonObject = new JSONObject( param );
                            JSONObject filesObjects = jsonObject.optJSONObject( "files" );
                            for ( int i = 0; i < 2; i++ )
                            {
                                String key = "image" + i;
                                if ( filesObjects.has( key ) )
                                {
                                    String fileUrl = filesObjects.optString( key );
                                    urlList.add( indexList.get( i ), fileUrl );
                                }
                            }
                        }
                        catch ( JSONException e )
                        {
                            e.printStackTrace();
                        }
                        // Joins with commas and no trailing comma, so ["a", "b"] becomes "a,b".
                        String finalImagesPath = "";
                        for ( int i = 0; i < urlList.size(); i++ )
                        {
                            finalImagesPath += urlList.get( i );
                            if ( i != urlList.size() - 1 )
                            {
                                finalImagesPath += ",";
                            }
                        }

                        // Called on the worker thread, so the blocking API call in submitToServer
                        // stays off the main thread.
                        submitToServer( realNameStr, finalImagesPath );

                    }
                    else
                    {
                        // Upload failed: dismisses the progress dialog and shows the server
                        // message if there is one.
                        mHandler.post( new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                submitProgress.dismiss();
                                if ( bean != null )
                                {
                                    ToastMaster.showShortToast( PerAuthActivity.this, bean.getMesage() );
                                }
                                else
                                {
                                    ToastMaster.showShortToast( PerAuthActivity.this, getResources().getString( R.string.uploadPicFailed ) );
                                }
                            }
                        } );
                    }
                }
                else
                {
                    // No local images: the relative remote paths are joined directly, for example
                    // ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
                    String imagePath = "";
                    for ( int i = 0; i < httpPaths.size(); i++ )
                    {
                        imagePath += httpPaths.get( i );
                        if ( i != httpPaths.size() - 1 )
                        {
                            imagePath += ",";
                        }
                    }
                    submitToServer( realNameStr, imagePath );
                }
            }
        } ).start();
    }

    /**
     * Blocks on ApiClient and must be called from a worker thread. A result of "1" means success,
     * any other non-blank result is shown as the message, and a blank result shows the generic
     * failure.
     */
    public void submitToServer( final String realName, final String imagePath )
    {
        final String result = ApiClient.getInstance().submitPersonalAuth( realName, imagePath );
        mHandler.post( new Runnable()
        {
            @Override
            public void run()
            {
                submitProgress.dismiss();
                if ( result.equals( "1" ) )
                {
                    ToastMaster.showShortToast( PerAuthActivity.this, getResources().getString( R.string.submitSuccess ) );
                    // 更新缓存： 姓名，图片
                    CacheManager.getInstance().setRealName( realName );
                    CacheManager.getInstance().setPerAuthIdentityImg( imagePath );
                    // Other screens learn of the submit through SubmitPerAuthSuccessEvent before
                    // this screen closes.
                    EventBus.getDefault().post( new SubmitPerAuthSuccessEvent() );
                    finish();
                }
                else if ( !StringUtils.isBlank( result ) )
                {
                    ToastMaster.showShortToast( PerAuthActivity.this, result );
                }
                else
                {
                    ToastMaster.showShortToast( PerAuthActivity.this, getResources().getString( R.string.submitFailed ) );
                }
            }
        } );
    }
}
