package app.sheet;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.myapplication.R;
import com.example.myapplication.SalaryCalculatorActivity;

import java.util.Locale;

/**
 * Click listener whose behaviour depends on kind: 0 opens the overtime helper, 1 selects a
 * category, and any other value opens or rejects a course.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object context;

    /**
     * Used for kind 0; etOvertime is stored in secondary and the activity in context.
     */
    public ClickHandler(EditText etBasicSalary, SalaryCalculatorActivity salaryCalculatorActivity, EditText editText) {
        this.kind = 0;
        this.primary = etBasicSalary;
        this.context = salaryCalculatorActivity;
        this.secondary = editText;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        final Object obj = this.secondary;
        final Object obj2 = this.context;
        Object obj3 = this.primary;
        switch (i) {
            case 0:
                EditText etBasicSalary = (EditText) obj3;
                final SalaryCalculatorActivity this$0 = (SalaryCalculatorActivity) obj2;
                EditText etOvertime = (EditText) obj;
                int i2 = SalaryCalculatorActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Unparseable or empty text counts as 0.0, so it fails the positive check below.
                Double d1 = StringParsing.toDoubleOrNull(etBasicSalary.getText().toString());
                final double dDoubleValue = d1 != null ? d1.doubleValue() : 0.0;
                if (dDoubleValue <= 0.0) {
                    etBasicSalary.setError(this$0.getString(R.string.hint_basic));
                    // Length 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this$0, this$0.getString(R.string.hint_basic_err), 0).show();
                    return;
                }
                Intrinsics.checkNotNull(etOvertime);
                final FileMenuDialog fileMenuDialog = new FileMenuDialog(this$0);
                View viewInflate = this$0.getLayoutInflater().inflate(R.layout.layout_overtime_helper, null);
                fileMenuDialog.setContentView(viewInflate);
                final Button button = (Button) viewInflate.findViewById(R.id.btnApplyOt);
                // Hourly rate is basic salary over 160 hours; e.g. 8000 gives 50.
                button.setOnClickListener(new OvertimeCalculateListener(viewInflate, dDoubleValue / 160, etOvertime, fileMenuDialog));
                fileMenuDialog.show();
                return;
            case 1:
                CategoryAdapter adapter = (CategoryAdapter) obj3;
                ListViewHolder holder = (CategoryViewHolder) obj;
                Category category = (Category) obj2;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(category, "$category");
                // Refreshes the previously selected row as well as the new one.
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = holder.getAdapterPosition();
                AdapterObservable observable = adapter.observable;
                observable.notifyItemChanged(previousPosition);
                observable.notifyItemChanged(adapter.selectedPosition);
                adapter.onCategorySelected.invoke(category);
                return;
            default:
                Course course = (Course) obj3;
                Context context = (Context) obj2;
                CourseAdapter this$02 = (CourseAdapter) obj;
                Intrinsics.checkNotNullParameter(course, "$course");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Locale.ROOT keeps the lowering independent of the device language, so the status
                // matches the literals below on any locale.
                String lowerStatus = course.status.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerStatus, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String strG1 = StringUtils.trim(lowerStatus).toString();
                // Only an approved course is passed on; "pending" gets its own message and any
                // other status gets the expired one.
                if (Intrinsics.areEqual(strG1, "approved")) {
                    this$02.onCourseSelected.invoke(course);
                    return;
                } else {
                    Toast.makeText(context, Intrinsics.areEqual(strG1, "pending")
                            ? "\u12ad\u134d\u12eb\u12ce \u1260\u1218\u1273\u12e8\u1275 \u120b\u12ed \u1290\u12cd/Payment pending."
                            : "\u130a\u12dc\u12cd \u12a0\u120d\u134f\u120d/Payment expired.", 0).show();
                    return;
                }
        }
    }

    /**
     * Argument order is primary, secondary, context; kind 1 passes adapter, holder, category, and
     * other kinds pass course, adapter, context.
     */
    public ClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.context = obj3;
    }
}
