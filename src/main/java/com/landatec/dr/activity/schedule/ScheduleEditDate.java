/*
 * Edits one schedule row: a date range plus a list of time slots, each with a count from 1 to 20.
 * The row arrives as a serializable "rows" extra, or is created new when that extra is absent. Its
 * slots are copied into the schedules list that the recycler adapter displays. The date range
 * comes from two chained date dialogs that fill date[], and slots are added or edited through the
 * four-column wheel dialog that timeItemDialog builds. Save returns the row with its slots under
 * "data", and delete returns it with "del" set to true, both as RESULT_OK.
 */
package com.landatec.dr.activity.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.base.CommonCallback;
import com.landatec.dr.bean.po.ScheduleBean;
import com.landatec.dr.databinding.ActScheduleEditDateBinding;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.ToastUtil;
import com.landatec.dr.widget.areaPicker.WheelViewUtils;

import java.util.ArrayList;
import java.util.List;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.ColumnWheelDialog;

public class ScheduleEditDate extends BaseAct {


	/**
	 * The caller's onActivityResult gets the edited row under "data", plus "del" as true when the
	 * user chose delete.
	 */
	public static void startActForResult(Activity activity, ScheduleBean.Rows rows) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("rows", rows);
		IntentHelp.startActForResult(activity, ScheduleEditDate.class, bundle);
	}

	private ActScheduleEditDateBinding binding;
	private ScheduleBean.Rows rows;
	/**
	 * dialogForIndex fills these in order: index 0 is the start date and index 1 the end date,
	 * both as yyyy-MM-dd.
	 */
	public String[] date = new String[2];
	BaseRecyclerAdapter<ScheduleBean.Schedule> adapter;

	/**
	 * Working copy of the row's slots; it is written to rows only in the save handler, and back
	 * finishes without setting a result.
	 */
	List<ScheduleBean.Schedule> schedules = new ArrayList<>();
	private String[] titles = {"开始时间", "结束时间"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.act_schedule_edit_date);
		// A missing extra means a new row, and index -1 is set on it so the returned row still
		// carries an index.
		rows = (ScheduleBean.Rows) getIntent().getSerializableExtra("rows");
		if (rows == null) {
			rows = new ScheduleBean.Rows();
			rows.setIndex(-1);
		} else {
			if (rows.getSchedule() != null) {
				schedules.addAll(rows.getSchedule());
			}
		}

		binding.back8.setOnClickListener(v -> finish());
		binding.delDateTv.setOnClickListener(v -> {
			Intent intent = new Intent();
			intent.putExtra("data", rows);
			intent.putExtra("del", true);
			setResult(Activity.RESULT_OK, intent);
			finish();
		});
		// Runs the two date dialogs in turn, and this check runs only after both are confirmed.
		// yyyy-MM-dd strings sort as text in date order, so compareTo orders the dates, and equal
		// start and end dates are accepted.
		binding.leftLL.setOnClickListener(v -> dialogForIndex(0, date.length, value -> {
			if (date[0].compareTo(date[1]) > 0) {
				ToastUtil.showMsg("开始时间必须小于结束时间");
			} else {
				binding.dateTv.setText(date[0] + "至" + date[1]);
				// The stored value joins the two dates with a space, while the label puts 至
				// between them.
				rows.setDate(date[0] + " " + date[1]);
			}
		}));
		binding.adDateTv.setOnClickListener(v -> {
			timeItemDialog((view, wheelItem, wheelItem1, wheelItem2, wheelItem3, wheelItem4) -> {
				String startTime = ((WheelItem) wheelItem1).getLabel();
				String endTime = ((WheelItem) wheelItem2).getLabel();
				// Labels are zero-padded HH:mm, so text order matches time order, e.g. "09:30" <
				// "10:00". Equal times are rejected here, unlike equal dates above.
				if (startTime.compareTo(endTime) >= 0) {
					ToastUtil.showMsg("开始时间必须小于结束时间");
				} else {
					ScheduleBean.Schedule schedule = new ScheduleBean.Schedule();
					schedule.setStart_time(startTime);
					schedule.setEnd_time(endTime);
					// New slots start at a count of 1, the floor that the minus button keeps.
					schedule.setMax("1");
					schedules.add(schedule);
					adapter.notifyDataSetChanged();
				}

				return false;
			});
		});
		binding.saveTv.setOnClickListener(v -> {
			// Saving needs at least one slot; the date is not checked here.
			if (schedules == null || schedules.size() == 0) {
				ToastUtil.showMsg("请至少添加一个时段");
			} else {
				Intent intent = new Intent();
				rows.setSchedule(schedules);
				intent.putExtra("data", rows);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}

		});
		// The cast holds because schedules is created as an ArrayList and only ever added to.
		adapter = new BaseRecyclerAdapter<ScheduleBean.Schedule>(context, R.layout.item_schedule_time, (ArrayList<ScheduleBean.Schedule>) schedules) {
			@Override
			public void bind(BaseRecyclerViewHolder holder, ScheduleBean.Schedule item, int position) {
				holder.setText(R.id.timeTv, item.getStart_time() + "-" + item.getEnd_time());
				holder.setText(R.id.countTv, item.getMax());
				// position is captured when the row is bound, and each edit calls
				// notifyDataSetChanged so rows are bound again with current positions.
				holder.setClickListener(R.id.timeLL, v -> {
					timeItemDialog((view, wheelItem, wheelItem1, wheelItem2, wheelItem3, wheelItem4) -> {
						String startTime = ((WheelItem) wheelItem1).getLabel();
						String endTime = ((WheelItem) wheelItem2).getLabel();
						if (startTime.compareTo(endTime) >= 0) {
							ToastUtil.showMsg("开始时间必须小于结束时间");
						} else {
							schedules.get(position).setStart_time(startTime);
							schedules.get(position).setEnd_time(endTime);
							adapter.notifyDataSetChanged();
						}
						return false;
					});
				});
				holder.setClickListener(R.id.delIv, v -> SimpleDialogUtil.showBaseDialog("提示", "取消", "确定", "确定要删除此时段？", context, new SimpleDialogUtil.OnDialogListener() {
					@Override
					public void onConfirm(String firstResult) {
						// Removing shifts later slots up by one, and the rebind that follows gives
						// their handlers matching positions again.
						schedules.remove(position);
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onCancel(String secondResult) {
					}
				}));
				holder.setClickListener(R.id.addCountIv, v -> {
					// The count stays within 1..20: e.g. "19" becomes "20" on a tap, and further
					// taps at 20 return without change.
					int count = Integer.parseInt(item.getMax());
					if (count == 20) {
						return;
					} else {
						count = count + 1;
					}
					// Sets the view text directly and also stores it on the slot, so the new count
					// shows at once and survives the rebind.
					holder.setText(R.id.countTv, count + "");
					schedules.get(position).setMax(count + "");
					adapter.notifyDataSetChanged();
				});
				holder.setClickListener(R.id.delCountIv, v -> {
					int count = Integer.parseInt(item.getMax());
					if (count <= 1) {
						return;
					} else {
						count = count - 1;
					}
					holder.setText(R.id.countTv, count + "");
					schedules.get(position).setMax(count + "");
					adapter.notifyDataSetChanged();
				});
			}
		};
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		binding.recyclerView.setAdapter(adapter);
		binding.dateTv.setText(rows.getDate());
	}

	/**
	 * Columns are blank, start, end, blank, and only the middle two carry times; callers read the
	 * chosen start and end from wheelItem1 and wheelItem2.
	 */
	final void timeItemDialog(ColumnWheelDialog.OnClickCallBack callBack) {
		WheelItem[] startTime = getTimeStep();
		WheelItem[] endTime = getTimeStep();
		ColumnWheelDialog dialog = WheelViewUtils.createColumnWheelDialog(context, "",
				"取消", "确定", getTimeStepBlank(), startTime, endTime, getTimeStepBlank(), null);
		dialog.setOkAndCancelCallBack(callBack, null);
		//默认选中 10:00 至 10:30
		dialog.setSelected(0, 20, 21, 0, 0, false);
	}

	/**
	 * Builds the 48 half-hour labels 00:00 to 23:30: i/2 is the hour, and (i%2)*3 is 0 or 3,
	 * written as "00" or "30". For i = 21 the hour is 10 and the minute "30", giving "10:30", so
	 * selection indices 20 and 21 fall on 10:00 and 10:30.
	 */
	private WheelItem[] getTimeStep() {
		WheelItem[] t = new WheelItem[48];
		for (int i = 0; i < 48; i++) {
			String hour;
			int index = i / 2;
			if (index < 10) {
				hour = "0" + index;
			} else {
				hour = index + "";
			}

			String min;
			index = (i % 2) * 3;
			if (index == 0) {
				min = "0" + index;
			} else {
				min = index + "0";
			}
			String timename = hour + ":" + min;
			t[i] = new WheelItem(timename);

		}
		return t;
	}

	/**
	 * Same length as the time columns, but every label is empty.
	 */
	private WheelItem[] getTimeStepBlank() {
		WheelItem[] t = new WheelItem[48];
		for (int i = 0; i < 48; i++) {
			t[i] = new WheelItem("");
		}
		return t;
	}

	/**
	 * Recursive: each confirmed dialog stores date[index] and opens the next, and once index
	 * reaches len the callback runs with null. Cancelling any dialog ends the chain without
	 * calling back, so the range check and label update do not run.
	 */
	private void dialogForIndex(int index, int len, CommonCallback commonCallback) {
		if (index >= len) {
			if (commonCallback != null) {
				commonCallback.call(null);
			}
			return;
		}
		WheelViewUtils.createDateTimeDialog(context,
				titles[index], "取消", "确定",
				2).setOkAndCancelCallBack((v, d) -> {
			DateUtil.format(d, "yyyy年MM月dd日");
			// Only the yyyy-MM-dd form is kept, because that is the form compared and stored.
			date[index] = DateUtil.format(d, "yyyy-MM-dd");
			dialogForIndex(index + 1, len, commonCallback);
			return false;
		}, null);
	}

}
