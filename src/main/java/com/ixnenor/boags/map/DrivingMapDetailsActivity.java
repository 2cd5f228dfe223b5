/*
 * Shows one training field on a Baidu map beside the user's own position. onCreate sets the layout
 * and starts location through initLocation. It then reads a TrainFieldEntity from the "data"
 * extra, drops a marker at its coordinates and fills the text views. On the first fix, the nested
 * listener stops the location client, centres the map there at zoom 13 and replaces the shown
 * distance with one measured from that fix to the field. The entity field is shared between
 * onCreate and the listener, and the map view's lifecycle is forwarded from onResume, onPause and
 * onDestroy.
 */
package com.ixnenor.boags.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MarkerOptions.MarkerAnimateType;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixnenor.boags.R;
import com.ixnenor.boags.bean.TrainFieldEntity;
import com.ixnenor.boags.ui.helppay.YBaseActivity;

public class DrivingMapDetailsActivity extends YBaseActivity {

	MapView mMapView = null;
	LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	BaiduMap mBaiduMap;
	/**
	 * Cleared on the first fix, so the stop, camera move and distance update run only once.
	 */
	boolean isFirstLoc = true;
	private TextView mTrainAliasTv;
	TextView mTrainDistanceTv;
	private TextView mTrainAddressTv;
	private TextView mTrainTimeTv;
	/**
	 * Created at the end of initLocation and read by addMarks, so initLocation must run before any
	 * marker is added.
	 */
	private BitmapDescriptor ic_map_driving_place;
	/**
	 * Read by the listener on the first fix; if it is still null then, the distance text keeps the
	 * figure taken from the entity.
	 */
	TrainFieldEntity  entity;
	@Override
	protected void initTitleBar() {

	}

	@Override
	protected void initViews() {
		mMapView = (MapView) findViewById(R.id.driving_map_details_baiduMapView);
		mTrainAliasTv = (TextView) findViewById(R.id.driving_map_details_train_name_tv);
		mTrainDistanceTv = (TextView) findViewById(R.id.driving_map_details_train_diatance_tv);
		mTrainAddressTv = (TextView) findViewById(R.id.driving_map_details_train_addr_tv);
		mTrainTimeTv = (TextView) findViewById(R.id.driving_map_details_train_time_tv);
		findViewById(R.id.driving_map_details_back_btn)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_driving_map_details);
		// initLocation dereferences mMapView, so the map view must already have been looked up; it
		// also creates the marker icon that addMarks uses below.
		initLocation();
		
		Intent  intent = this.getIntent();
		// Without a "data" extra, or with a null entity, only the user's location is shown and the
		// text views keep their layout values.
		if(intent != null && intent.hasExtra("data")){
			 entity  = intent.getParcelableExtra("data");
			 if(entity != null){
				 addMarks(entity);
				 // Fills the distance with the entity's own figure first; the first location fix
				 // later overwrites it with a measured value.
				 onDataChanged(entity);
			 }
		}
	}


	private void addMarks(TrainFieldEntity  entity) {
		Double lat = Double.valueOf(entity.getField_latitude());
		Double lon = Double.valueOf(entity.getField_longitude());
		LatLng mtlatlng = new LatLng(lat, lon);
		// draggable(true) lets the user move the marker, but the distance computed later is always
		// taken from the entity's coordinates, not from the marker.
		MarkerOptions overlayoptions = new MarkerOptions().position(mtlatlng)
				.icon(ic_map_driving_place).draggable(true);
		overlayoptions.animateType(MarkerAnimateType.drop);
		// 将overlay添加到地图上
		mBaiduMap.addOverlay(overlayoptions);
	}

	


	private void initLocation() {
		mBaiduMap = mMapView.getMap();
		mMapView.setLogoPosition(LogoPosition.logoPostionRightTop);
		mMapView.showScaleControl(false);
		mMapView.showZoomControls(false);
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 5000 ms, but the listener stops the client after the first fix it
		// handles, so later fixes are not requested.
		option.setScanSpan(5000);
		mLocClient.setLocOption(option);
		mLocClient.start();

		// NORMAL mode does not move the map to follow the location dot; the listener recentres the
		// map once by hand.
		mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
				LocationMode.NORMAL, true, null));
		ic_map_driving_place = BitmapDescriptorFactory
				.fromResource(R.drawable.ic_map_driving_place);
	}

	

	@Override
	protected void onDestroy() {
		// 退出时销毁定位
		mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		// The listener's null check relies on mMapView being nulled here, after the view has been
		// destroyed.
		mMapView = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	private void onDataChanged(TrainFieldEntity  entity) {
		if(entity  != null){
			mTrainAliasTv.setText(entity.getField_name());
			mTrainDistanceTv.setText("距离"+entity.getField_distance()+"km");
			mTrainAddressTv.setText("地址:"+entity.getField_position_name());
			mTrainTimeTv.setText("运营时间:"+entity.getOperate_time_desc());
		}
	}

	/**
	 * Registered with the client in initLocation and called with each fix the client delivers.
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			MyLocationData locData = (new MyLocationData.Builder())
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(0)
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			if (isFirstLoc) {
				isFirstLoc = false;
				// Stopping here ends periodic updates, so the location dot stays at this first fix
				// while the activity lives.
				mLocClient.stop();
				//当前位置
				LatLng ll = new LatLng(location.getLatitude(),location.getLongitude());
				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(ll).zoom(13f);
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory
						.newMapStatus(builder.build()));
				
				if(entity != null){
					Double lat = Double.valueOf(entity.getField_latitude());
					Double lon = Double.valueOf(entity.getField_longitude());
					LatLng mtlatlng = new LatLng(lat, lon);
					double distance = DistanceUtil.getDistance(ll, mtlatlng);
					// The distance is in metres and is shown in km with two decimals, so 12345.6 m
					// is displayed as "12.35".
					String dis = String.format("%.2f", distance/1000.0);
					mTrainDistanceTv.setText("距离"+dis+"km");
				}
			} 
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
}
