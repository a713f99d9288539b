/*
 * Routes the account tab's three buttons by kind, each taking its context from the
 * CoursesFragment; any kind above 1 opens registration. The logout dialog is built with a null
 * positive listener and shown first. Its Yes click is then handed to FormulaKeyListener 5, which
 * receives the fragment and the dialog.
 */
package app.sheet;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.example.myapplication.LoginActivity;
import com.example.myapplication.RegisterActivity;

/** The account tab's buttons: 0 log out (after asking), 1 log in, 2 register. */
public final class ProfileClickListener implements View.OnClickListener {
    public final CoursesFragment fragment;
    public final int kind;

    public ProfileClickListener(CoursesFragment coursesFragment, int i) {
        this.fragment = coursesFragment;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        CoursesFragment coursesFragment = this.fragment;
        switch (kind) {
            case 0:
                AlertDialog dialog = new AlertDialog.Builder(coursesFragment.requireContext()).setTitle("Logout")
                        .setMessage("Are you sure you want to log out?").setPositiveButton("Yes", null)
                        .setNegativeButton("Cancel", null).create();
                dialog.show();
                // getButton returns null until the dialog is shown, so this must follow show().
                // Setting the button's listener directly also replaces the dialog's own
                // dismiss-on-click.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new FormulaKeyListener(5, coursesFragment, dialog));
                return;
            case 1:
                coursesFragment.startActivity(new Intent(coursesFragment.requireContext(), LoginActivity.class));
                return;
            default:
                coursesFragment.startActivity(new Intent(coursesFragment.requireContext(), RegisterActivity.class));
        }
    }
}
