/*
 * Bundles the settings for drawing an image through a painter, namely description, alignment,
 * scaling, alpha, color filter and clipping, together with the layout scope it sits in. Alignment
 * is not computed here but passed straight to the parent scope, so children are placed as they
 * would be in the parent. Equality, hashing and the text form are all built from the same eight
 * fields, so two scopes with equal settings compare equal.
 */
package app.compose.scope;

import app.foundation.LayoutScope;
import app.layout.ContentScaling;
import app.ui.AlignmentSpec;
import app.ui.ContentAlignment;
import app.ui.UiModifier;
import app.util.Checks;
import graphics.ImageColorFilter;

public final class AsyncImageScope implements SubmitCallback, LayoutScope {

    public final LayoutScope parentScope;

    public final ImagePainter painter;

    public final String contentDescription;

    public final ContentAlignment alignment;

    public final ContentScaling contentScale;

    public final float alpha;

    public final ImageColorFilter colorFilter;

    public final boolean clipToBounds;

    public AsyncImageScope(
            LayoutScope parentScope,
            ImagePainter painter,
            String contentDescription,
            ContentAlignment alignment,
            ContentScaling contentScale,
            float alpha,
            ImageColorFilter colorFilter,
            boolean clipToBounds) {

        this.parentScope       = parentScope;
        this.painter         = painter;
        this.contentDescription    = contentDescription;
        this.alignment         = alignment;
        this.contentScale     = contentScale;
        this.alpha           = alpha;
        this.colorFilter      = colorFilter;
        this.clipToBounds     = clipToBounds;
    }

    @Override
    public final UiModifier align(UiModifier modifier, AlignmentSpec alignmentSpec) {
        return parentScope.align(modifier, alignmentSpec);
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof AsyncImageScope)) {
            return false;
        }
        AsyncImageScope another = (AsyncImageScope) that;
        LayoutScope parentScope=another.parentScope;
        // alpha uses Float.compare, so NaN matches NaN while 0.0 and -0.0 differ; every other
        // field goes through Checks.areEqual.
        return Checks.areEqual(this.parentScope, parentScope)&&
                Checks.areEqual(this.painter,another.painter)&&
                Checks.areEqual(this.contentDescription,another.contentDescription)&&
                Checks.areEqual(this.alignment,another.alignment)&&
                Checks.areEqual(this.contentScale,another.contentScale)&&
                Float.compare(this.alpha, another.alpha) == 0 &&
                Checks.areEqual(this.colorFilter, another.colorFilter) &&
                this.clipToBounds == another.clipToBounds;
    }

    @Override
    public final int hashCode() {
        // parentScope, painter, alignment and contentScale have hashCode called directly, so they
        // must not be null here; only contentDescription and colorFilter are null-checked.
        int result = this.parentScope.hashCode();
        result = 31 * result + this.painter.hashCode();
        result = 31 * result + (this.contentDescription == null ? 0 : this.contentDescription.hashCode());
        result = 31 * result + this.alignment.hashCode();
        result = 31 * result + this.contentScale.hashCode();
        result = com.ap.schoolattendance.workflow.AttendanceUtils.combineFloatHash(this.alpha, 31 * result, 31);
        ImageColorFilter colorFilter= this.colorFilter;
        // Unlike earlier steps, the color filter hash is added before multiplying by 31, and the
        // clipping flag is added last without a multiplier.
        result = 31 * (result + (colorFilter == null ? 0 : colorFilter.hashCode()));
        return Boolean.hashCode(this.clipToBounds) + result;
    }

    @Override
    public final String toString() {
        return "RealSubcomposeAsyncImageScope(parentScope=" + this.parentScope + ", painter=" + this.painter + ", " +
                "contentDescription=" + this.contentDescription + ", alignment=" + this.alignment + ", " +
                "contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ", " +
                "clipToBounds=" + this.clipToBounds + ")";
    }
}
