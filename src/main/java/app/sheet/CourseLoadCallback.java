/*
 * Handles course responses for a HomeFragment, with type choosing the branch in each method. On
 * success, type 0 parses courses, rebuilds the category chips and replaces the all_courses,
 * categories and sync_info tables; type 2 replaces the featured list and the featured_courses
 * table; any other type fills and shows the daily tip card. On error, type 1 hides the all-courses
 * spinner and may offer a retry; any other type hides the featured spinner. Each branch reads
 * fragment fields such as progressAll, the adapters and dbHandler, and throws an
 * uninitialised-property exception when one it needs is null.
 */
package app.sheet;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.myapplication.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CourseLoadCallback implements Callback, Response.ErrorListener {
    public final HomeFragment fragment;
    /**
     * onSuccess singles out 0 and 2 and treats every other value as the daily tip, while
     * onErrorResponse singles out only 1, so one value names a different job in each method.
     */
    public final int type;

    public CourseLoadCallback(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError baseException) {
        HomeFragment homeFragment = this.fragment;
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // A response that arrives after the fragment is detached is ignored here, so no
                // view is touched.
                if (homeFragment.isAdded()) {
                    View view = homeFragment.progressAll;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressAll");
                        throw null;
                    }
                    view.setVisibility(View.GONE);
                    // The retry text is shown only when no courses are loaded at all; if a list is
                    // already on screen, the error only removes the spinner.
                    if (homeFragment.allCourses.isEmpty()) {
                        TextView textView = homeFragment.tvAllMessage;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvAllMessage");
                            throw null;
                        }
                        textView.setText("Connection Error. Tap to retry.");
                        TextView textView2 = homeFragment.tvAllMessage;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvAllMessage");
                            throw null;
                        }
                        textView2.setVisibility(View.VISIBLE);
                        TextView textView3 = homeFragment.tvAllMessage;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvAllMessage");
                            throw null;
                        }
                        // A new listener is attached on each failure and replaces the one set by
                        // an earlier failure.
                        textView3.setOnClickListener(new EnrollClickListener(5, homeFragment));
                    }
                }
                return;
            default:
                // Unlike type 1, this branch has no isAdded check and hides progressFeatured
                // whenever it runs.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                View view2 = homeFragment.progressFeatured;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressFeatured");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every branch runs inside this try, so a JSONException from getJSONObject reaches the
        // caller unchanged through rethrow.
        try {
            switch (this.type) {
                case 0:
                    // The object must be a JSONArray; any other type ends in a ClassCastException
                    // before the fragment is touched.
                    JSONArray jSONArray = (JSONArray) obj;
                    HomeFragment homeFragment = this.fragment;
                    Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                    if (homeFragment.isAdded()) {
                        View view = homeFragment.progressAll;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressAll");
                            throw null;
                        }
                        view.setVisibility(View.GONE);
                        // The spinner is hidden and showContent runs before parsing, so both have
                        // already happened if a later getJSONObject throws.
                        homeFragment.showContent();
                        // Courses are parsed into a fresh list that is handed over only after the
                        // loop, so an exception mid-array leaves the fragment's course list as it
                        // was.
                        ArrayList arrayList = new ArrayList();
                        // Collects each category once, in first-seen order; for the categories
                        // Math, Art, Math it holds Math, then Art.
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        int length = jSONArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
                            CourseEntry course = HomeFragment.parseCourse(jSONObject);
                            arrayList.add(course);
                            String category = course.category;
                            // A course with a null category is still listed but adds no category.
                            if (category != null) {
                                linkedHashSet.add(category);
                            }
                        }
                        homeFragment.setCourses(arrayList);
                        ArrayList categories = homeFragment.categories;
                        categories.clear();
                        // All is re-added first each time, so the chips read All followed by the
                        // non-blank names, for example All, Math, Art.
                        categories.add(new Category("All"));
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = linkedHashSet.iterator();
                        while (it.hasNext()) {
                            Object name = it.next();
                            // Blank names are left out of the chips
                            // only. The categories table below still receives every name in the
                            // set.
                            if (!StringsKt.isBlank((String) name)) {
                                arrayList2.add(name);
                            }
                        }
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            categories.add(new Category((String) it2.next()));
                        }
                        CategoryAdapter categoryAdapter = homeFragment.categoryAdapter;
                        if (categoryAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                            throw null;
                        }
                        // The adapter is notified only after categories is complete, so it never
                        // sees a half-built list.
                        categoryAdapter.notifyDataSetChanged();
                        SQLiteOpenHelper sQLiteOpenHelper = homeFragment.dbHandler;
                        if (sQLiteOpenHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                            throw null;
                        }
                        // getWritableDatabase is called again for each table, and each handle is
                        // closed after its write.
                        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                        // The delete and the inserts form one transaction. If an exception escapes
                        // before setTransactionSuccessful, endTransaction in finally rolls them
                        // all back and the old rows stay.
                        writableDatabase.beginTransaction();
                        try {
                            // All rows are removed first, so afterwards the table holds exactly
                            // the courses in this response.
                            writableDatabase.delete("all_courses", null, null);
                            for (CourseEntry course2 : (ArrayList<CourseEntry>) arrayList) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("id", Integer.valueOf(course2.id));
                                contentValues.put("title", course2.title);
                                contentValues.put("description", course2.description);
                                contentValues.put("category", course2.category);
                                // SQLite has no boolean type, so comingSoon is stored as 1 or 0.
                                contentValues.put("is_coming_soon", Integer.valueOf(course2.comingSoon ? 1 : 0));
                                writableDatabase.insert("all_courses", null, contentValues);
                            }
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                            writableDatabase.close();
                        }
                        SQLiteOpenHelper sQLiteOpenHelper2 = homeFragment.dbHandler;
                        if (sQLiteOpenHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                            throw null;
                        }
                        // Converted to a List in the set's insertion order, which becomes the
                        // order of the inserted rows below.
                        List categoryNames = CollectionsKt.toList(linkedHashSet);
                        SQLiteDatabase writableDatabase2 = sQLiteOpenHelper2.getWritableDatabase();
                        writableDatabase2.beginTransaction();
                        try {
                            writableDatabase2.delete("categories", null, null);
                            Iterator it3 = categoryNames.iterator();
                            while (it3.hasNext()) {
                                String name = (String) it3.next();
                                ContentValues contentValues2 = new ContentValues();
                                contentValues2.put("name", name);
                                writableDatabase2.insert("categories", null, contentValues2);
                            }
                            writableDatabase2.setTransactionSuccessful();
                        } finally {
                            writableDatabase2.endTransaction();
                            writableDatabase2.close();
                        }
                        SQLiteOpenHelper sQLiteOpenHelper3 = homeFragment.dbHandler;
                        if (sQLiteOpenHelper3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                            throw null;
                        }
                        // The value passes a not-null check under the name ts before being stored
                        // as text.
                        String syncTime = HomeFragment.getEthiopianDate();
                        Intrinsics.checkNotNullParameter(syncTime, "ts");
                        SQLiteDatabase writableDatabase3 = sQLiteOpenHelper3.getWritableDatabase();
                        // No transaction here: the single row with id 1 is deleted and then
                        // inserted as two separate steps.
                        writableDatabase3.delete("sync_info", null, null);
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("id", (Integer) 1);
                        contentValues3.put("last_sync", syncTime);
                        writableDatabase3.insert("sync_info", null, contentValues3);
                        writableDatabase3.close();
                        TextView textView = homeFragment.tvLastSync;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvLastSync");
                            throw null;
                        }
                        // A second getEthiopianDate call supplies the label, so the stored time
                        // and the shown time are read at separate moments.
                        textView.setText("Last Sync: " + HomeFragment.getEthiopianDate());
                    }
                    return;
                case 2:
                    JSONArray jSONArray2 = (JSONArray) obj;
                    HomeFragment homeFragment2 = this.fragment;
                    Intrinsics.checkNotNullParameter(homeFragment2, "this$0");
                    if (homeFragment2.isAdded()) {
                        View view2 = homeFragment2.progressFeatured;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressFeatured");
                            throw null;
                        }
                        view2.setVisibility(View.GONE);
                        // Parsing finishes before featuredCourses is cleared, so a bad element
                        // leaves the current featured list in place.
                        ArrayList arrayList3 = new ArrayList();
                        int length2 = jSONArray2.length();
                        for (int i = 0; i < length2; i++) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                            Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
                            arrayList3.add(HomeFragment.parseCourse(jSONObject2));
                        }
                        ArrayList arrayList4 = homeFragment2.featuredCourses;
                        // The list object is kept and only its contents are swapped, so any holder
                        // of featuredCourses sees the new items.
                        arrayList4.clear();
                        arrayList4.addAll(arrayList3);
                        FeaturedAdapter featuredAdapter = homeFragment2.adapterFeatured;
                        if (featuredAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapterFeatured");
                            throw null;
                        }
                        featuredAdapter.notifyDataSetChanged();
                        SQLiteOpenHelper sQLiteOpenHelper4 = homeFragment2.dbHandler;
                        // When dbHandler is set, the return inside the try ends the method. Only a
                        // null dbHandler reaches the throw below, and by then the adapter has
                        // already been refreshed.
                        if (sQLiteOpenHelper4 != null) {
                            SQLiteDatabase writableDatabase4 = sQLiteOpenHelper4.getWritableDatabase();
                            writableDatabase4.beginTransaction();
                            try {
                                writableDatabase4.delete("featured_courses", null, null);
                                Iterator it4 = arrayList3.iterator();
                                while (it4.hasNext()) {
                                    CourseEntry course3 = (CourseEntry) it4.next();
                                    ContentValues contentValues4 = new ContentValues();
                                    contentValues4.put("id", Integer.valueOf(course3.id));
                                    contentValues4.put("title", course3.title);
                                    contentValues4.put("description", course3.description);
                                    // Featured rows store no category; comingSoon is written as 1
                                    // or 0.
                                    contentValues4.put("is_coming_soon", Integer.valueOf(course3.comingSoon ? 1 : 0));
                                    writableDatabase4.insert("featured_courses", null, contentValues4);
                                }
                                writableDatabase4.setTransactionSuccessful();
                                // The finally block still runs after this return, ending the
                                // transaction and closing the database.
                                return;
                            } finally {
                                writableDatabase4.endTransaction();
                                writableDatabase4.close();
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                        throw null;
                    }
                    return;
                default:
                    JSONArray jSONArray3 = (JSONArray) obj;
                    HomeFragment homeFragment3 = this.fragment;
                    Intrinsics.checkNotNullParameter(homeFragment3, "this$0");
                    // An empty array leaves the card as it was; otherwise only element 0 is shown
                    // and any further elements are ignored.
                    if (homeFragment3.isAdded() && jSONArray3.length() != 0) {
                        JSONObject jSONObject3 = jSONArray3.getJSONObject(0);
                        View view3 = homeFragment3.getView();
                        // If getView returns null, the text updates are skipped, yet dailyTipCard
                        // below is still made visible.
                        TextView textView2 = view3 != null ? (TextView) view3.findViewById(R.id.tvDailyTipTitle) : null;
                        if (textView2 != null) {
                            // optString does not throw on a missing key, unlike getJSONObject
                            // above.
                            textView2.setText(jSONObject3.optString("title"));
                        }
                        View view4 = homeFragment3.getView();
                        TextView textView3 = view4 != null ? (TextView) view4.findViewById(R.id.tvDailyTipMessage) : null;
                        if (textView3 != null) {
                            textView3.setText(jSONObject3.optString("message"));
                        }
                        View view5 = homeFragment3.dailyTipCard;
                        if (view5 != null) {
                            view5.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dailyTipCard");
                            throw null;
                        }
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The
        // RuntimeException return type lets the call site be written as throw rethrow(...), which
        // ends that path.
        throw (T) thrown;
    }
}
