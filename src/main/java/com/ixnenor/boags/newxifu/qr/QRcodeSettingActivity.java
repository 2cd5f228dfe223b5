/*
 * Screen showing a draggable list of payment methods alongside a switch. onCreate must call init
 * before getPayWay, because init creates payData and finds the list, and getPayWay fills them.
 * getPayWay adds five placeholder entries and attaches the adapter. The activity registers itself
 * as the drag listener, so each drop reorders payData and then refreshes the adapter. Checking the
 * switch hides the list, and unchecking it shows the list again.
 */
package com.ixnenor.boags.newxifu.qr;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import com.ixnenor.boags.R;
import com.ixnenor.boags.newxifu.NewBaseActivity;
import com.ixnenor.boags.newxifu.customview.DragItemChangeListener;
import com.ixnenor.boags.newxifu.customview.DragListView;
import com.ixnenor.boags.newxifu.qr.adapter.QRsettingPayListAdapter;
import com.ixnenor.boags.newxifu.qr.modle.QRsettingPayWay;
import com.ixnenor.boags.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class QRcodeSettingActivity extends NewBaseActivity implements DragItemChangeListener{
	private Switch qcsa_switch;
	private QRsettingPayListAdapter mAdapter;
	List<QRsettingPayWay> payData;
	DragListView dragListView;
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcodesetting);
		init();
		getPayWay();
	}	
	private void getPayWay() {
		// Adds five placeholder entries with ids 0 to 4, labelled "xx银行卡0" to "xx银行卡4".
		for(int i=0;i<5;i++){
			QRsettingPayWay item=new QRsettingPayWay();
			item.setId(i);
			item.setBankName("xx银行卡"+i);
			payData.add(item);
		}
		mAdapter=new QRsettingPayListAdapter(QRcodeSettingActivity.this, payData);
		dragListView.setAdapter(mAdapter);
		// Only the view with this id inside a row acts as the drag handle.
		dragListView.setDragImageSourceId(R.id.iv_activity_qr_setting_drag_image);
		dragListView.setDragItemChangeListener(this);
		int paylength=0;
		if(payData!=null)
			paylength=payData.size();
	}
	private void init() {
		// Clicking this view just closes the screen.
		findViewById(2131494172).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		payData=new ArrayList<QRsettingPayWay>();
		dragListView=(DragListView)findViewById(R.id.activity_qrcodesetting_dragListview);
		dragListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Looks up by current position in payData, so after a drag the toast shows the id
				// of whichever entry now sits in that row.
				Toast.makeText(QRcodeSettingActivity.this, payData.get(position).getId()+"", Toast.LENGTH_SHORT).show();
			}
		});
		qcsa_switch=(Switch)findViewById(R.id.qcsa_switch);
		qcsa_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// When checked the list is removed from layout (GONE), not just made invisible.
				if(isChecked){
					dragListView.setVisibility(View.GONE);
				}else {
					dragListView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void onDragItemChange(int fromIndex, int index) {
		QRsettingPayWay item=new QRsettingPayWay();
		Config.putLog("abc", fromIndex+"=========="+index);
		// Moves one entry and shifts the others. For ids [0,1,2,3,4], dragging from 1 to 3 removes
		// id 1, giving [0,2,3,4], then inserts it at 3, giving [0,2,3,1,4].
		item=payData.get(fromIndex);
		payData.remove(fromIndex);
		payData.add(index, item);
		mAdapter.notifyDataSetChanged();
	}
}
