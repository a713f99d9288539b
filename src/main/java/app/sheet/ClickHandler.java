/*
 * Single click listener whose kind field picks one of three actions and tells onClick how to cast
 * the three untyped slots. Kind 0 validates a basic salary field and opens a bottom sheet that
 * calculates overtime. Kind 1 moves the selection in a CategoryAdapter and reports the chosen
 * Category. Any other kind passes a Course on only when its status is approved. Each instance
 * holds its own collaborators, so a listener is built per view or per row.
 */
package app.sheet;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.R;
import com.example.myapplication.SalaryCalculatorActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Either 0, 1 or anything else; it fixes which class each of primary, secondary and context is
     * cast to in onClick.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object context;

    /**
     * Kind 0 constructor; the activity goes into context and the overtime field into secondary,
     * not in parameter order.
     */
    public ClickHandler(EditText etBasicSalary, SalaryCalculatorActivity salaryCalculatorActivity, EditText editText) {
        this.kind = 0;
        this.primary = etBasicSalary;
        this.context = salaryCalculatorActivity;
        this.secondary = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditText etBasicSalary = (EditText) this.primary;
                final SalaryCalculatorActivity activity = (SalaryCalculatorActivity) this.context;
                EditText etOvertime = (EditText) this.secondary;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Double parsed = StringsKt.toDoubleOrNull(etBasicSalary.getText().toString());
                // Blank or non-numeric input parses to null and is treated as 0.0, so it fails the
                // check below just like a zero or negative salary.
                final double basicSalary = parsed != null ? parsed.doubleValue() : 0.0;
                if (basicSalary <= 0.0) {
                    etBasicSalary.setError(activity.getString(R.string.hint_basic));
                    Toast.makeText(activity, activity.getString(R.string.hint_basic_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intrinsics.checkNotNull(etOvertime);
                final BottomSheetDialog fileMenuDialog = new BottomSheetDialog(activity);
                View helperView = activity.getLayoutInflater().inflate(R.layout.layout_overtime_helper, null);
                fileMenuDialog.setContentView(helperView);
                final Button button = helperView.findViewById(R.id.btnApplyOt);
                // The listener receives the salary divided by 160, so 8000 gives 50.0, together
                // with the overtime field and the dialog.
                button.setOnClickListener(new OvertimeCalculateListener(helperView, basicSalary / 160, etOvertime, fileMenuDialog));
                fileMenuDialog.show();
                return;
            case 1:
                CategoryAdapter adapter = (CategoryAdapter) this.primary;
                RecyclerView.ViewHolder holder = (CategoryViewHolder) this.secondary;
                Category category = (Category) this.context;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(category, "$category");
                // The old position is read before it is overwritten, so both the previously and
                // the newly selected rows are redrawn.
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = holder.getAdapterPosition();
                adapter.notifyItemChanged(previousPosition);
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.onCategorySelected.invoke(category);
                return;
            default:
                Course course = (Course) this.primary;
                Context context = (Context) this.context;
                CourseAdapter courseAdapter = (CourseAdapter) this.secondary;
                Intrinsics.checkNotNullParameter(course, "$course");
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                // Locale.ROOT keeps lower-casing independent of the device locale; with the trim
                // below, " Approved " matches "approved".
                String lowerStatus = course.status.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerStatus, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String status = StringsKt.trim(lowerStatus).toString();
                if (Intrinsics.areEqual(status, "approved")) {
                    courseAdapter.onCourseSelected.invoke(course);
                    return;
                } else {
                    // Any status other than approved only shows a toast: pending gets its own
                    // message and every other value gets the second one.
                    Toast.makeText(context, Intrinsics.areEqual(status, "pending")
                            ? "\u12ad\u134d\u12eb\u12ce \u1260\u1218\u1273\u12e8\u1275 \u120b\u12ed \u1290\u12cd/Payment pending."
                            : "\u130a\u12dc\u12cd \u12a0\u120d\u134f\u120d/Payment expired.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    /**
     * General constructor; for kind 1 pass adapter, holder and category, and for other kinds pass
     * course, course adapter and Context, in that order.
     */
    public ClickHandler(Object primary, Object secondary, Object context, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
    }
}
