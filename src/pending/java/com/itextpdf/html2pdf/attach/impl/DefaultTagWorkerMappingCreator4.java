/*
 * Creates a tag worker for a given element node by passing the node and processor context to a
 * static method of DefaultTagWorkerMapping. That method is selected among thirty by the integer
 * this object was built with. The integer is set once and drives a single switch in create, with
 * no other state read or written. As a result, one instance always delegates to the same method,
 * and different instances of this class can stand for different creators.
 */
package com.itextpdf.html2pdf.attach.impl;

import com.itextpdf.html2pdf.attach.ITagWorker;
import com.itextpdf.html2pdf.attach.ProcessorContext;
import com.itextpdf.styledxmlparser.node.IElementNode;

/**
 * Final class implementing the creator interface from DefaultTagWorkerMapping. New targets need a
 * new case in create, since subclassing is closed off.
 */
public final class DefaultTagWorkerMappingCreator4 implements DefaultTagWorkerMapping.ITagWorkerCreator {
    /**
     * Immutable public selector for create. Cases cover 0 through 28, and any value beyond that
     * range, above or below, goes to the default method.
     */
    public final int classId;

    /**
     * Stores the value unchecked. An out-of-range classId such as -5 neither fails here nor in
     * create, but quietly selects the default target.
     */
    public DefaultTagWorkerMappingCreator4(int classId) {
        this.classId = classId;
    }

    // Delegates to the tag worker factory in DefaultTagWorkerMapping selected by classId.
    @Override // com.itextpdf.html2pdf.attach.impl.DefaultTagWorkerMapping.ITagWorkerCreator
    public final ITagWorker create(IElementNode iElementNode, ProcessorContext processorContext) {
        // Every branch ends in return, so no case falls through. The node and context are
        // forwarded as received, and the target's outcome, whether a value or an exception, is
        // returned or propagated without change.
        switch (this.classId) {
            case 0:
                // Example: new DefaultTagWorkerMappingCreator4(0) delegates here on every call to
                // create.
                return DefaultTagWorkerMapping.$r8$lambda$MnTPiPSkvXLPbpg54WX5oXD8Yv8(iElementNode, processorContext);
            case 1:
                return DefaultTagWorkerMapping.$r8$lambda$bfmQl81ZfQ5r05bhLb7BDwl3KlA(iElementNode, processorContext);
            case 2:
                return DefaultTagWorkerMapping.$r8$lambda$DbDnqGlPG4uMnkB2kwKmBYqbYP0(iElementNode, processorContext);
            case 3:
                return DefaultTagWorkerMapping.$r8$lambda$rJkNj5mXoZrow4XTFE_DfMcqFhw(iElementNode, processorContext);
            case 4:
                return DefaultTagWorkerMapping.$r8$lambda$wUKCpL0_UPtgz_j9js4CuTWz8Ks(iElementNode, processorContext);
            case 5:
                return DefaultTagWorkerMapping.$r8$lambda$bldz7BY9qhHSJUA79catz2XUpUc(iElementNode, processorContext);
            case 6:
                return DefaultTagWorkerMapping.$r8$lambda$QVeztUM6KW53oe9gJB2sPo1W_VY(iElementNode, processorContext);
            case 7:
                return DefaultTagWorkerMapping.$r8$lambda$6FyPgtB1K1O0DC2Q8U1mxRs7xg0(iElementNode, processorContext);
            case 8:
                return DefaultTagWorkerMapping.$r8$lambda$_Og3D0dv8f3yYxti0oRpX5U19_A(iElementNode, processorContext);
            case 9:
                return DefaultTagWorkerMapping.$r8$lambda$XHyJDCo28xs_N_5oQGSOXBGKeUM(iElementNode, processorContext);
            case 10:
                return DefaultTagWorkerMapping.$r8$lambda$I5qxrVIXy9AEYP5YzbusEtkBNbg(iElementNode, processorContext);
            case 11:
                return DefaultTagWorkerMapping.$r8$lambda$ZnTNvFCSs4bVUb5ZnXhgYURYxmw(iElementNode, processorContext);
            case 12:
                return DefaultTagWorkerMapping.$r8$lambda$wL_OWwwhdbEgtqCftOfujYLtmdk(iElementNode, processorContext);
            case 13:
                return DefaultTagWorkerMapping.$r8$lambda$XPqiLBf2irgMK1C6sQV_wuwo3a0(iElementNode, processorContext);
            case 14:
                return DefaultTagWorkerMapping.$r8$lambda$_9q3_3B7QFvAJ1iAGVanyMmExkA(iElementNode, processorContext);
            case 15:
                return DefaultTagWorkerMapping.$r8$lambda$qG9DvnczGIZOQOgyOZHxkoILLBg(iElementNode, processorContext);
            case 16:
                return DefaultTagWorkerMapping.$r8$lambda$kK_HcbJ5_pJZ1tIlZhzFtGAZmdE(iElementNode, processorContext);
            case 17:
                return DefaultTagWorkerMapping.$r8$lambda$O_kYpDGw8_d7Sm88_50ahffXjnk(iElementNode, processorContext);
            case 18:
                return DefaultTagWorkerMapping.$r8$lambda$mpOafAgU_p_o3ZZ6y0FR7IRIKHc(iElementNode, processorContext);
            case 19:
                return DefaultTagWorkerMapping.$r8$lambda$enPnjXtM7UJgLY_bAYNFsJAX40w(iElementNode, processorContext);
            case 20:
                return DefaultTagWorkerMapping.$r8$lambda$TqV4l5DEk0CHAhXrUu8hwz_UNC8(iElementNode, processorContext);
            case 21:
                return DefaultTagWorkerMapping.$r8$lambda$JIhEJjNMRGZu3T_F3Q9wIa_pbOQ(iElementNode, processorContext);
            case 22:
                return DefaultTagWorkerMapping.$r8$lambda$y5OzwLV0JHSw_6AWVgld5zZ_dj0(iElementNode, processorContext);
            case 23:
                return DefaultTagWorkerMapping.$r8$lambda$JOvQ0wQmNNbhwFxBflZ71KXgAXM(iElementNode, processorContext);
            case 24:
                return DefaultTagWorkerMapping.$r8$lambda$MXAA5FxWktWdN2UMVSmzE_zBrNc(iElementNode, processorContext);
            case 25:
                return DefaultTagWorkerMapping.$r8$lambda$6YGl__ECviFHaKiUSsLyeA1G_gM(iElementNode, processorContext);
            case 26:
                return DefaultTagWorkerMapping.$r8$lambda$ikevsOciHK83bxT44e7_cn_OY_s(iElementNode, processorContext);
            case 27:
                return DefaultTagWorkerMapping.$r8$lambda$_uBQiWcNdvw8IKDmo1tR_swB9Mo(iElementNode, processorContext);
            case 28:
                return DefaultTagWorkerMapping.$r8$lambda$uYn5YiXdewZp29o71uPUJBVadUk(iElementNode, processorContext);
            // Selected by every classId not listed above. Adding a case for a number currently
            // landing here would change what instances built with that number return.
            default:
                return DefaultTagWorkerMapping.$r8$lambda$qnlxO3PRre0suKHe4lw_9s_2N2g(iElementNode, processorContext);
        }
    }
}
