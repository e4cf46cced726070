/*
 * Writes a checkbox's state into the data object behind a list row, with kind choosing the row
 * type and which of target and source is used. Kinds 0 and 2 and the default update source
 * directly, and kind 3 resolves the row through the holder's current adapter position. Kind 1
 * keeps an "ALL" recipient consistent with the individual recipients and refreshes the
 * MultiTypeAdapter held in target.
 */
package app.adapters;

import android.widget.CompoundButton;

import com.ap.schoolattendance.beans.IFSStudentData;
import com.ap.schoolattendance.beans.NotificationRecipientList;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.sports.Students;
import com.ap.schoolattendance.beans.yoga.StudentsList;

import com.ap.schoolattendance.adapters.sports.GamesAdapter$ViewHolder;

import java.util.List;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	public final int kind;
	public final Object target;
	public final Object source;

	public CheckChangeListener(int  kind, Object   student_host, Object  students) {

	  this.kind = kind;
	  this.target = student_host;
	  this.source = students;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// This loop index is reused by each of kind 1's item loops.
		int isItemSelectedPosition = 0;
		MultiTypeAdapter accessoryRecipientAdapter;
		NotificationRecipientList notificationRecipientList;
    switch (kind) {

			case 0:
				((IFSStudentData) source).setTabletDistributed(isChecked);
				return;

				case 1:

				// Checking stores the row's value in the adapter's extras and flags the row Y; a
				// value of ALL also flags every item Y, while any other value returns at once
				// without refreshing the list.
				if (isChecked) {
				  accessoryRecipientAdapter = (MultiTypeAdapter) target;
				  ((MultiTypeAdapter)accessoryRecipientAdapter).extras = ((NotificationRecipientList)source).getValue();
				  ((NotificationRecipientList)source).setFlag("Y");
					if (!((String) ((MultiTypeAdapter)accessoryRecipientAdapter).extras).equalsIgnoreCase("ALL")) {
						return;
					}
					while (isItemSelectedPosition < ((List)accessoryRecipientAdapter.items).size()) {
						((NotificationRecipientList) ((List) ((MultiTypeAdapter) accessoryRecipientAdapter).items).get(isItemSelectedPosition)).setFlag("Y");
					  isItemSelectedPosition++;
					}
				} else {
				  // Unchecking flags the row N and stores its value in extras. Unchecking ALL
				  // clears every non-ALL row, and unchecking another row clears the ALL rows; e.g.
				  // with items [ALL, A, B] all Y, unchecking A leaves ALL N, A N and B Y.
				  notificationRecipientList = (NotificationRecipientList)source;
				  accessoryRecipientAdapter = (MultiTypeAdapter) target;
				  notificationRecipientList.setFlag("N");
				  String value = notificationRecipientList.getValue();
				  accessoryRecipientAdapter.extras = value;
					if (value.equalsIgnoreCase("ALL")) {
						while (isItemSelectedPosition < ((List)accessoryRecipientAdapter.items).size()) {
							if (!((NotificationRecipientList) ((List) ((MultiTypeAdapter) accessoryRecipientAdapter).items).get(isItemSelectedPosition)).getValue().equalsIgnoreCase("ALL")) {
								((NotificationRecipientList) ((List) ((MultiTypeAdapter) accessoryRecipientAdapter).items).get(isItemSelectedPosition)).setFlag("N");
							}
						  isItemSelectedPosition++;
						}
					} else {
						while (isItemSelectedPosition < ((List)accessoryRecipientAdapter.items).size()) {
							if (((NotificationRecipientList) ((List) ((MultiTypeAdapter) accessoryRecipientAdapter).items).get(isItemSelectedPosition)).getValue().equalsIgnoreCase("ALL")) {
								((NotificationRecipientList) ((List) ((MultiTypeAdapter) accessoryRecipientAdapter).items).get(isItemSelectedPosition)).setFlag("N");
							}
						  isItemSelectedPosition++;
						}
					}
				}
				((MultiTypeAdapter) target).notifyDataSetChanged();
				return;
			case 2:
				((SchoolList) source).setItem(isChecked);
				return;
			case 3:
				{
				// The row comes from the holder's adapter position at click time, not from a
				// position captured at bind.
				// The game's student row (PojoAdapter's GAME_STUDENTS rows, the ones shown).
				GamesAdapter$ViewHolder studentViewHolder = (GamesAdapter$ViewHolder) target;
				List<?> shown = (List<?>) studentViewHolder.adapter.filteredPojoList;
				((Students) shown.get(studentViewHolder.getAdapterPosition())).setFlag(isChecked ? "Y" : "N");
				return;
				}
			// Any kind other than 0 to 3 treats source as a StudentsList and stores Y or N in its
			// attendanceFlag.
			default:
					((StudentsList)source).attendanceFlag = isChecked ? "Y" : "N";
				return;
		}
	}
}
