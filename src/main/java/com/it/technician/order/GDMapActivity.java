/*
 * Shows a 2D AMap centred on the device position and lets the user tap a point. The title bar's
 * right button then looks up that point's address on a worker thread, posts a ChooseLocationEvent
 * and closes. With the "isOnlyLook" extra, the screen instead shows a fixed point from the "lon"
 * and "la" extras and hides the right button. The activity is its own LocationSource: activate
 * starts updates, onLocationChanged(AMapLocation) stores and forwards each fix, and deactivate
 * (also run from onPause) stops them. Each lifecycle callback is forwarded to mapView.
 */
package com.it.technician.order;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.ChooseLocationEvent;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class GDMapActivity extends BaseTitleActivity implements
        AMapLocationListener, LocationSource {

    @InjectView(R.id.mapView)
    MapView mapView;
    /**
     * Null until initMap, whose null check makes setUpMap run once per instance.
     */
    AMap aMap;
    /**
     * Created in activate and nulled in deactivate, so non-null means updates are running.
     */
    private LocationManagerProxy locationManagerProxy;

    public static final LatLng BEIJING_CENTER = new LatLng(39.90403, 116.407525);

    public static final LatLng BEIJING_WEST = new LatLng(39.983456, 116.315495);

    public static final LatLng SHANGHAI_CENTER = new LatLng(31.238068, 121.501654);

    public static final LatLng BEIJING_EAST = new LatLng(39.989614, 116.481763);

    public static final LatLng CHENGDU_CENTER = new LatLng(30.679879, 104.064855);

    public static final LatLng XIAN_CENTER = new LatLng(34.341568, 108.940174);

    public static final LatLng ZHENGZHOU_CENTER = new LatLng(34.7466, 113.625367);

    public static final int REQUEST_CODE_1001 = 1001;

    public static final int REQUEST_CODE_2000 = 2000;

    public static final int REQUEST_CODE_2001 = 2001;

    public static final int REQUEST_CODE_2002 = 2002;

    public static final int REQUEST_CODE_2003 = 2003;

    public static final int REQUEST_CODE_2004 = 2004;

    public static final int REQUEST_CODE_2005 = 2005;

    public static final int REQUEST_CODE_3000 = 3000;

    public static final int REQUEST_CODE_3001 = 3001;

    public static final int REQUEST_CODE_4000 = 4000;

    public static final int REQUEST_CODE_4001 = 4001;

    public static final int REQUEST_CODE_5000 = 5000;

    public static final int REQUEST_CODE_6001 = 6001;

    public static final int REQUEST_CODE_6002 = 6002;

    public static final int REQUEST_CODE_6003 = 6003;

    /**
     * The tapped marker, replaced on every tap; onRightClick prefers its position to the last fix.
     * It stays null in view-only mode, because that marker is not stored here.
     */
    Marker marker;

    /**
     * Set by activate and cleared by deactivate; fixes are forwarded only while it is non-null.
     */
    private OnLocationChangedListener mListener;

    /**
     * Built on the main thread with the activity, so runnables posted from the lookup thread run
     * on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Together with latitude, this holds the last fix or tapped point; onRightClick treats a zero
     * in either as "no location yet".
     */
    double longitude;

    double latitude;

    private boolean onlyLook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        ButterKnife.inject(this);
        // This must follow ButterKnife.inject, which sets mapView, and come before initMap calls
        // getMap.
        mapView.onCreate(savedInstanceState);
        setTitleText(this.getResources().getString(
                R.string.chooseLocation));
        setBackVisible(true);
        setRightButtonText(this.getResources().getString(R.string.ensure));
        initMap();
    }

    public void initMap() {
        // Read before setUpMap, which branches on it twice.
        onlyLook = getIntent().getBooleanExtra("isOnlyLook", false);
        if (onlyLook) {
            setTitleText(this.getResources().getString(R.string.watchLocation));
            showRightButton(false);
        }
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    // 显示当前位置
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this as the source lets setMyLocationEnabled(true) make the map call
        // activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示系统定位按钮显示并响应点击，false表示隐藏，默认是false
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        if(!onlyLook){
            // Tapping only places markers in pick mode.
            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Removing the old marker keeps at most one selectable point on the map.
                    if (marker != null) {
                        marker.remove();
                    }
                    // Hues 240, 0 and 60 are the library's blue, red and yellow; the marker cycles
                    // through them at period 10.
                    ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
                     giflist.add(BitmapDescriptorFactory.defaultMarker(240.0f));
                    giflist.add(BitmapDescriptorFactory.defaultMarker(0.0f));
                    giflist.add(BitmapDescriptorFactory.defaultMarker(60.0f));
                    marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(latLng).icons(giflist).draggable(true).period(10));
                }
            });}
        if (onlyLook) {
            try {
                String lon = getIntent().getStringExtra("lon");
                String la = getIntent().getStringExtra("la");
                // Blank extras, or the literal "0.0000000", mean there is no stored point, so no
                // camera move or marker follows.
                if (!StringUtils.isBlank(lon) && !StringUtils.isBlank(la)&&!lon.equals("0.0000000")&&!la.equals("0.0000000")) {
                    Double longtitude = Double.parseDouble(lon);
                    Double latitude = Double.parseDouble(la);
                    // LatLng takes latitude first: lon "116.4" and la "39.9" give LatLng(39.9,
                    // 116.4).
                    LatLng locaion = new LatLng(latitude, longtitude);
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(locaion));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
                    ArrayList<BitmapDescriptor> giflist2 = new ArrayList<BitmapDescriptor>();
                    giflist2.add(BitmapDescriptorFactory.defaultMarker(240.0f));
                    giflist2.add(BitmapDescriptorFactory.defaultMarker(0.0f));
                    giflist2.add(BitmapDescriptorFactory.defaultMarker(60.0f));
                    aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f)
                            .position(locaion).icons(giflist2).draggable(true).period(10));
                }
            } catch (Exception e) {
                // A non-numeric extra ends up here, leaving the map at its default view without a
                // marker.
                e.printStackTrace();
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stopping updates while paused also drops mListener, so later fixes are not forwarded.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * These Android LocationListener callbacks are required by the interface but left empty; fixes
     * arrive through the AMapLocation overload.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // In view-only mode fixes are ignored, so no blue dot is drawn and latitude and
            // longitude stay 0.
            if (!onlyLook) {
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                mListener.onLocationChanged(amapLocation);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A repeated activate only swaps the listener and does not start a second proxy.
        if (locationManagerProxy == null) {
            locationManagerProxy = LocationManagerProxy.getInstance(this);
            // Asks for updates from the "lbs" provider at most every 2000 ms and after 10 m of
            // movement.
            locationManagerProxy.requestLocationUpdates(
                    "lbs", 2000, 10, this);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (locationManagerProxy != null) {
            locationManagerProxy.removeUpdates(this);
            locationManagerProxy.destory();
        }
        // Nulling the field lets the next activate build a fresh proxy.
        locationManagerProxy = null;
    }

    @Override
    public void onRightClick() {
        // A tapped marker wins over the latest fix; with no marker, the last fix from
        // onLocationChanged is used.
        if (marker != null) {
            latitude = marker.getPosition().latitude;
            longitude = marker.getPosition().longitude;
        }
        // With no marker and no fix, both values are 0.0, so the failure toast shows and nothing
        // is looked up.
        if (latitude != 0 && longitude != 0) {
            final ProgressWait wait = ProgressWait.show(GDMapActivity.this);
            // The chosen point is kept here, so a location fix that lands during the lookup does
            // not change what is looked up and sent.
            final double chosenLatitude = latitude;
            final double chosenLongitude = longitude;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // getAddress runs on this worker thread, so the UI stays responsive while it
                    // returns.
                    final String address = ApiClient.getInstance().getAddress(
                            chosenLatitude, chosenLongitude);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The wait dialog is dismissed on the UI thread before either outcome
                            // is handled.
                            wait.dismiss();
                            if (!StringUtils.isBlank(address)) {
                                ChooseLocationEvent event = new ChooseLocationEvent();
                                // String concatenation formats the double, for example 31.2
                                // becomes "31.2".
                                event.setLa(chosenLatitude+"");
                                event.setLon(chosenLongitude+"");
                                event.setAddress(address);
                                EventBus.getDefault().post(event);
                                // The activity closes only after a non-blank address has been
                                // posted; on a blank address it stays open so the user can retry.
                                finish();
                            } else {
                                ToastMaster
                                        .showLongToast(
                                                GDMapActivity.this,
                                                getResources()
                                                        .getString(
                                                                R.string.getAddressFailed));
                            }
                        }
                    });
                }
            }).start();
        } else {
            ToastMaster.showLongToast(GDMapActivity.this, getResources()
                    .getString(R.string.getLocationFailed));
        }
    }

}
