/*
 * Builds a tag worker for an element node by handing the node and the processor context to one of
 * thirty static methods of DefaultTagWorkerMapping, picked by an integer given at construction.
 * One class therefore serves as many distinct creators. Each instance is built with a number and
 * later asked to create, which switches on that number. The number is the only state and never
 * changes afterwards, and create reads nothing else, so every call on one instance reaches the
 * same target method.
 */
package com.itextpdf.html2pdf.attach.impl;

import com.itextpdf.html2pdf.attach.ITagWorker;
import com.itextpdf.html2pdf.attach.ProcessorContext;
import com.itextpdf.styledxmlparser.node.IElementNode;

/**
 * Implements the creator interface nested in DefaultTagWorkerMapping. Because it is final, the set
 * of targets can only grow by editing the switch in create, not by subclassing.
 */
public final class DefaultTagWorkerMappingCreator0 implements DefaultTagWorkerMapping.ITagWorkerCreator {
    /**
     * Public and final, so anyone can read it but nothing can reassign it, and it is the sole
     * input to the branch choice. Values 0 through 28 each own a branch, and every other int,
     * negative or above 28, lands in the default one.
     */
    public final int classId;

    /**
     * No range check is made here, so new DefaultTagWorkerMappingCreator0(29), (-1) or (1000) all
     * construct normally and later behave exactly like the default branch instead of failing.
     */
    public DefaultTagWorkerMappingCreator0(int classId) {
        this.classId = classId;
    }

    // Delegates to the tag worker factory in DefaultTagWorkerMapping selected by classId.
    @Override // com.itextpdf.html2pdf.attach.impl.DefaultTagWorkerMapping.ITagWorkerCreator
    public final ITagWorker create(IElementNode iElementNode, ProcessorContext processorContext) {
        // Every case returns at once, so there is no fall-through. Both arguments pass through
        // unchanged, and the target's result or exception reaches the caller as is. Swapping case
        // numbers would silently rebind instances built with those numbers to different methods.
        switch (this.classId) {
            case 0:
                // Example: new DefaultTagWorkerMappingCreator0(0).create(node, context) runs only
                // this call and returns its result.
                return DefaultTagWorkerMapping.$r8$lambda$lryAQafIP08TPdj4fLLetUTJgMo(iElementNode, processorContext);
            case 1:
                return DefaultTagWorkerMapping.$r8$lambda$N7h67cKLEup0bGIbqfY3J5qSBJE(iElementNode, processorContext);
            case 2:
                return DefaultTagWorkerMapping.$r8$lambda$_Hnw__zilsNLtsfz2Ppkt0wulck(iElementNode, processorContext);
            case 3:
                return DefaultTagWorkerMapping.$r8$lambda$S5D45QJtqQA0_tamh2F5oxzq07s(iElementNode, processorContext);
            case 4:
                return DefaultTagWorkerMapping.$r8$lambda$fOPs_Q_Ui8ykc8p212ywyEZwynY(iElementNode, processorContext);
            case 5:
                return DefaultTagWorkerMapping.$r8$lambda$p_5DRjMK1VbsAyOOLPUHCydkwjY(iElementNode, processorContext);
            case 6:
                return DefaultTagWorkerMapping.$r8$lambda$Jf4_Sbt3As7R_pBvK8RlAK86Y4A(iElementNode, processorContext);
            case 7:
                return DefaultTagWorkerMapping.$r8$lambda$etQt0wAz4r_Kxs_R2QT9Q_JHA_Q(iElementNode, processorContext);
            case 8:
                return DefaultTagWorkerMapping.$r8$lambda$xHwqKEm4YoeqNnN6MyxBloAMrRc(iElementNode, processorContext);
            case 9:
                return DefaultTagWorkerMapping.$r8$lambda$P6M3XVYXZ3sls9_gxG26xNR0Skw(iElementNode, processorContext);
            case 10:
                return DefaultTagWorkerMapping.$r8$lambda$k5CAizdcdhiama_rzfKdzEx4vWA(iElementNode, processorContext);
            case 11:
                return DefaultTagWorkerMapping.$r8$lambda$_yT1WjfJhyuCx7DZc6YWUOucViQ(iElementNode, processorContext);
            case 12:
                return DefaultTagWorkerMapping.$r8$lambda$16hioD_LQbzR4XF7VyXuG_J3ebQ(iElementNode, processorContext);
            case 13:
                return DefaultTagWorkerMapping.$r8$lambda$jaCa8Om21cV5obSs9e8w86FR4PY(iElementNode, processorContext);
            case 14:
                return DefaultTagWorkerMapping.$r8$lambda$lRhTHEF8nKLD29nAqHehdMVptPM(iElementNode, processorContext);
            case 15:
                return DefaultTagWorkerMapping.$r8$lambda$KkkEg_NzpZELPYih5s7ac_JQUnA(iElementNode, processorContext);
            case 16:
                return DefaultTagWorkerMapping.$r8$lambda$jVnPNufPRQaOr4ObIaIq7VI7S_A(iElementNode, processorContext);
            case 17:
                return DefaultTagWorkerMapping.$r8$lambda$KC7Lx07259_bWvfci2Bh_arFQjo(iElementNode, processorContext);
            case 18:
                return DefaultTagWorkerMapping.$r8$lambda$RgRrir4bjj_74OPA_bgng4aG8Ys(iElementNode, processorContext);
            case 19:
                return DefaultTagWorkerMapping.$r8$lambda$YZSKc9p4MdRTknzwTw4z_xyD5cc(iElementNode, processorContext);
            case 20:
                return DefaultTagWorkerMapping.$r8$lambda$BW2xUKRaabkq1rj9LcfqEtJrbWs(iElementNode, processorContext);
            case 21:
                return DefaultTagWorkerMapping.$r8$lambda$zKbE7mzjQBpY9G9qLFNR2J4MlWs(iElementNode, processorContext);
            case 22:
                return DefaultTagWorkerMapping.$r8$lambda$2Vk3DYagbr1SfrhSHQAXddWa6xw(iElementNode, processorContext);
            case 23:
                return DefaultTagWorkerMapping.$r8$lambda$QRYYDbI9SK_UDiZh_ZKFtRsmr9g(iElementNode, processorContext);
            case 24:
                return DefaultTagWorkerMapping.$r8$lambda$cN75TM1y0ISk3xdm0XglI4HYZ0I(iElementNode, processorContext);
            case 25:
                return DefaultTagWorkerMapping.$r8$lambda$RF7COgVEeHGrFptrX0i4hXr0iiE(iElementNode, processorContext);
            case 26:
                return DefaultTagWorkerMapping.$r8$lambda$rzYxUCRWoG7dJY8WFv0J3vxB874(iElementNode, processorContext);
            case 27:
                return DefaultTagWorkerMapping.$r8$lambda$d7Rbg1wY82uAe1kXG7t_4OI8UU4(iElementNode, processorContext);
            case 28:
                return DefaultTagWorkerMapping.$r8$lambda$qu5T_A_b6ZtY9NKPOw9ceR2MtWs(iElementNode, processorContext);
            // Reached for any classId outside 0 to 28. Adding a case 29 above would pull instances
            // built with 29 away from this method and change their result.
            default:
                return DefaultTagWorkerMapping.$r8$lambda$7cQ1jRW4kwUcVcoYwzuSmIGqlWs(iElementNode, processorContext);
        }
    }
}
