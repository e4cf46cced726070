/*
 * Maps an element node and processor context to a tag worker by delegating to one of twenty-eight
 * static methods on DefaultTagWorkerMapping. The choice depends on a number fixed in the
 * constructor. Unlike the sibling creators with cases up to 28, this switch stops at 26, so 27 and
 * 28 already reach the default target here. Create uses only that number and its two arguments, so
 * each instance is bound to one method for its lifetime.
 */
package com.itextpdf.html2pdf.attach.impl;

import com.itextpdf.html2pdf.attach.ITagWorker;
import com.itextpdf.html2pdf.attach.ProcessorContext;
import com.itextpdf.styledxmlparser.node.IElementNode;

/**
 * Final implementation of DefaultTagWorkerMapping's creator interface. The targets are fixed by
 * the switch in create.
 */
public final class DefaultTagWorkerMappingCreator7 implements DefaultTagWorkerMapping.ITagWorkerCreator {
    /**
     * Public, final selector. Values 0 to 26 have dedicated branches, and every other value, such
     * as 27, -1 or 100, falls to the default.
     */
    public final int classId;

    /**
     * Performs no validation, so any int is accepted and values outside 0 to 26 only show up as
     * default-branch behaviour when create runs.
     */
    public DefaultTagWorkerMappingCreator7(int classId) {
        this.classId = classId;
    }

    // Delegates to the tag worker factory in DefaultTagWorkerMapping selected by classId.
    @Override // com.itextpdf.html2pdf.attach.impl.DefaultTagWorkerMapping.ITagWorkerCreator
    public final ITagWorker create(IElementNode iElementNode, ProcessorContext processorContext) {
        // Branches return directly without fall-through. Arguments go through unchanged, and any
        // exception from the target reaches the caller. Renumbering cases would rebind existing
        // instances built with those numbers.
        switch (this.classId) {
            case 0:
                // Example: an instance constructed with 0 calls this method and returns its
                // result, and nothing else runs.
                return DefaultTagWorkerMapping.$r8$lambda$dMWUG43V5bp7EQSLxi_hQThqnQ4(iElementNode, processorContext);
            case 1:
                return DefaultTagWorkerMapping.$r8$lambda$f9PELl61a9y4edPK8_Lwg4iQtBo(iElementNode, processorContext);
            case 2:
                return DefaultTagWorkerMapping.$r8$lambda$CMsJmKONS8jKZHvbyoYCwjyvu84(iElementNode, processorContext);
            case 3:
                return DefaultTagWorkerMapping.$r8$lambda$WK3W5frLTG5TjqyA_wHNlVly3PQ(iElementNode, processorContext);
            case 4:
                return DefaultTagWorkerMapping.$r8$lambda$bUYtHf4CBXqOTbyyqhdzYpC0vfo(iElementNode, processorContext);
            case 5:
                return DefaultTagWorkerMapping.$r8$lambda$vHIM6YsCnwClFA1QvnKSlvvkfbU(iElementNode, processorContext);
            case 6:
                return DefaultTagWorkerMapping.$r8$lambda$bUY_gEQHDpJ_sg44sWCa_BEkti4(iElementNode, processorContext);
            case 7:
                return DefaultTagWorkerMapping.$r8$lambda$UaAqUOGFlFxpvFv65koTCcdppNU(iElementNode, processorContext);
            case 8:
                return DefaultTagWorkerMapping.$r8$lambda$b1rA89NiG0w9N4jpShJJuf_My_Q(iElementNode, processorContext);
            case 9:
                return DefaultTagWorkerMapping.$r8$lambda$IkYV1_zsj_J5YDsk_W6xiCpZMnc(iElementNode, processorContext);
            case 10:
                return DefaultTagWorkerMapping.$r8$lambda$csiNRVAgKsN5bwwHgMfk0fqqzkI(iElementNode, processorContext);
            case 11:
                return DefaultTagWorkerMapping.$r8$lambda$ZXJTV8bPBn6wABpJNbKFXcbhknM(iElementNode, processorContext);
            case 12:
                return DefaultTagWorkerMapping.$r8$lambda$Yl_DRfMPr_MYf4z_RJIowgjLCGo(iElementNode, processorContext);
            case 13:
                return DefaultTagWorkerMapping.$r8$lambda$JKIqxHDmrIYlhEvL7dqwTfzzMR8(iElementNode, processorContext);
            case 14:
                return DefaultTagWorkerMapping.$r8$lambda$HSWypmSP4429kX_i0hEh0pI5lps(iElementNode, processorContext);
            case 15:
                return DefaultTagWorkerMapping.$r8$lambda$8shRugboU18U3CgRw7dXpVzlqEc(iElementNode, processorContext);
            case 16:
                return DefaultTagWorkerMapping.$r8$lambda$fgPDYHeqYKQS_uvWqHhsTFVbW9Q(iElementNode, processorContext);
            case 17:
                return DefaultTagWorkerMapping.$r8$lambda$b2DUzQ9Im4qF69mIapg6Bqi4yYY(iElementNode, processorContext);
            case 18:
                return DefaultTagWorkerMapping.$r8$lambda$5rHG7bzWdWMrQYTYegjV4e83TMM(iElementNode, processorContext);
            case 19:
                return DefaultTagWorkerMapping.$r8$lambda$2yabRBhoYZ4nD_ahwNc5u7E4skQ(iElementNode, processorContext);
            case 20:
                return DefaultTagWorkerMapping.$r8$lambda$iFbWS2o1e0AeqQ3RiBFe9rEi0VI(iElementNode, processorContext);
            case 21:
                return DefaultTagWorkerMapping.$r8$lambda$4YEeFZrbBrO0_3Aw_9sH1lD_dW4(iElementNode, processorContext);
            case 22:
                return DefaultTagWorkerMapping.$r8$lambda$8c80vx9jn98Uhwp8swQGRBOcrRk(iElementNode, processorContext);
            case 23:
                return DefaultTagWorkerMapping.$r8$lambda$8jHmBOBl4hylz4UL9i5F35DRIbI(iElementNode, processorContext);
            case 24:
                return DefaultTagWorkerMapping.$r8$lambda$Zt3lu_iGx6m8Rrkf3s4c3Zdgm2A(iElementNode, processorContext);
            case 25:
                return DefaultTagWorkerMapping.$r8$lambda$caHxM29TS54fb5trAGS37fMKrqA(iElementNode, processorContext);
            case 26:
                return DefaultTagWorkerMapping.$r8$lambda$ZGVy8_b5l_fscmgTYXfTuK4WW5k(iElementNode, processorContext);
            // Handles classId 27 and above as well as negatives. Adding case 27 would move
            // instances built with 27 off this target.
            default:
                return DefaultTagWorkerMapping.$r8$lambda$qI3k7emXGdtVU3JeYYrTdDB4H3o(iElementNode, processorContext);
        }
    }
}
