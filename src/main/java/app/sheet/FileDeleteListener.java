package app.sheet;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.myapplication.FormulaPracticeActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A long press on a saved sheet's name in the Open dialog deletes that sheet: its data and its name in "file_list"
 * (written back as a new set, since the one read from the preferences must not be changed), then closes the dialog.
 */
public final class FileDeleteListener implements AdapterView.OnItemLongClickListener {
    public final List<String> fileNames;
    public final ListView listView;
    public final FormulaPracticeActivity activity;
    public final SharedPreferences prefs;
    public final Set<String> fileSet;
    public final AlertDialog dialog;

    public FileDeleteListener(List<String> fileNames, ListView listView, FormulaPracticeActivity activity,
                              SharedPreferences prefs, Set<String> fileSet, AlertDialog dialog) {
        this.fileNames = fileNames;
        this.listView = listView;
        this.activity = activity;
        this.prefs = prefs;
        this.fileSet = fileSet;
        this.dialog = dialog;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String name = fileNames.get(position);
        Set<String> remaining = new LinkedHashSet<>(fileSet);
        remaining.remove(name);
        prefs.edit().remove("file_" + name).putStringSet("file_list", remaining).apply();
        Toast.makeText(activity, "Deleted: " + name, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        return true;
    }
}
