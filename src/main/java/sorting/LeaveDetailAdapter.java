package sorting;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

/** Orders chart entries by x, so that each line of the monthly score card runs left to right. */
public final class LeaveDetailAdapter implements Comparator<Entry> {
    public final int kind;

    public LeaveDetailAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Entry first, Entry second) {
        return Float.compare(first.getX(), second.getX());
    }
}
