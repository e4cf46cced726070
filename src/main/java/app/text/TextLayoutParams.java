/*
 * Captures the text paint, text direction, break strategy and hyphenation frequency of a
 * PrecomputedText.Params so two sets of layout settings can be compared by value. equals checks
 * the paint attribute by attribute rather than by identity, and hashCode hashes a subset of those
 * same attributes, so equal instances share a hash. toString prints the attributes, adding font
 * variation settings.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final TextDirectionHeuristic textDirection;
    public final TextPaint textPaint;
    public final int hyphenationFrequency;

    /**
     * Reads the four values once; no field changes afterwards.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        super();
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object object) {
        // Identity shortcut before the field-by-field comparison.
        if(object == this) {
            return true;
        }

        if(!(object instanceof TextLayoutParams)) {
            return false;
        }

        TextLayoutParams other = (TextLayoutParams) object;
        // Floats are compared with ==, so a NaN text size never matches; text direction compares
        // by reference, typeface is null-safe, and font feature settings use TextUtils.equals,
        // which treats two nulls as equal.
        if(this.breakStrategy == other.breakStrategy && this.hyphenationFrequency == other.hyphenationFrequency && this.textPaint.getTextSize() == other.textPaint.getTextSize() && this.textPaint.getTextScaleX() == other.textPaint.getTextScaleX() && this.textPaint.getTextSkewX() == other.textPaint.getTextSkewX() && this.textPaint.getLetterSpacing() == other.textPaint.getLetterSpacing() && this.textPaint.isElegantTextHeight() == other.textPaint.isElegantTextHeight() && TextUtils.equals(this.textPaint.getFontFeatureSettings(), other.textPaint.getFontFeatureSettings()) && this.textPaint.getFlags() == other.textPaint.getFlags() && this.textPaint.getTextLocales().equals(other.textPaint.getTextLocales()) && (this.textPaint.getTypeface() == null ? other.textPaint.getTypeface() == null : this.textPaint.getTypeface().equals(other.textPaint.getTypeface())) && this.textDirection == other.textDirection) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Eleven values are boxed and hashed; font feature settings are left out, which still
        // keeps equal objects at equal hashes because equals checks every value hashed here.
        Object[] objArray = new Object[11];
        objArray[0] = this.textPaint.getTextSize();
        objArray[1] = this.textPaint.getTextScaleX();
        objArray[2] = this.textPaint.getTextSkewX();
        objArray[3] = this.textPaint.getLetterSpacing();
        objArray[4] = this.textPaint.getFlags();
        objArray[5] = this.textPaint.getTextLocales();
        objArray[6] = this.textPaint.getTypeface();
        objArray[7] = this.textPaint.isElegantTextHeight();
        objArray[8] = this.textDirection;
        objArray[9] = this.breakStrategy;
        objArray[10] = this.hyphenationFrequency;
        return Objects.hash(objArray);
    }


    @Override
    public final String toString() {
        // Lists paint attributes, including variation settings, which equals
        // does not look at.
        StringBuilder append2 = (new StringBuilder().append("{").append("textSize=")
                .append(this.textPaint.getTextSize()));
        append2 = (append2.append(", textScaleX=").append(this.textPaint.getTextScaleX()))
                .append(", textSkewX=").append(this.textPaint.getTextSkewX());
        append2 = (append2.append(", letterSpacing=")
                .append(this.textPaint.getLetterSpacing()));
        append2 = append2.append(", elegantTextHeight=").append(this.textPaint.isElegantTextHeight())
                .append(", textLocale=").append(this.textPaint.getTextLocales())
                .append(", typeface=").append(this.textPaint.getTypeface())
                .append(", variationSettings=").append(this.textPaint.getFontVariationSettings())
                .append(", textDir=").append(this.textDirection)
                .append(", breakStrategy=").append(this.breakStrategy)
                .append(", hyphenationFrequency=").append(this.hyphenationFrequency);
        // Example output begins "{textSize=14.0, textScaleX=1.0, ..." and ends with the
        // hyphenation frequency before the closing brace.
        return append2.append("}").toString();
    }
}
