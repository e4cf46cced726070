/*
 * Shows each DevicesDataBean as a checkbox labelled with its accessory name and copies the user's
 * ticks back into the bean's selected flag. Binding tags each checkbox with its position, and the
 * shared onCheckedChanged uses that tag to find the bean, so one listener instance serves every
 * row.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DevicesDataBean;

import helpers.ViewInflater;

import java.util.ArrayList;

public final class DeviceAccessoryAdapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener {
	public final ArrayList devices;
	/**
	 * Checkboxes are enabled only when this equals Y, ignoring case.
	 */
	public final String enabledFlag;

	public DeviceAccessoryAdapter(String str, ArrayList arrayList) {
	  devices = arrayList;
	  enabledFlag = str;
	}

	@Override
	public final int getItemCount() {
		ArrayList yearsList = this.devices;
		// A null list shows no rows.
		if (yearsList != null) {
		    return yearsList.size();
		}
		return 0;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		CheckBoxViewHolder checkBoxViewHolder = (CheckBoxViewHolder) viewHolder;
		DevicesDataBean yearsBean = (DevicesDataBean) this.devices.get(position);
		((CheckBox) checkBoxViewHolder.checkBox).setText(yearsBean.getAccessoryName());
		((CheckBox) checkBoxViewHolder.checkBox).setOnCheckedChangeListener(null);
		((CheckBox) checkBoxViewHolder.checkBox).setChecked(false);
		((CheckBox) checkBoxViewHolder.checkBox).setTag(Integer.valueOf(position));
		if (this.enabledFlag.equalsIgnoreCase("Y")) {
			((CheckBox) checkBoxViewHolder.checkBox).setEnabled(true);
		} else {
			((CheckBox) checkBoxViewHolder.checkBox).setEnabled(false);
		}
		if (yearsBean.isSelected()) {
			((CheckBox) checkBoxViewHolder.checkBox).setChecked(true);
		} else {
			((CheckBox) checkBoxViewHolder.checkBox).setChecked(false);
		}
		((CheckBox) checkBoxViewHolder.checkBox).setOnCheckedChangeListener(this);
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		((DevicesDataBean) this.devices.get(((Integer) compoundButton.getTag()).intValue())).setSelected(z);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		return new CheckBoxViewHolder(ViewInflater.inflate((ViewGroup) viewGroup, (int) R.layout.device_accessory_item, (ViewGroup) viewGroup, (boolean) false));
	}
}
