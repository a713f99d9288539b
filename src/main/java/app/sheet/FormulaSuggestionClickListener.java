package app.sheet;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.example.myapplication.FormulaPracticeActivity;

import java.util.List;

// A tap on a saved sheet's name in the Open dialog opens that sheet and closes the dialog.
public final class FormulaSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final List<String> fileNames;
    public final FormulaPracticeActivity activity;
    public final AlertDialog dialog;

    public FormulaSuggestionClickListener(List<String> fileNames, FormulaPracticeActivity activity, AlertDialog dialog) {
        this.fileNames = fileNames;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.loadSavedGrid(fileNames.get(position));
        dialog.dismiss();
    }
}
