/*
 * One click listener serves every item of the spreadsheet's bottom-sheet menu, and the action code
 * chosen at construction selects the item: new sheet, open a saved sheet, save, save as, import or
 * export. Each branch calls into FormulaPracticeActivity and then dismisses the sheet, including
 * when it only shows a toast. Saved file names come from a string set in SharedPreferences, and
 * that set is shared with the open dialog's click and long-click listeners. Import and export
 * start system document pickers, and the activity's request codes tell their results apart.
 */
package app.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.myapplication.FormulaPracticeActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FormulaMenuClickListener implements View.OnClickListener {
    public final int action;
    public final FormulaPracticeActivity activity;
    public final BottomSheetDialog bottomSheetDialog;

    public FormulaMenuClickListener(FormulaPracticeActivity activity, BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.activity = activity;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View it) {
        // Codes 0 to 4 each have their own case. Any other value, negative ones included, falls to
        // the export branch.
        switch (this.action) {
            case 0: {
                FormulaPracticeActivity activity = this.activity;
                BottomSheetDialog sheet = this.bottomSheetDialog;
                // These checks fail fast if the listener was built with a null activity or sheet.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                activity.createNewSpreadsheet();
                sheet.dismiss();
                return;
            }
            case 1: {
                FormulaPracticeActivity activity = this.activity;
                BottomSheetDialog sheet = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                // Saved names are kept as a string set under "file_list" in the "SpreadsheetFiles"
                // preferences.
                SharedPreferences prefs = activity.getSharedPreferences("SpreadsheetFiles", Context.MODE_PRIVATE);
                Set<String> fileSet = prefs.getStringSet("file_list", null);
                // A missing preference (null) and an empty set both count as having no saved
                // files.
                boolean noSavedFiles = true;
                if (fileSet != null && !fileSet.isEmpty()) {
                    noSavedFiles = false;
                }
                if (noSavedFiles) {
                    Toast.makeText(activity, "No saved files found", Toast.LENGTH_SHORT).show();
                } else {
                    // The set is copied into a list so that adapter positions and the click
                    // handlers index the same fixed order.
                    List<String> fileList = CollectionsKt.toList(fileSet);
                    ListView listView = new ListView(activity);
                    listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, fileList));
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Open File (Hold to delete)");
                    builder.setView(listView);
                    builder.setNegativeButton("Cancel", null);
                    AlertDialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");
                    // The dialog is created before the listeners are attached, so both handlers
                    // can hold this exact dialog instance.
                    listView.setOnItemClickListener(new FormulaSuggestionClickListener(fileList, activity, dialog));
                    // The delete handler receives the list, the ListView, the prefs and the
                    // original set, so it can work on the stored names and on what is shown.
                    listView.setOnItemLongClickListener(new FileDeleteListener(fileList, listView, activity, prefs, fileSet, dialog));
                    dialog.show();
                }
                // The sheet is closed whether the dialog opened or only the toast appeared.
                sheet.dismiss();
                return;
            }
            case 2: {
                FormulaPracticeActivity activity = this.activity;
                BottomSheetDialog sheet = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                // A sheet that has never been saved has no current file, so saving falls back to
                // the save-as dialog.
                String fileName = activity.currentFile;
                if (fileName != null) {
                    activity.saveSpreadsheet(fileName);
                    Toast.makeText(activity, "Saved changes to " + activity.currentFile, Toast.LENGTH_SHORT).show();
                } else {
                    activity.showSaveAsDialog();
                }
                sheet.dismiss();
                return;
            }
            case 3: {
                FormulaPracticeActivity activity = this.activity;
                BottomSheetDialog sheet = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                activity.showSaveAsDialog();
                sheet.dismiss();
                return;
            }
            case 4: {
                FormulaPracticeActivity activity = this.activity;
                BottomSheetDialog sheet = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                // Opens the system picker for any openable file of any type. The result comes back
                // under importRequestCode.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                activity.startActivityForResult(intent, activity.importRequestCode);
                sheet.dismiss();
                return;
            }
            default: {
                FormulaPracticeActivity activity = this.activity;
                BottomSheetDialog sheet = this.bottomSheetDialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(sheet, "$bottomSheetDialog");
                String fileName = activity.currentFile;
                // An unsaved sheet gets a default name, so the suggested title is never
                // "null.muya".
                if (fileName == null) {
                    fileName = "Spreadsheet_Export";
                }
                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/octet-stream");
                // The suggested name is the base name plus ".muya": a current file "budget"
                // suggests "budget.muya", and no current file suggests "Spreadsheet_Export.muya".
                intent.putExtra("android.intent.extra.TITLE", fileName + ".muya");
                activity.startActivityForResult(intent, activity.exportRequestCode);
                sheet.dismiss();
                return;
            }
        }
    }
}
