/*
 * Produces a tag worker by forwarding an element node and its processor context to a static method
 * of DefaultTagWorkerMapping, chosen from thirty by the integer passed to the constructor. Callers
 * create one instance per number and invoke create on it whenever a worker is needed. Nothing is
 * cached or shared between calls: the stored number decides the branch, and the arguments go
 * straight to the selected method. Two instances built with the same number behave identically.
 */
package com.itextpdf.html2pdf.attach.impl;

import com.itextpdf.html2pdf.attach.ITagWorker;
import com.itextpdf.html2pdf.attach.ProcessorContext;
import com.itextpdf.styledxmlparser.node.IElementNode;

/**
 * Final implementation of DefaultTagWorkerMapping's nested creator interface. It bundles many
 * creators into one type, distinguished only by the integer it holds.
 */
public final class DefaultTagWorkerMappingCreator2 implements DefaultTagWorkerMapping.ITagWorkerCreator {
    /**
     * Fixed at construction and exposed publicly. Numbers 0 to 28 map to their own methods, and
     * all remaining int values, including negatives, share the default target.
     */
    public final int classId;

    /**
     * Accepts any int without validation. For instance, classId 57 is stored as given and later
     * makes create take the default branch.
     */
    public DefaultTagWorkerMappingCreator2(int classId) {
        this.classId = classId;
    }

    // Delegates to the tag worker factory in DefaultTagWorkerMapping selected by classId.
    @Override // com.itextpdf.html2pdf.attach.impl.DefaultTagWorkerMapping.ITagWorkerCreator
    public final ITagWorker create(IElementNode iElementNode, ProcessorContext processorContext) {
        // Each branch returns immediately, so order among cases does not matter and no branch can
        // fall into the next. The result, or any exception thrown by the target, passes to the
        // caller untouched.
        switch (this.classId) {
            case 0:
                // Example: an instance built with 0 always calls this method. Building with 1
                // calls the one below instead.
                return DefaultTagWorkerMapping.$r8$lambda$f7Y8R7QY_utLwTmGQy70h8YtY7g(iElementNode, processorContext);
            case 1:
                return DefaultTagWorkerMapping.$r8$lambda$1MnfN25fjjH_6_DxKHGGlDi33MY(iElementNode, processorContext);
            case 2:
                return DefaultTagWorkerMapping.$r8$lambda$C_u0K8chQwWLKCdBBc4w6E0pn7E(iElementNode, processorContext);
            case 3:
                return DefaultTagWorkerMapping.$r8$lambda$cc7a56HVM24_aK2Hn9Br74SE2SM(iElementNode, processorContext);
            case 4:
                return DefaultTagWorkerMapping.$r8$lambda$hkOSduK9OLvN9h9IPuh8rPrlnLg(iElementNode, processorContext);
            case 5:
                return DefaultTagWorkerMapping.$r8$lambda$JZXNQqgqQaFlTJdSPz4hy3OpKn8(iElementNode, processorContext);
            case 6:
                return DefaultTagWorkerMapping.$r8$lambda$KSQV9UFs50f2jM1DPPs1z5HXn5k(iElementNode, processorContext);
            case 7:
                return DefaultTagWorkerMapping.$r8$lambda$aDU50dOoNnq_71V4kinhQiVSMs8(iElementNode, processorContext);
            case 8:
                return DefaultTagWorkerMapping.$r8$lambda$M6Zv7zjPvnxWBQkf16OBcJLhatY(iElementNode, processorContext);
            case 9:
                return DefaultTagWorkerMapping.$r8$lambda$sKJQf4g4bvqs8R9njzrCN30EBAY(iElementNode, processorContext);
            case 10:
                return DefaultTagWorkerMapping.$r8$lambda$B6bEWAA0E31f_wK_BGm2Ic5n_IM(iElementNode, processorContext);
            case 11:
                return DefaultTagWorkerMapping.$r8$lambda$I_HTxDpgJD3jHA4_CjfHNsJx1SE(iElementNode, processorContext);
            case 12:
                return DefaultTagWorkerMapping.$r8$lambda$7hw_zQDoI_JfOvQjXUYurUd6eac(iElementNode, processorContext);
            case 13:
                return DefaultTagWorkerMapping.$r8$lambda$RktVUDUdvGHyzpmcUhip8u9Tc5w(iElementNode, processorContext);
            case 14:
                return DefaultTagWorkerMapping.$r8$lambda$2ckSqGWMtrALefAdfec6ZuIqb1c(iElementNode, processorContext);
            case 15:
                return DefaultTagWorkerMapping.$r8$lambda$puF_Xq_z3AdWUYR7pweEsj3gMok(iElementNode, processorContext);
            case 16:
                return DefaultTagWorkerMapping.$r8$lambda$hc4Rl09_ZjYj1_UnvKZjb6Tr_Is(iElementNode, processorContext);
            case 17:
                return DefaultTagWorkerMapping.$r8$lambda$PBQ4TKnMfoTRDeGDQof17PwUYEQ(iElementNode, processorContext);
            case 18:
                return DefaultTagWorkerMapping.$r8$lambda$AK05GT15GuXspea2cZiwwKlTyu4(iElementNode, processorContext);
            case 19:
                return DefaultTagWorkerMapping.$r8$lambda$vTwRKEFrhpjWnl1HZI1Y1br2b7Q(iElementNode, processorContext);
            case 20:
                return DefaultTagWorkerMapping.$r8$lambda$1_NpKi_PuVn_CKCPJhEevMnKue4(iElementNode, processorContext);
            case 21:
                return DefaultTagWorkerMapping.$r8$lambda$HcElOPCpBF34OCLIVulyN5LhVcg(iElementNode, processorContext);
            case 22:
                return DefaultTagWorkerMapping.$r8$lambda$afKpUHwBnVYxjmYsTCtlhT1eF4E(iElementNode, processorContext);
            case 23:
                return DefaultTagWorkerMapping.$r8$lambda$QVTwXqSRg2mx6KMkiW9pWsmD1JI(iElementNode, processorContext);
            case 24:
                return DefaultTagWorkerMapping.$r8$lambda$NJNVhUxxWP51yhT8W7xv_sqxYfI(iElementNode, processorContext);
            case 25:
                return DefaultTagWorkerMapping.$r8$lambda$sdXAFWC4R_23NhB_7CFYoeirIVM(iElementNode, processorContext);
            case 26:
                return DefaultTagWorkerMapping.$r8$lambda$72nuYu4Uw_XuE5mjFbXBqSVjMUw(iElementNode, processorContext);
            case 27:
                return DefaultTagWorkerMapping.$r8$lambda$eCBhXKsf53UUyewIAV_GhWe4Mes(iElementNode, processorContext);
            case 28:
                return DefaultTagWorkerMapping.$r8$lambda$fGNcvCGCOpGNUMajt8d0iGOCzcg(iElementNode, processorContext);
            // Catch-all for numbers outside 0 to 28. Inserting a new numbered case would move
            // instances built with that number off this target.
            default:
                return DefaultTagWorkerMapping.$r8$lambda$8Tz8mgEyWbG3JFKNcZt39FUpFAc(iElementNode, processorContext);
        }
    }
}
