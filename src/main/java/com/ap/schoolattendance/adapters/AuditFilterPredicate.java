/*
 * Filters audit options, sub-questions and questions by comparing their module, component,
 * sub-component or option IDs with either a row picked by a view holder's adapter position or two
 * fixed ID strings. The kind chosen at construction decides which comparison test runs and how
 * owner and argument are cast. The row-based variants look up the row at the holder's current
 * adapter position on every call, so each tested element is compared with whatever row sits at
 * that position when the filter runs.
 */
package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexQuestionsPreviewAdapter;
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexSubQuestionPreviewAdapter$MyViewHolder;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.PojoAdapter;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Five unrelated predicates. kind selects one and fixes what owner and argument must hold, or the
 * casts throw ClassCastException.
 */
public final class AuditFilterPredicate implements Predicate {
    /**
     * Selects the variant; 0 to 3 name specific cases and every other value, negatives included,
     * takes the default branch.
     */
    public final int kind;
    /**
     * Held untyped; each variant casts it to the type it needs.
     */
    public final Object owner;
    public final Object argument;

    public AuditFilterPredicate(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Dispatch happens on every test call, so one instance always applies the same variant.
        switch (this.kind) {
            case 0:
                // Variant 0: owner is the adapter and argument its holder. The option must match the
                // holder's row on module, component, selected value and sub-component, all
                // ignoring case.
                CalriNexNestedRecyclerViewAdapter calriNexNestedRecyclerViewAdapter = (CalriNexNestedRecyclerViewAdapter) this.owner;
                CalriNexNestedRecyclerViewAdapter.MyViewHolder myViewHolder = (CalriNexNestedRecyclerViewAdapter.MyViewHolder) this.argument;
                AuditOptions auditOptions = (AuditOptions) obj;
                // Short-circuits on the first mismatch; a null ID on the option side throws
                // NullPointerException before any comparison.
                return auditOptions.getModuleID().equalsIgnoreCase(calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition()).moduleID) && auditOptions.getComponentID().equalsIgnoreCase(calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition()).componentID) && auditOptions.getOptionID().equalsIgnoreCase(calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition()).value) && auditOptions.getSubComponentID().equalsIgnoreCase(calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition()).subComponentID);
            case 1:
                // Variant 1: owner is a list of sub-questions and argument the value text. The match is
                // case-sensitive against the first element only.
                List list = (List) this.owner;
                String value = (String) this.argument;
                AuditOptions auditOptions2 = (AuditOptions) obj;
                // An empty owner list throws IndexOutOfBoundsException on get(0) rather than
                // returning false.
                return auditOptions2.getSubComponentID().equals(((AuditSubQuestionsList) list.get(0)).subComponentID) && auditOptions2.getValue().equals(value);
            // Variant 2: owner is the questions preview adapter and argument its holder. A
            // sub-question passes when its component and module IDs match the question row at the
            // holder's position, ignoring case; sub-component is not compared.
            case 2:
                CalriNexQuestionsPreviewAdapter calriNexQuestionsPreviewAdapter = (CalriNexQuestionsPreviewAdapter) this.owner;
                CalriNexQuestionsPreviewAdapter.MyViewHolder myViewHolder2 = (CalriNexQuestionsPreviewAdapter.MyViewHolder) this.argument;
                AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList) obj;
                return auditSubQuestionsList.getComponentID().equalsIgnoreCase(calriNexQuestionsPreviewAdapter.questionsList.get(myViewHolder2.getAdapterPosition()).getComponentID()) && auditSubQuestionsList.getModuleID().equalsIgnoreCase(calriNexQuestionsPreviewAdapter.questionsList.get(myViewHolder2.getAdapterPosition()).getModuleID());
            // Variant 3: owner is a PojoAdapter whose pojoList holds sub-question rows, and
            // argument the sub-question preview holder.
            case 3:
                PojoAdapter pojoAdapter = (PojoAdapter) this.owner;
                CalriNexSubQuestionPreviewAdapter$MyViewHolder myViewHolder3 = (CalriNexSubQuestionPreviewAdapter$MyViewHolder) this.argument;
                AuditOptions auditOptions3 = (AuditOptions) obj;
                // Module and sub-component are compared ignoring case, but optionID must appear
                // exactly among the row's comma-separated values. For the value "1,3", options "1"
                // and "3" pass and "2" fails; split keeps spaces, so "1, 3" yields " 3", which
                // does not match "3".
                return auditOptions3.getModuleID().equalsIgnoreCase(((AuditSubQuestionsList) ((List) pojoAdapter.pojoList).get(myViewHolder3.getAdapterPosition())).getModuleID()) && auditOptions3.getSubComponentID().equalsIgnoreCase(((AuditSubQuestionsList) ((List) pojoAdapter.pojoList).get(myViewHolder3.getAdapterPosition())).getSubComponentID()) && Arrays.asList(((AuditSubQuestionsList) ((List) pojoAdapter.pojoList).get(myViewHolder3.getAdapterPosition())).getValue().split(",")).contains(auditOptions3.optionID);
            default:
                // Default: owner is the component ID and argument the module ID. Both are compared
                // ignoring case.
                String componentId = (String) this.owner;
                String moduleId = (String) this.argument;
                AuditQuestions auditQuestions = (AuditQuestions) obj;
                return auditQuestions.getComponentID().equalsIgnoreCase(componentId) && auditQuestions.getModuleID().equalsIgnoreCase(moduleId);
        }
    }
}
