package com.ap.schoolattendance.utils;

import android.content.Context;
import android.location.LocationManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Held in a ViewModel so the lists outlive configuration changes. All three start empty. The
 * question fragments save each answer into the question at their position.
 */
public class CalriNexViewmodel extends ViewModel {
    public List<AuditQuestions> questionList = new ArrayList<>();

    public List<AuditSubQuestionsList> subQuestionsList = new ArrayList<>();

    public ArrayList<AuditOptions> optionsList = new ArrayList<>();

    /**
     * True once location updates were started for a picture question.
     */
    public final MutableLiveData<Boolean> isLocationFlow = new MutableLiveData<>(false);

    public void saveRadioItem(int position, String value) {
        questionList.get(position).setValue(value);
    }

    /**
     * An option without a value (the "Select" row) clears the answer.
     */
    public void saveSpinnerItem(int position, AuditOptions option) {
        AuditQuestions question = questionList.get(position);
        question.setValue(option.getValue() != null ? option.getValue() : "");
        question.setSelectedOptionId(option.getOptionID() != null ? option.getOptionID() : "");
    }

    public void saveRatingItem(int position, String rating) {
        questionList.get(position).setValue(rating);
    }

    public void saveCheckBoxItem(int position, String value) {
        questionList.get(position).setValue(value);
    }

    /**
     * The text is kept on the question at position when it is the question of that component.
     */
    public void saveEditTextItem(String componentId, int position, String text) {
        AuditQuestions question = questionList.get(position);
        if (componentId == null || componentId.equalsIgnoreCase(question.getComponentID())) {
            question.setValue(text);
        }
    }

    /**
     * Location services are on when the GPS or the network provider is enabled.
     */
    public boolean isLocationAvailable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void startLocationUpdates() {
        isLocationFlow.setValue(true);
    }
}
