/*
 * Dialog click handler whose `kind` decides how `data` and `host` are cast. Kind 0 restores a
 * saved cell map from the "SpreadsheetFiles" preferences into the activity's `cells` and its grid.
 * Kind 1 stores `cells` as JSON under a trimmed name and records that name in "file_list". Any
 * other kind opens `data` as a URL from a SettingsFragment. Saved sheets live under the key
 * "file_" plus the name, so kinds 0 and 1 share one naming scheme.
 */
package app.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.myapplication.QuestionActivity;
import com.example.myapplication.CellMapTypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SheetDialogClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final Object data;
	public final Object host;

	public SheetDialogClickListener(int kind, Object data, Object host) {
		this.kind = kind;
		this.data = data;
		this.host = host;
	}

	// kind 0 loads the chosen saved sheet, kind 1 saves the sheet under the entered name, otherwise a link is opened
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int kind = this.kind;
		Object host = this.host;
		Object data = this.data;
		switch (kind) {
			case 0: {
				String[] fileArray = (String[]) data;
				QuestionActivity context = (QuestionActivity) host;
				Intrinsics.checkNotNullParameter(fileArray, "$fileArray");
				Intrinsics.checkNotNullParameter(context, "this$0");

				// `which` is the index of the tapped item, so it must fall within `fileArray`.
				String fileName = fileArray[which];
				Intrinsics.checkNotNull(fileName);

				SharedPreferences prefs = context.getSharedPreferences("SpreadsheetFiles", Context.MODE_PRIVATE);
				String jsonContent = prefs.getString("file_".concat(fileName), null);

				// A name with no stored JSON does nothing: no cells change and no toast is shown.
				if (jsonContent != null) {
					Gson gson = new Gson();
					Type type = new CellMapTypeToken().getType();
					Object loaded = gson.fromJson(jsonContent, type);
					Intrinsics.checkNotNullExpressionValue(loaded, "fromJson(...)");
					Map<String, CellValue> savedCells = (Map<String, CellValue>) loaded;

					LinkedHashMap<String, CellValue> cells = context.cells;
					// Clearing before `putAll` replaces the map rather than merging, so keys
					// absent from the saved file are dropped.
					cells.clear();
					cells.putAll(savedCells);

					for (Map.Entry<String, CellValue> entry : cells.entrySet()) {
						String key = entry.getKey();
						CellValue cell = entry.getValue();
						View excelGridLocal = context.excelGrid;
						if (excelGridLocal == null) {
							Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
							throw null;
						}
						// Each cell key is also a view tag in the grid. Keys with no matching
						// EditText stay in the map but are not displayed.
						EditText editText = (EditText) excelGridLocal.findViewWithTag(key);
						if (editText != null) {
							editText.setText(cell.value);
						}
					}
					Toast.makeText(context, "Loaded: ".concat(fileName), Toast.LENGTH_SHORT).show();
				}
				return;
			}
			case 1: {
				EditText input = (EditText) data;
				QuestionActivity context = (QuestionActivity) host;
				Intrinsics.checkNotNullParameter(input, "$input");
				Intrinsics.checkNotNullParameter(context, "this$0");

				// The name is trimmed, so input of "  budget " is saved under "file_budget", and
				// input of only spaces counts as empty.
				String fileName = StringsKt.trim(input.getText().toString()).toString();

				if (fileName.length() > 0) {
					SharedPreferences prefs = context.getSharedPreferences("SpreadsheetFiles", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();

					Gson gson = new Gson();

					Set<String> savedFiles = prefs.getStringSet("file_list", new LinkedHashSet<>());
					if (savedFiles == null) savedFiles = new LinkedHashSet<>();

					// The names are copied into a new set instead of modifying the set instance
					// returned by SharedPreferences. Re-saving an existing name leaves the list
					// unchanged but overwrites the stored JSON.
					Set<String> newFileList = new HashSet<>((Collection) savedFiles);
					newFileList.add(fileName);

					String cellsJson = gson.toJson(context.cells);

					editor.putString("file_".concat(fileName), cellsJson);
					editor.putStringSet("file_list", newFileList);
					// `apply()` commits asynchronously, so the toast may appear before the write
					// reaches disk.
					editor.apply();

					Toast.makeText(context, "Saved as ".concat(fileName), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(context, "Name cannot be empty", Toast.LENGTH_SHORT).show();
				}
				return;
			}
			default: {
				// Here `data` is expected to be a URL string and `host` a SettingsFragment; other
				// types fail the casts.
				String url = (String) data;
				Fragment fragment = (SettingsFragment) host;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intent intent = new Intent("android.intent.action.VIEW");
				intent.setData(Uri.parse(url));
				fragment.startActivity(intent);
				return;
			}
		}
	}
}
