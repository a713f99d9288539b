/*
 * Holds the measurement data for one group of layout widgets: root, widget count, orientation,
 * first and last widgets and indices, weight sum and flags. The constructor sets only root, count,
 * vertical and a zero weight sum. Every other field starts as null, false or zero until assigned.
 */
package app.sheet;

import java.util.ArrayList;

public final class MeasureState
{
    public boolean fixed;
    public float weightSum;
    public final LayoutWidget root;
    public final int count;
    public LayoutWidget head;
    public LayoutWidget tail;
    public LayoutWidget firstConstrained;
    public LayoutWidget firstVisible;
    public int firstIndex;
    public LayoutWidget lastConstrained;
    public LayoutWidget lastVisible;
    public int lastIndex;
    public boolean needsLayout;
    public boolean packed;
    public final boolean vertical;
    public ArrayList ordered;
    public boolean wrapped;
    
    public MeasureState(final LayoutWidget root, final int n, final boolean vertical) {
        weightSum = 0.0f;
        this.root = root;
        count = n;
        this.vertical = vertical;
    }
}
