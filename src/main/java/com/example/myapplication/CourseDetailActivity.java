/*
 * Shows one course's details and enrollment state. onCreate reads the user id from the
 * "user_session" preferences and the course id from the intent, and closes with a toast when the
 * course is marked coming soon in the local course list. Otherwise it binds cached details from
 * CourseDatabase and sends a Volley request for fresh details whose results go to
 * ResponseListener. For a signed-in user it also reads the stored enrollment status and sends a
 * payment-status request. bindCourse fills the header views and rebuilds the chapter and lesson
 * collections that ChapterAdapter displays, and updateEnrollButton maps enrollStatus to the
 * button's text and enabled state. Every request carries requestTag, so onDestroy can cancel them
 * all at once.
 */
package com.example.myapplication;

import androidx.appcompat.app.AppCompatActivity;

import app.sheet.EnrollClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.CourseEntry;
import app.sheet.CourseDatabase;
import app.sheet.ThemeUtilsKt;
import app.sheet.ErrorListener;
import app.sheet.ChapterAdapter;
import app.sheet.ResponseListener;
import app.sheet.RequestQueueHolder;
import app.sheet.TouchBlocker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseDetailActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public ImageView courseImage;
    public TextView priceBadge;
    public TextView courseTitle;
    public TextView courseDescription;
    public ExpandableListView expandableListView;
    public Button enrollButton;
    public int userId;
    public int courseId;
    public CourseDatabase dbHandler;
    /**
     * Stays "none" unless a stored status replaces it, and updateEnrollButton treats "none" like
     * any unknown value.
     */
    public String enrollStatus = "none";
    /**
     * Handed to ChapterAdapter with lessonsByChapter, and cleared and refilled in place on each
     * bindCourse call.
     */
    public final ArrayList<String> chapterTitles = new ArrayList<>();
    /**
     * Keyed by chapter title, so two chapters with the same title share one entry and the later
     * chapter's lessons replace the earlier ones.
     */
    public final HashMap<String, ArrayList<String>> lessonsByChapter = new HashMap<>();
    public final String requestTag = "CourseDetailRequest";

    public final void bindCourse(JSONObject course) {
        try {
            this.courseTitle.setText(course.optString("title"));
            this.courseDescription.setText(course.optString("description"));
            // A missing price counts as free; the check ignores case, so "FREE" shows "Free" and
            // "250" shows "250 Birr".
            String priceText = course.optString("price", "Free");
            TextView textView = this.priceBadge;
            String lowerCase = priceText.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            textView.setText(Intrinsics.areEqual(lowerCase, "free") ? "Free" : priceText.concat(" Birr"));
            // Skips the image load when the activity is already finishing.
            if (!isFinishing()) {
                Glide.with(this).load(course.optString("image")).placeholder(R.drawable.banner).into(this.courseImage);
            }
            // Clearing first keeps a second bind, for example cached data and then network data,
            // from doubling the chapter list.
            this.chapterTitles.clear();
            this.lessonsByChapter.clear();
            JSONArray chapters = course.optJSONArray("chapters");
            if (chapters == null) {
                chapters = new JSONArray();
            }
            int i = 0;
            int length = chapters.length();
            while (i < length) {
                int chapterNumber = i + 1;
                // A chapter entry that is not a JSON object makes getJSONObject throw, and the
                // catch below rethrows that exception unchecked.
                JSONObject chapter = chapters.getJSONObject(i);
                // Untitled chapters are named by their 1-based position, such as "Chapter 2";
                // untitled lessons get "Lesson n" in the same way.
                String rawChapterTitle = chapter.optString("title", "Chapter " + chapterNumber);
                Intrinsics.checkNotNull(rawChapterTitle);
                this.chapterTitles.add(rawChapterTitle);
                ArrayList<String> lessonsList = new ArrayList<>();
                JSONArray lessons = chapter.optJSONArray("lessons");
                if (lessons == null) {
                    lessons = new JSONArray();
                }
                int lLength = lessons.length();
                for (int j = 0; j < lLength; j++) {
                    JSONObject lesson = lessons.getJSONObject(j);
                    String rawLessonTitle = lesson.optString("title", "Lesson " + (j + 1));
                    Intrinsics.checkNotNullExpressionValue(rawLessonTitle, "optString(...)");
                    lessonsList.add(rawLessonTitle);
                }
                this.lessonsByChapter.put(rawChapterTitle, lessonsList);
                // Advances to the next chapter index, which equals the 1-based number just used.
                i = chapterNumber;
            }
            ChapterAdapter adapter = new ChapterAdapter(this, this.chapterTitles, this.lessonsByChapter);
            this.expandableListView.setAdapter(adapter);
            int chapterCount = adapter.chapters.size();
            // Every chapter starts expanded, so all lesson rows count toward the height computed
            // next.
            for (int group = 0; group < chapterCount; group++) {
                this.expandableListView.expandGroup(group);
            }
            // Size the list to the height of its group rows and their expanded lesson rows so it does not scroll by itself.
            ExpandableListView listView = this.expandableListView;
            ExpandableListAdapter mAdapter = listView.getExpandableListAdapter();
            if (mAdapter != null) {
                int totalHeight = 0;
                int count = mAdapter.getGroupCount();
                for (int group = 0; group < count; group++) {
                    View groupItem = mAdapter.getGroupView(group, false, null, listView);
                    // Zero for both specs means UNSPECIFIED, so each row reports its natural
                    // height.
                    groupItem.measure(0, 0);
                    totalHeight += groupItem.getMeasuredHeight();
                    for (int j = 0; j < mAdapter.getChildrenCount(group); j++) {
                        View childItem = mAdapter.getChildView(group, j, false, null, listView);
                        childItem.measure(0, 0);
                        // Each lesson row adds its own height plus one divider.
                        totalHeight += childItem.getMeasuredHeight() + listView.getDividerHeight();
                    }
                }
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                int dividerHeight = listView.getDividerHeight();
                // Adds one divider between each pair of groups; with 2 chapter rows of 48, 3
                // lesson rows of 40 and a divider of 2 the total is 96 + 3 * 42 + 1 * 2 = 224.
                params.height = ((mAdapter.getGroupCount() - 1) * dividerHeight) + totalHeight;
                listView.setLayoutParams(params);
                listView.requestLayout();
            }
        } catch (JSONException e) {
            // sneakyThrow throws the JSONException itself; the throw keyword here is only there so
            // the method has no path that falls through.
            throw sneakyThrow(e);
        }
    }

    public final void updateEnrollButton() {
        String str = this.enrollStatus;
        // Matches on the string's hash code and then confirms with equals, so a different string
        // with a colliding hash falls through to the default below.
        switch (str.hashCode()) {
            case -1309235419:
                if (str.equals("expired")) {
                    // Expired and pending statuses keep the button clickable, and only "approved"
                    // disables it.
                    this.enrollButton.setEnabled(true);
                    this.enrollButton.setText("\u1260\u12f5\u130b\u121a \u121d\u12dd\u130d\u1263/Enroll Again");
                    return;
                }
                break;
            case -682587753:
                if (str.equals("pending")) {
                    this.enrollButton.setEnabled(true);
                    this.enrollButton.setText("\u1202\u12f0\u1271\u1295 \u1208\u121b\u12e8\u1275/View Pending");
                    return;
                }
                break;
            case 1185244855:
                if (str.equals("approved")) {
                    this.enrollButton.setEnabled(false);
                    this.enrollButton.setText("\u121d\u12dd\u130d\u1263 \u1270\u12f5\u122d\u1313\u120d/Enrolled");
                    return;
                }
                break;
        }
        // Any other status, including "none", gets the enabled "Enroll Now" label.
        this.enrollButton.setEnabled(true);
        this.enrollButton.setText("\u1275\u121d\u1205\u122d\u1275 \u121d\u12dd\u1308\u1263/Enroll Now");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ThemeUtilsKt.applyTheme();
        View viewById = findViewById(R.id.courseImage);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.courseImage = (ImageView) viewById;
        View viewById2 = findViewById(R.id.priceBadge);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.priceBadge = (TextView) viewById2;
        View viewById3 = findViewById(R.id.courseTitle);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.courseTitle = (TextView) viewById3;
        View viewById4 = findViewById(R.id.courseDescription);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.courseDescription = (TextView) viewById4;
        View viewById5 = findViewById(R.id.expandableListView);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.expandableListView = (ExpandableListView) viewById5;
        View viewById6 = findViewById(R.id.enrollBtn);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.enrollButton = (Button) viewById6;
        ExpandableListView expandableListView = this.expandableListView;
        expandableListView.setOnTouchListener(new TouchBlocker(0));
        this.dbHandler = new CourseDatabase(this);
        // Placeholder texts and the banner image show until course data is bound.
        this.courseTitle.setText("");
        this.courseDescription.setText("\u1260\u1218\u132b\u1295 \u120b\u12ed... (Loading...)");
        this.priceBadge.setText("");
        this.courseImage.setImageResource(R.drawable.banner);
        // A missing session gives 0, which later counts as not signed in and skips the status
        // checks.
        this.userId = getSharedPreferences("user_session", Context.MODE_PRIVATE).getInt("user_id", 0);
        this.courseId = getIntent().getIntExtra("course_id", 0);
        CourseDatabase dbHandler = this.dbHandler;
        if (dbHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
            throw null;
        }
        // Linear search for the first course whose id matches; when none matches, matchingCourse
        // stays null and loading continues.
        Iterator iterator = dbHandler.getCourses().iterator();
        CourseEntry matchingCourse = null;
        while (iterator.hasNext()) {
            CourseEntry element = (CourseEntry) iterator.next();
            if (element.id == this.courseId) {
                matchingCourse = element;
                break;
            }
        }
        // A coming-soon course shows a long toast and finishes, and the early return means no
        // request is sent and no click listener is set.
        if (matchingCourse != null && matchingCourse.comingSoon) {
            Toast.makeText(this, "\u12ed\u1205 \u1275\u121d\u1205\u122d\u1275 \u1260\u1245\u122d\u1265 \u1240\u1295 \u12ed\u1208\u1240\u1243\u120d\nComing Soon...", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        CourseDatabase courseDatabase = this.dbHandler;
        if (courseDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
            throw null;
        }
        JSONObject courseObj = courseDatabase.getCourseDetails(this.courseId);
        if (courseObj != null) {
            bindCourse(courseObj);
        }
        CourseDatabase cacheDatabase = this.dbHandler;
        if (cacheDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
            throw null;
        }
        JSONObject courseObjCached = cacheDatabase.getCourseDetails(this.courseId);
        if (courseObjCached != null) {
            bindCourse(courseObjCached);
        } else {
            // Shown only when no cached details exist, until the network response arrives.
            this.courseDescription.setText("\u12ed\u12d8\u1271\u1295 \u1260\u1218\u132b\u1295 \u120b\u12ed... (Loading course content...)");
        }
        String url = "https://courses.example/app/backend/getCourseDetails.php?id=" + this.courseId;
        // ResponseListener gets this activity with mode 0 for the response and mode 1 for the
        // error.
        Request jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new ResponseListener(this, 0), new ResponseListener(this, 1));
        // The shared tag lets onDestroy cancel this request if it is still pending.
        jsonObjectRequest.tag = this.requestTag;
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().add(jsonObjectRequest);
        if (this.userId != 0) {
            CourseDatabase statusDatabase = this.dbHandler;
            if (statusDatabase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                throw null;
            }
            SQLiteDatabase db = statusDatabase.getReadableDatabase();
            String status = "none";
            try {
                // Looks up the stored row whose id is this course id; no row or a null status
                // leaves "none".
                Cursor cursor = db.rawQuery("SELECT status FROM user_courses WHERE id=?", new String[]{String.valueOf(this.courseId)});
                if (cursor.moveToFirst()) {
                    status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    if (status == null) {
                        status = "none";
                    }
                } else {
                    status = "none";
                }
                // If the query throws, status keeps its "none" value, and the finally block always
                // closes the database.
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
            // When no status is stored, the button is not updated here.
            if (!Intrinsics.areEqual(status, "none")) {
                this.enrollStatus = status;
                updateEnrollButton();
            }
            String urlPaymentCheck = "https://courses.example/app/backend/checkPaymentStatus.php?user_id=" + this.userId + "&course_id=" + this.courseId;
            // The payment-status response goes to ResponseListener mode 2, and errors go to
            // ErrorListener.
            Request paymentRequest = new JsonObjectRequest(Request.Method.GET, urlPaymentCheck, null, new ResponseListener(this, 2), new ErrorListener(27));
            paymentRequest.tag = this.requestTag;
            RequestQueueHolder.Companion.getInstance(this).getRequestQueue().add(paymentRequest);
        }
        this.enrollButton.setOnClickListener(new EnrollClickListener(3, this));
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged by this screen, both course details and payment status, so
        // their listeners do not run after destruction.
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().cancelAll(this.requestTag);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast is not checked at run time and the checked
        // exception leaves the method unchanged.
        throw (T) thrown;
    }
}
