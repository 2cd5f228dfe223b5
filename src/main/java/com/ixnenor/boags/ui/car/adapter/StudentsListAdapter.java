/*
 * Binds a list of driving-school student records to list rows, each showing school name,
 * applicant, class, apply time, fee text and the school logo. getView does not reuse the passed-in
 * row: each call inflates a new row, fills a fresh Holder and returns the row. Which fee labels
 * appear depends on the status string and on the total and paid fee fields.
 */
package com.ixnenor.boags.ui.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.boags.R;
import com.ixnenor.boags.ui.car.moudel.DrivingSchoolStudentList;
import com.bumptech.glide.Glide;

import java.util.List;

public class StudentsListAdapter extends BaseAdapter{

	private Context context;
	private List<DrivingSchoolStudentList> data;
	/**
	 * The list is kept by reference and must be non-null, because getCount calls size on it
	 * directly.
	 */
	public StudentsListAdapter(Context context,List<DrivingSchoolStudentList> data){
		this.context = context;
		this.data = data;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell rows apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		// Inflated with a null parent and replacing the convertView argument, so each call costs
		// one full inflation.
		convertView = LayoutInflater.from(context).inflate(R.layout.fragment_my_persenter,null);

		holder.mSchoolName = (TextView)convertView.findViewById(R.id.school_name);
		holder.mSchoolName.setText(data.get(position).getmDrivingSchoolName());


		holder.mStudentName = (TextView)convertView.findViewById(R.id.apply_students_tv);
		holder.mStudentName.setText(data.get(position).getmApplyName());

		holder.mClassName = (TextView)convertView.findViewById(R.id.student_courses_name_tv);
		holder.mClassName.setText(data.get(position).getmClassName());


		holder.mTime = (TextView)convertView.findViewById(R.id.apply_time_tv);
		holder.mTime.setText(data.get(position).getmApplyTime());

		// Total shows only when the total fee is non-empty and the status is not "2"; the status
		// must be non-null or equals throws. Example: status "1" with total "3000" displays "总费用
		// 3000".
		holder.mAlltotal = (TextView)convertView.findViewById(R.id.alltotal_tv);
		// status "2" means the fee has been paid in full
		if(!TextUtils.isEmpty(data.get(position).getmTotalFee())&&!data.get(position).getmStatus().equals("2")) {
			holder.mAlltotal.setVisibility(View.VISIBLE);
			holder.mAlltotal.setText("总费用 "+data.get(position).getmTotalFee());
		}else {
			// INVISIBLE rather than GONE keeps the label's space, so row layout stays the same
			// whether or not a total is shown.
			holder.mAlltotal.setVisibility(View.INVISIBLE);
		}
		holder.mHasMoney = (TextView)convertView.findViewById(R.id.has_pay_money_tv);
		// The full-payment label takes priority over the paid amount. Status "2" with paid fee
		// "500" shows only the full-payment text, not "已缴纳 500".
		if(data.get(position).getmStatus().equals("2")){
			holder.mHasMoney.setVisibility(View.VISIBLE);
			holder.mHasMoney.setText("已全额缴费");
		}else if(!TextUtils.isEmpty(data.get(position).getmPayedFee())){
			holder.mHasMoney.setVisibility(View.VISIBLE);
			holder.mHasMoney.setText("已缴纳 "+data.get(position).getmPayedFee());
		}else{
			holder.mHasMoney.setVisibility(View.INVISIBLE);
		}
		holder.mSchoolLoge = (ImageView)convertView.findViewById(R.id.school_logo_iv);
		// The logo string is given to Glide as the load source, and the image arrives
		// asynchronously into the view.
		Glide.with(context).load(data.get(position).getmDrivingSchoolLogo()).into(holder.mSchoolLoge);
		return convertView;
	}

	class Holder{
		public ImageView mSchoolLoge;
		public TextView mSchoolName;
		public TextView mHasMoney;
		public TextView mStudentName;
		public TextView mClassName;
		public TextView mTime;
		public TextView mAlltotal;
	}
}
