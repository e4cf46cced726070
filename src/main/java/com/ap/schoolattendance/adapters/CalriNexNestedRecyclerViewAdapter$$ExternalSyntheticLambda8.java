package com.ap.schoolattendance.adapters;

import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexQuestionsPreviewAdapter;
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
 * Five unrelated predicates. $r8$classId selects one and fixes what f$0 and f$1 must hold, or the
 * casts throw ClassCastException.
 */
public final /* synthetic */ class CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda8 implements Predicate {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ CalriNexNestedRecyclerViewAdapter$$ExternalSyntheticLambda8(int classId, Object obj, Object obj2) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Variant 0: f$0 is the adapter and f$1 its holder. The option must match the
                // holder's row on module, component, selected value and sub-component, all
                // ignoring case.
                CalriNexNestedRecyclerViewAdapter calriNexNestedRecyclerViewAdapter = (CalriNexNestedRecyclerViewAdapter) this.f$0;
                CalriNexNestedRecyclerViewAdapter.MyViewHolder myViewHolder = (CalriNexNestedRecyclerViewAdapter.MyViewHolder) this.f$1;
                AuditOptions auditOptions = (AuditOptions) obj;
                // getAdapterPosition() is read again for every comparison. If the holder has no
                // position (-1), get() throws.
                return auditOptions.getModuleID().equalsIgnoreCase(((AuditSubQuestionsList) calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition())).moduleID) && auditOptions.getComponentID().equalsIgnoreCase(((AuditSubQuestionsList) calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition())).componentID) && auditOptions.getOptionID().equalsIgnoreCase(((AuditSubQuestionsList) calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition())).value) && auditOptions.getSubComponentID().equalsIgnoreCase(((AuditSubQuestionsList) calriNexNestedRecyclerViewAdapter.recyclerData.get(myViewHolder.getAdapterPosition())).subComponentID);
            case 1:
                // Variant 1: f$0 is a list of sub-questions and f$1 the value text. The match is
                // case-sensitive against the first element only.
                List list = (List) this.f$0;
                String str = (String) this.f$1;
                AuditOptions auditOptions2 = (AuditOptions) obj;
                return auditOptions2.getSubComponentID().equals(((AuditSubQuestionsList) list.get(0)).subComponentID) && auditOptions2.getValue().equals(str);
            case 2:
                // Variant 2 keeps sub-questions whose component and module match, ignoring case,
                // the question at the holder's position.
                CalriNexQuestionsPreviewAdapter calriNexQuestionsPreviewAdapter = (CalriNexQuestionsPreviewAdapter) this.f$0;
                CalriNexQuestionsPreviewAdapter.MyViewHolder myViewHolder2 = (CalriNexQuestionsPreviewAdapter.MyViewHolder) this.f$1;
                AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList) obj;
                return auditSubQuestionsList.getComponentID().equalsIgnoreCase(((AuditQuestions) calriNexQuestionsPreviewAdapter.questionsList.get(myViewHolder2.getAdapterPosition())).getComponentID()) && auditSubQuestionsList.getModuleID().equalsIgnoreCase(((AuditQuestions) calriNexQuestionsPreviewAdapter.questionsList.get(myViewHolder2.getAdapterPosition())).getModuleID());
            case 3:
                // Variant 3: pojoList must be a List of AuditSubQuestionsList. The option ID must
                // appear in the row's comma-separated value.
                PojoAdapter pojoAdapter = (PojoAdapter) this.f$0;
                CalriNexSubQuestionPreviewAdapter$MyViewHolder myViewHolder3 = (CalriNexSubQuestionPreviewAdapter$MyViewHolder) this.f$1;
                AuditOptions auditOptions3 = (AuditOptions) obj;
                return auditOptions3.getModuleID().equalsIgnoreCase(((AuditSubQuestionsList) ((List) pojoAdapter.pojoList).get(myViewHolder3.getAdapterPosition())).getModuleID()) && auditOptions3.getSubComponentID().equalsIgnoreCase(((AuditSubQuestionsList) ((List) pojoAdapter.pojoList).get(myViewHolder3.getAdapterPosition())).getSubComponentID()) && Arrays.asList(((AuditSubQuestionsList) ((List) pojoAdapter.pojoList).get(myViewHolder3.getAdapterPosition())).getValue().split(",")).contains(auditOptions3.optionID);
            default:
                // Default: f$0 is the component ID and f$1 the module ID. Both are compared
                // ignoring case.
                String str2 = (String) this.f$0;
                String str3 = (String) this.f$1;
                AuditQuestions auditQuestions = (AuditQuestions) obj;
                return auditQuestions.getComponentID().equalsIgnoreCase(str2) && auditQuestions.getModuleID().equalsIgnoreCase(str3);
        }
    }
}
