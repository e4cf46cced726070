package adapters;

/** The screen a submitted-observations list asks to delete a draft; the list casts it to its preview screen. */
public interface ObservationActionListener {
}
