/*
 * Drives the home screen of a course app. It shows today's date in two calendars and lists courses
 * from a local SQLite cache first, then refreshes from remote JSON endpoints through a tagged
 * Volley queue. allCoursesUnfiltered holds the last full list and allCourses the shown one;
 * category taps and search text both rebuild allCourses from allCoursesUnfiltered, so each
 * replaces the other's filter. setCourses is the only method that refills both lists, and it also
 * refreshes the resume card built from saved bookmarks. Pending requests are cancelled by tag in
 * onDestroyView.
 */
package app.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.example.myapplication.CourseDetailActivity;
import com.example.myapplication.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HomeFragment extends Fragment {
    public CategoryAdapter categoryAdapter;
    public SearchView searchView;
    public Button btnRetry;
    public ProgressBar progressFeatured, progressAll;
    public TextView tvAllMessage, tvLastSync;
    public View dailyTipCard, continueCard, normalContent;
    public TextView tvContinueCourse, tvContinueDetails;
    public CourseDatabase dbHandler;
    public View layoutEmptyState;
    public FeaturedAdapter adapterFeatured;
    public CourseGridAdapter adapterAll;

    /**
     * Shown list, bound to adapterAll; rebuilt by setCourses, the category listener and
     * filterCourses.
     */
    public final ArrayList<CourseEntry> allCourses = new ArrayList<>();
    /**
     * Full list as last loaded; only setCourses changes it, while the filters and the resume card
     * read from it.
     */
    public final ArrayList<CourseEntry> allCoursesUnfiltered = new ArrayList<>();
    /**
     * Bound to adapterFeatured and filled from the featured_courses table in loadFromDatabase.
     */
    public final ArrayList<CourseEntry> featuredCourses = new ArrayList<>();
    /**
     * Bound to categoryAdapter, with All always inserted first by loadFromDatabase.
     */
    public final ArrayList<Category> categories = new ArrayList<>();

    /**
     * Set on every request sent through addRequest, so onDestroyView can cancel them together.
     */
    public final String requestTag = "HomeFragmentRequest";

    /**
     * Converts today's Gregorian day of year into a dated string. Worked example: 2023 comes before
     * the leap year 2024, so day 255 gives year 2016, day 1.
     */
    public static String getEthiopianDate() {
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);

        int gYear = cal.get(Calendar.YEAR);
        int gDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; 1900 is common,
        // 2000 is leap.
        boolean isLeap = (gYear % 4 == 0 && gYear % 100 != 0) || (gYear % 400 == 0);

        int eYear, eDayOfYear;
        // The new year falls on 11 September, day 254, or 255 in a Gregorian leap year; in the year
        // before a leap year it falls on 12 September, day 255 too.
        boolean nextLeap = ((gYear + 1) % 4 == 0 && (gYear + 1) % 100 != 0) || ((gYear + 1) % 400 == 0);
        int nextDayThreshold = isLeap || nextLeap ? 255 : 254;

        // On or after the threshold the new year has begun, so the offset is 7 and days count from
        // 1; day 260 of 2023, with threshold 255, gives day 6.
        if (gDayOfYear >= nextDayThreshold) {
            eYear = gYear - 7;
            eDayOfYear = gDayOfYear - nextDayThreshold + 1;
        } else {
            // This counts on from the previous year's new year. For day 1 of common 2023 after
            // common 2022: 365 - 254 + 1 + 1 = 113.
            eYear = gYear - 8;
            int prevYear = gYear - 1;
            boolean prevLeap = (prevYear % 4 == 0 && prevYear % 100 != 0) || (prevYear % 400 == 0);
            int daysInPrevYear = prevLeap ? 366 : 365;
            eDayOfYear = daysInPrevYear - (prevLeap || isLeap ? 255 : 254) + gDayOfYear + 1;
        }

        int ethMonth = 0;
        int ethDay = 0;

        // Twelve 30-day months cover days 1 to 360; day 45 gives month 2, day 15, and days above
        // 360 keep only a day counted from 1.
        if (eDayOfYear <= 360) {
            ethMonth = (eDayOfYear - 1) / 30 + 1;
            ethDay = (eDayOfYear - 1) % 30 + 1;
        } else {
            ethDay = eDayOfYear - 360;
        }

        String ethDate = ethDay + " ቀን " + eYear + " ዓ.ም";
        // English month abbreviation plus a 12-hour clock with AM/PM, using the default time zone
        // as Calendar does above.
        String engDate = new SimpleDateFormat("MMM d, yyyy • hh:mm a", Locale.ENGLISH).format(now);

        return ethDate + "  |  " + engDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvEthDate = view.findViewById(R.id.tvEthDate);

        // Repeats the conversion done by getEthiopianDate but also names the weekday and month;
        // the English half here carries no time.
        Calendar cal = Calendar.getInstance();
        int gYear = cal.get(Calendar.YEAR);
        int gDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so slot 0 is never read.
        String[] days = new String[]{"", "እሁድ", "ሰኞ", "ማክሰኞ", "እሮብ", "ሐሙስ", "አርብ", "ቅዳሜ"};
        String ethDayOfWeek = days[dayOfWeek];

        // Leap year check: the new year is day 255 in a leap year and in the year before one
        boolean isLeap = (gYear % 4 == 0 && gYear % 100 != 0) || (gYear % 400 == 0);
        boolean nextLeap = ((gYear + 1) % 4 == 0 && (gYear + 1) % 100 != 0) || ((gYear + 1) % 400 == 0);
        int nextDayThreshold = isLeap || nextLeap ? 255 : 254;

        int eYear, eDayOfYear;

        // Before the Ethiopian New Year
        if (gDayOfYear < nextDayThreshold) {
            eYear = gYear - 8;
            int daysInPrevYear = ((gYear - 1) % 4 == 0 && (gYear - 1) % 100 != 0) || ((gYear - 1) % 400 == 0) ? 366 : 365;
            // Counts on from last year's new year, using offset 255 when last year or this year is
            // leap and 254 otherwise.
            eDayOfYear = daysInPrevYear - (daysInPrevYear == 366 || isLeap ? 255 : 254) + gDayOfYear + 1;
        } else {
            eYear = gYear - 7;
            eDayOfYear = gDayOfYear - nextDayThreshold + 1;
        }

        // Month and day
        int ethMonth, ethDay;
        // Days above 360 fall in the short thirteenth month: day 363 gives month 13, day 3.
        if (eDayOfYear <= 360) {
            ethMonth = (eDayOfYear - 1) / 30 + 1;
            ethDay = (eDayOfYear - 1) % 30 + 1;
        } else {
            ethMonth = 13;
            ethDay = eDayOfYear - 360;
        }

        String[] months = {"መስከረም", "ጥቅምት", "ህዳር", "ታህሳስ", "ጥር", "የካቲት", "መጋቢት", "ሚያዝያ", "ግንቦት", "ሰኔ", "ሐምሌ", "ነሐሴ", "ጳጉሜ"};
        // months is indexed by ethMonth - 1, so month 13 takes the last of its 13 entries.
        String ethDate = ethDayOfWeek + "፣ " + months[ethMonth - 1] + " " + ethDay + " ቀን " + eYear + " ዓ.ም";

        String engDate = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(new Date());
        tvEthDate.setText(ethDate + "  |  " + engDate);

        // The database helper must exist before loadFromDatabase runs at the end of setup.
        dbHandler = new CourseDatabase(requireContext());
        layoutEmptyState = view.findViewById(R.id.layoutEmptyState);
        normalContent = view.findViewById(R.id.normalContent);

        btnRetry = view.findViewById(R.id.btnRetry);
        searchView = view.findViewById(R.id.searchView);
        progressFeatured = view.findViewById(R.id.progressFeatured);
        progressAll = view.findViewById(R.id.progressAll);
        TextView tvFeaturedMessage = view.findViewById(R.id.tvFeaturedMessage);
        tvAllMessage = view.findViewById(R.id.tvAllMessage);
        tvLastSync = view.findViewById(R.id.tvLastSync);
        dailyTipCard = view.findViewById(R.id.dailyTipCard);
        continueCard = view.findViewById(R.id.continueCard);

        tvContinueCourse = view.findViewById(R.id.tvContinueCourse);
        tvContinueDetails = view.findViewById(R.id.tvContinueDetails);

        // Retry reruns the whole cache-then-network load.
        btnRetry.setOnClickListener(v -> loadFromDatabase(view));

        RecyclerView recyclerCategories = view.findViewById(R.id.recyclerCategories);
        recyclerCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Picking All restores the full list; any other category keeps the courses whose category
        // equals its name exactly, and the search text is not reapplied.
        categoryAdapter = new CategoryAdapter(categories, category -> {
            String selected = category.name;
            allCourses.clear();
            if (selected.equals("All")) {
                allCourses.addAll(allCoursesUnfiltered);
            } else {
                for (CourseEntry course : allCoursesUnfiltered) {
                    if (selected.equals(course.category)) {
                        allCourses.add(course);
                    }
                }
            }
            adapterAll.notifyDataSetChanged();
        });
        recyclerCategories.setAdapter(categoryAdapter);

        RecyclerView recyclerFeatured = view.findViewById(R.id.recyclerFeatured);
        recyclerFeatured.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        // Featured and grid taps both open the detail screen with the course id under course_id.
        adapterFeatured = new FeaturedAdapter(featuredCourses, course -> {
            Intent intent = new Intent(requireContext(), CourseDetailActivity.class);
            intent.putExtra("course_id", course.id);
            startActivity(intent);
        });
        recyclerFeatured.setAdapter(adapterFeatured);

        RecyclerView recyclerCourses = view.findViewById(R.id.recyclerCourses);
        recyclerCourses.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recyclerCourses.setNestedScrollingEnabled(false);
        adapterAll = new CourseGridAdapter(allCourses, course -> {
            Intent intent = new Intent(requireContext(), CourseDetailActivity.class);
            intent.putExtra("course_id", course.id);
            startActivity(intent);
        });
        recyclerCourses.setAdapter(adapterAll);
        // Loading waits until all three adapters exist, because loadFromDatabase and setCourses
        // notify them.
        loadFromDatabase(view);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filterCourses(HomeFragment.this, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filterCourses(HomeFragment.this, newText);
                return false;
            }
        });
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            // A new drawable is built on every focus change: rounded with a 4-pixel blue stroke
            // while focused, square and borderless otherwise.
            GradientDrawable bg = new GradientDrawable();
            if (hasFocus) {
                bg.setCornerRadius(32);
                bg.setColor(Color.parseColor("#FFFFFF"));
                bg.setStroke(4, Color.parseColor("#014CCA"));
            } else {
                bg.setCornerRadius(0);
                bg.setColor(Color.parseColor("#B3E5FC")); // background color
                bg.setStroke(0, Color.TRANSPARENT); // border color
            }
            v.setBackground(bg);
        });

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs once after 8000 ms and treats an empty grid as a failed load; if courses have
        // arrived by then, nothing changes.
        handler.postDelayed(() -> {
            if (adapterAll.getItemCount() == 0) {
                tvAllMessage.setText("Seems like you don't have a stable network connection, check your connection and try again");
                tvAllMessage.setVisibility(View.VISIBLE);
            }
        }, 8000);
    }

    /**
     * Each SQLite section below opens the readable database and closes it with its cursor before
     * the next section opens it again.
     */
    public void loadFromDatabase(View view) {
        // Cached courses are shown at once; without a cache the network decides
        if (!dbHandler.getCourses().isEmpty()) {
            showContent();

            // 1. Load Courses
            setCourses(dbHandler.getCourses());

            // 2. Load Featured Courses
            ArrayList<CourseEntry> featured = new ArrayList<>();
            // Featured rows keep only the id, title, description and coming-soon flag, with an
            // empty category and outline; is_coming_soon counts as true only when it is 1.
            SQLiteDatabase db = dbHandler.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM featured_courses", null);
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    String desc = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                    boolean isComingSoon = cursor.getInt(cursor.getColumnIndexOrThrow("is_coming_soon")) == 1;

                    featured.add(new CourseEntry(id, title, desc, "", Collections.emptyList(), isComingSoon));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
            featuredCourses.clear();
            featuredCourses.addAll(featured);
            adapterFeatured.notifyDataSetChanged();

            // 3. Load Categories
            ArrayList<String> catNames = new ArrayList<>();
            SQLiteDatabase categoryDb = dbHandler.getReadableDatabase();
            Cursor categoryCursor = categoryDb.rawQuery("SELECT name FROM categories", null);
            if (categoryCursor.moveToFirst()) {
                do {
                    catNames.add(categoryCursor.getString(0));
                } while (categoryCursor.moveToNext());
            }
            categoryCursor.close();
            categoryDb.close();
            categories.clear();
            // All goes first so the category listener can restore the full list from it.
            categories.add(new Category("All"));
            for (String name : catNames) categories.add(new Category(name));
            categoryAdapter.notifyDataSetChanged();

            // 4. Last Sync Info
            SQLiteDatabase syncDb = dbHandler.getReadableDatabase();
            Cursor syncCursor = syncDb.rawQuery("SELECT last_sync FROM sync_info WHERE id=1", null);
            // Only row id 1 of sync_info is read; with no such row the label shows N/A.
            String lastSync = syncCursor.moveToFirst() ? syncCursor.getString(0) : "N/A";
            syncCursor.close();
            syncDb.close();
            tvLastSync.setText("Last Sync: " + lastSync);
            // Offline with a cache, the method stops after showing cached data; online it falls
            // through to the fetch.
            if (!isNetworkAvailable()) return;
        } else {
            // Without a cache or a network there is nothing to show, so the empty state replaces
            // the content.
            if (!isNetworkAvailable()) {
                normalContent.setVisibility(View.GONE);
                layoutEmptyState.setVisibility(View.VISIBLE);
                return;
            }
            showContent();
        }

        // Fetch remote data
        fetchRemoteData(view);
    }

    /**
     * Returns false when the fragment is detached or the service is missing, and true only when
     * the active network reports the internet capability.
     */
    public boolean isNetworkAvailable() {
        Context context = getContext();
        Object service = context != null ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        ConnectivityManager cm = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public void updateContinueCard() {
        // The guard matters because requireContext throws when the fragment is detached.
        if (!isAdded()) return;

        SharedPreferences prefs = requireContext()
                .getSharedPreferences("MuyaPlusBookMarks", Context.MODE_PRIVATE);

        // -1 means no bookmark. The card also hides when the saved course is not in
        // allCoursesUnfiltered, so it stays hidden until setCourses has filled that list.
        int lastCourse = prefs.getInt("last_course_id", -1);
        if (lastCourse == -1) {
            continueCard.setVisibility(View.GONE);
            return;
        }

        CourseEntry course = null;
        for (CourseEntry c : allCoursesUnfiltered) {
            if (c.id == lastCourse) {
                course = c;
                break;
            }
        }
        if (course == null) {
            continueCard.setVisibility(View.GONE);
            return;
        }

        // Keys nest by course and chapter: course 7, chapter 2 reads last_slide_7_2. The stored
        // zero-based numbers are shown plus one, so chapter 2, slide 0 displays as Chapter 3 •
        // Slide 1.
        int lastChapter = prefs.getInt("last_chapter_" + lastCourse, 0);
        int lastSlide = prefs.getInt("last_slide_" + lastCourse + "_" + lastChapter, 0);

        tvContinueCourse.setText(course.title);
        tvContinueDetails.setText("Chapter " + (lastChapter + 1) + " • Slide " + (lastSlide + 1));

        continueCard.setVisibility(View.VISIBLE);

        // The listener captures the bookmarked id, not the course object.
        continueCard.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), CourseDetailActivity.class);
            intent.putExtra("course_id", lastCourse);
            startActivity(intent);
        });
    }

    public void showContent() {
        normalContent.setVisibility(View.VISIBLE);
        layoutEmptyState.setVisibility(View.GONE);
    }

    /**
     * Trims and lowercases with Locale.ROOT so matching is case-insensitive and
     * locale-independent: "  java " becomes "java" and keeps a title like "Intro to Java". A null
     * or blank query restores the full list, and the chosen category is not reapplied.
     */
    public static void filterCourses(HomeFragment fragment, String query) {
        String q = query != null ? query.trim().toLowerCase(Locale.ROOT) : "";
        fragment.allCourses.clear();
        ArrayList<CourseEntry> source = fragment.allCoursesUnfiltered;
        if (!q.isEmpty()) {
            ArrayList<CourseEntry> filtered = new ArrayList<>();
            for (CourseEntry c : source) {
                if (c.title.toLowerCase(Locale.ROOT).contains(q)) {
                    filtered.add(c);
                }
            }
            source = filtered;
        }
        fragment.allCourses.addAll(source);
        fragment.adapterAll.notifyDataSetChanged();
    }

    /**
     * id and title are required, and getInt and getString throw JSONException when they are
     * missing. description and category default to empty, and is_coming_soon is true only for 1.
     * Each outline string becomes a chapter numbered from its index plus one, passed twice with
     * empty lists, so index 0 becomes chapter 1.
     */
    public static CourseEntry parseCourse(JSONObject obj) throws JSONException {
        JSONArray outlineArray = obj.optJSONArray("outline");
        ArrayList<OutlineChapter> chapters = new ArrayList<>();

        if (outlineArray != null) {
            for (int i = 0; i < outlineArray.length(); i++) {
                String outline = outlineArray.getString(i);
                chapters.add(new OutlineChapter(i + 1, outline, new ArrayList<>(), new ArrayList<>(), i + 1));
            }
        }

        return new CourseEntry(
                obj.getInt("id"),
                obj.getString("title"),
                obj.optString("description", ""),
                obj.optString("category", ""),
                chapters,
                obj.optInt("is_coming_soon", 0) == 1
        );
    }

    /**
     * Queues the update check, the daily tip and the courses request together, then calls
     * loadAllCourses, which asks the same courses endpoint again with its own progress bar. The
     * update check and the tip pass no error listener.
     */
    public void fetchRemoteData(View view) {
        addRequest(new UpdateRequest(0, "https://courses.example/app/backend/check_update.php",
                response -> {
                    // A missing update_required counts as false. Update Now opens the store page
                    // for this package and finishes the activity; Cancel hides the content behind
                    // the empty state.
                    if (response.optBoolean("update_required", false)) {
                        DialogMaker dialogMaker = new DialogMaker(requireContext());
                        dialogMaker.setTitle("Update Available");
                        dialogMaker.setMessage("A new version of the app is available for download. Please update to the latest version to continue using the app.");
                        dialogMaker.setBtnOkText("Update Now");
                        dialogMaker.setBtnNoText("Cancel");
                        dialogMaker.setOkBtnAction(() -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName()));
                            startActivity(intent);
                            requireActivity().finish();
                        });
                        dialogMaker.setNoBtnAction(() -> {
                            normalContent.setVisibility(View.GONE);
                            layoutEmptyState.setVisibility(View.VISIBLE);
                        });
                        dialogMaker.show();
                        return;
                    }

                    showContent();
                },
                null));

        addRequest(new JsonObjectRequest("https://courses.example/app/backend/getDailyTip.php",
                tipResponse -> {
                    dailyTipCard.setVisibility(View.VISIBLE);
                    // A missing tip falls back to a default text, and the view is written only
                    // when the text differs.
                    String tip = tipResponse.optString("tip", "No tip available today");
                    String currentTip = ((TextView) dailyTipCard.findViewById(R.id.tvDailyTip)).getText().toString();
                    if (!tip.equals(currentTip)) {
                        ((TextView) dailyTipCard.findViewById(R.id.tvDailyTip)).setText(tip);
                    }
                },
                null));

        // Skipped when detached, since requireContext would throw; the language falls back to am
        // when it is unset or null.
        if (isAdded()) {
            progressFeatured.setVisibility(View.VISIBLE);

            SharedPreferences prefs = requireContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
            String lang = prefs.getString("app_lang", "am");
            String URL = "https://courses.example/app/backend/getCoursesWithOutline.php?lang=" + (lang != null ? lang : "am");

            addRequest(new JsonObjectRequest(URL,
                    coursesResponse -> {
                        progressFeatured.setVisibility(View.GONE);
                        ArrayList<CourseEntry> courseList = new ArrayList<>();
                        JSONArray courseArray = coursesResponse.optJSONArray("data");

                        if (courseArray != null) {
                            try {
                                for (int i = 0; i < courseArray.length(); i++) {
                                    courseList.add(parseCourse(courseArray.getJSONObject(i)));
                                }
                                // Every entry parsed, so this reply also fills the featured row and its cache.
                                new CourseLoadCallback(this, 2).onSuccess(courseArray);
                            } catch (JSONException e) {
                                Toast.makeText(requireContext(), "Failed to load courses", Toast.LENGTH_SHORT).show();
                            }
                            // Runs after the catch as well, so a bad entry mid-array still shows
                            // the courses parsed before it, while the featured callback is
                            // skipped.
                            setCourses(courseList);
                        }
                    },
                    error -> {
                        // On error only the spinner hides; the grid keeps what it showed.
                        progressFeatured.setVisibility(View.GONE);
                    }));
        }

        loadAllCourses();
    }

    /**
     * Order matters: allCoursesUnfiltered is filled before updateContinueCard, which looks the
     * bookmarked course up there. Replacing allCourses drops any active search or category filter,
     * and an empty list shows the message.
     */
    public void setCourses(ArrayList<CourseEntry> courses) {
        allCourses.clear();
        allCourses.addAll(courses);
        allCoursesUnfiltered.clear();
        allCoursesUnfiltered.addAll(courses);
        adapterAll.notifyDataSetChanged();
        updateContinueCard();
        tvAllMessage.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void addRequest(JsonRequest request) {
        request.tag = requestTag;
        Context context = getContext();
        // Without a context the request is dropped without notice.
        if (context != null) RequestQueueHolder.Companion.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * CourseLoadCallback 0 shows and caches the reply; a bad entry stops it with one toast. A network error
     * goes to CourseLoadCallback 1, which offers a retry while no courses are shown.
     */
    public void loadAllCourses() {
        if (!isAdded()) return;

        progressAll.setVisibility(View.VISIBLE);
        // Hides any earlier message so only the spinner shows while the request runs.
        tvAllMessage.setVisibility(View.GONE);

        String lang = requireContext().getSharedPreferences("user_session", Context.MODE_PRIVATE).getString("app_lang", "am");
        String URL = "https://courses.example/app/backend/getCoursesWithOutline.php?lang=" + (lang != null ? lang : "am");

        addRequest(new JsonObjectRequest(URL, response -> {
            progressAll.setVisibility(View.GONE);
            JSONArray courseArray = response.optJSONArray("data");
            if (courseArray != null) {
                try {
                    new CourseLoadCallback(this, 0).onSuccess(courseArray);
                } catch (Exception e) {
                    Toast.makeText(requireContext(), "Failed to load courses", Toast.LENGTH_SHORT).show();
                }
            }
        }, new CourseLoadCallback(this, 1)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bookmarks are read again on every resume, not only when courses load.
        updateContinueCard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Context context = getContext();
        // Cancelling by tag keeps responses to this fragment's requests from reaching views that
        // no longer exist.
        if (context != null) RequestQueueHolder.Companion.getInstance(context).getRequestQueue().cancelAll(requestTag);
    }
}
