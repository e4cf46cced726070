package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (see charting.utils.Utils). */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    /**
     * Unlike the library, no getter exposes these three settings.
     */
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private boolean wordWrapEnabled;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
