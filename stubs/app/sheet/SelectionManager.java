// Stand-in for Material's CheckableGroup under the app's name: checked chips of a group; single selection keeps at most one, checkedItem.
package app.sheet;

import com.google.android.material.chip.Chip;

import java.util.LinkedHashSet;

public class SelectionManager {
    public final LinkedHashSet<Chip> checked = new LinkedHashSet<>();
    public boolean singleSelection;
    public Object checkedItem;
    public int changes;

    public boolean addCheckedChip(Chip chip) {
        if (singleSelection) checked.clear();
        checkedItem = chip;
        return checked.add(chip);
    }

    public boolean removeCheckedChip(Chip chip, Object current) {
        if (current == chip) checkedItem = null;
        return checked.remove(chip);
    }

    public void notifyChanged() {
        changes++;
    }
}
