/*
 * Routes one CompoundButton check-state change to one of three behaviours, fixed at construction
 * by the type code and the object that code expects. Type 0 flips a flag on an AmharicGameActivity
 * and shows a toast. Type 1 stores the chosen language on a CoursesFragment, applies it as the
 * locale and recreates the activity. Any other type updates the chip's selection group first, then
 * forwards the event to the chip's own listener.
 */
package app.sheet;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.example.myapplication.AmharicGameActivity;
import com.google.android.material.chip.Chip;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared check listener: type 0 toggles the game mode, type 1 switches the app language,
 * any other type forwards a chip's check state to its group and listener.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * The type code must match the target: type 0 needs an AmharicGameActivity, type 1 a
     * CoursesFragment, and any other value a Chip. A mismatch throws ClassCastException on the
     * first check change.
     */
    public final int type;
    public final Object target;

    public CheckedChangeListener(final int type, final Object o) {
        this.type = type;
        this.target = o;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        switch (this.type) {
            default: {
                final Chip chip = (Chip)this.target;
                final ChipDelegate chipGroupDelegate = chip.onCheckedChangeListenerInternal;
                if (chipGroupDelegate != null) {
                    final GroupDelegate groupDelegate = (GroupDelegate)chipGroupDelegate;
                    final SelectionManager selectionManager = (SelectionManager)groupDelegate.selectionManager;
                    // The labeled block skips notifyChanged when addCheckedChip or
                    // removeCheckedChip returns false, yet still falls through to the chip's own
                    // listener below.
                    updateGroup: {
                        if (isChecked) {
                            if (!selectionManager.addCheckedChip(chip)) {
                                break updateGroup;
                            }
                        }
                        else if (!selectionManager.removeCheckedChip(chip, selectionManager.checkedItem)) {
                            break updateGroup;
                        }
                        selectionManager.notifyChanged();
                    }
                }
                // This runs whether or not a group delegate exists, so the chip's own listener
                // always sees the change after the group is updated.
                final CompoundButton.OnCheckedChangeListener checkedChangeListener = chip.onCheckedChangeListener;
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
            }
            case 1: {
                final CoursesFragment coursesFragment = (CoursesFragment)this.target;
                Intrinsics.checkNotNullParameter(coursesFragment, "this$0");
                String language;
                // For example, checking gives "am" and unchecking stores app_lang = "en", then
                // makes English the default locale.
                if (isChecked) {
                    language = "am";
                }
                else {
                    language = "en";
                }
                final SharedPreferences sharedPref = coursesFragment.sharedPref;
                if (sharedPref != null) {
                    // The choice is written before the activity is recreated, so it persists.
                    // apply writes asynchronously.
                    sharedPref.edit().putString("app_lang", language).apply();
                    final Locale locale = new Locale(language);
                    Locale.setDefault(locale);
                    final Configuration configuration = coursesFragment.getResources().getConfiguration();
                    configuration.setLocale(locale);
                    coursesFragment.requireContext().createConfigurationContext(configuration);
                    coursesFragment.getResources().updateConfiguration(configuration, coursesFragment.getResources().getDisplayMetrics());
                    // Recreating rebuilds the activity's views so that their text reloads under
                    // the new locale.
                    coursesFragment.requireActivity().recreate();
                    break;
                }
                // A null sharedPref means the fragment never assigned it, so the language is not
                // switched and an exception is thrown instead.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                throw null;
            }
            case 0: {
                final AmharicGameActivity amharicGameActivity = (AmharicGameActivity)this.target;
                Intrinsics.checkNotNullParameter(amharicGameActivity, "this$0");
                // Checked sets timerStarted to true and the toast reports puzzle mode. Unchecked
                // sets it to false and the toast reports classic mode.
                amharicGameActivity.timerStarted = isChecked;
                Toast.makeText(amharicGameActivity, isChecked ? "Puzzle Mode: On" : "Classic Mode: On", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
