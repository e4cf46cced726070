/*
 * Runs one of four actions chosen by switchingField. Mode 0 clears the answer of an audit
 * question. Modes 1, 2 and any other value turn a response item into a SearchableDropdownItemPojo
 * id-name pair, appended to the mandal, school or district list of the activity behind a
 * DetailsResponseCallback. The host must match the mode, an AuditQuestionAdapter for 0 and a
 * DetailsResponseCallback otherwise, or the cast throws.
 */
package app.adapters;

import app.listeners2.DetailsResponseCallback;

import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DistrictMandalSchoolRes;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
    public final int switchingField;
    public final Object host;

    public SwitchConsumer(Object host, int switchingField) {

        this.switchingField = switchingField;
        this.host = host;
    }

    @Override
    public final void accept(Object evaluated) {

        switch (this.switchingField){
            case 0:
                // Clears the value of the question with the same sub-component id
                AuditQuestionAdapter me = (AuditQuestionAdapter) this.host;
                // A linear search finds the first question whose subComponentID equals the given
                // one, ignoring case. Only that first match is cleared, and nothing changes when
                // none matches.
                int index = -1;
                AuditSubQuestionsList switchObject = (AuditSubQuestionsList) evaluated;

                for (int i = 0; i < me.questions.size(); i++) {
                    if (((AuditSubQuestionsList) me.questions.get(i)).subComponentID.equalsIgnoreCase(switchObject.subComponentID)) {
                        index = i;
                        break;
                    }
                }

                if (index != -1) {
                    ((AuditSubQuestionsList) me.questions.get(index)).setValue("");
                }

                return;
            case 1:
                DetailsResponseCallback detailsCallback = (DetailsResponseCallback) this.host;

                detailsCallback.activity.mandalNames.add(new SearchableDropdownItemPojo(((DistrictMandalSchoolRes)evaluated).getMandalId(),
                        ((DistrictMandalSchoolRes) evaluated).getMandalName()));
                return;
            case 2:
                detailsCallback = (DetailsResponseCallback) this.host;
                detailsCallback.activity.schoolNames.add(new SearchableDropdownItemPojo(((DetailsBean)evaluated).getId(),
                        ((DetailsBean) evaluated).getName()));
                return;
            default:
                // Any value other than 0, 1 or 2 lands here and reads the district fields of a
                // DistrictMandalSchoolRes, while mode 1 reads the mandal fields of the same type.
                detailsCallback = (DetailsResponseCallback) this.host;
                detailsCallback.activity.districtNames.add(new SearchableDropdownItemPojo(((DistrictMandalSchoolRes)evaluated).getDistrictId(),
                        ((DistrictMandalSchoolRes) evaluated).getDistrictName()));
                return;
        }
    }
}
