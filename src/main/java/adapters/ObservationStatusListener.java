package adapters;

/** The screen a submitted-observations list asks to continue a draft; the list casts it to its preview screen. */
public interface ObservationStatusListener {
}
