/*
 * Inflates the settings layout and wires two rows in onViewCreated. The About header gets
 * FormulaKeyListener 8, which receives both text views. The support row builds its dialog at click
 * time. The dialog's message is the support link; Open goes to SheetDialogClickListener 2 with the
 * link and this fragment, and Cancel only closes.
 */
package app.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.myapplication.R;

/**
 * The settings tab: "About" opens and closes its text (FormulaKeyListener 8); "Contact support" asks, then opens the
 * support link (SheetDialogClickListener).
 */
public final class SettingsFragment extends Fragment {
    public static final String SUPPORT_URL = "https://t.me/examplesupport";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView aboutHeader = view.findViewById(R.id.tvAboutHeader);
        TextView aboutText = view.findViewById(R.id.tvAbout);
        aboutHeader.setOnClickListener(new FormulaKeyListener(8, aboutText, aboutHeader));
        view.findViewById(R.id.tvSupport).setOnClickListener(v -> {
            // A new dialog is built on each tap. requireContext throws if the fragment is no
            // longer attached.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(getResources().getString(R.string.settings_support));
            // The message is the bare link, so the user sees where Open leads before confirming.
            builder.params.message = SUPPORT_URL;
            builder.setPositiveButton(getResources().getString(R.string.settings_open), new SheetDialogClickListener(2, SUPPORT_URL, this));
            builder.setNegativeButton(getResources().getString(R.string.settings_cancel), null);
            builder.show();
        });
    }
}
