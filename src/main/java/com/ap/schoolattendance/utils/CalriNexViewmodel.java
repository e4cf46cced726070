package com.ap.schoolattendance.utils;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Held in a ViewModel so the lists outlive configuration changes. All three start empty and
 * untyped.
 */
public class CalriNexViewmodel extends ViewModel {
    public List questionList = new ArrayList();

    public List subQuestionsList = new ArrayList();

    public ArrayList optionsList = new ArrayList();

}
