/*
 * Shows one course's chapters as swipeable media slides for a logged-in user. onCreate checks the
 * session, binds the views, wires every button to a listener object that receives this activity,
 * and calls fetchCourseContent, which queues a tagged Volley GET whose success and error go to
 * ContentResponseListener. populateCourse turns a course JSON object into the shared chapters list
 * and the drawer's chapter list. showChapter then renders the chapter at currentChapterIndex into
 * the ViewPager2 and restores a saved slide. Positions are kept in a SharedPreferences bookmark
 * file keyed by courseId, and onPause posts a notification that reopens this screen.
 */
package com.example.myapplication

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONArray
import org.json.JSONObject

import app.sheet.ActivitySetup
import app.sheet.ContentChapter
import app.sheet.ChapterListAdapter
import app.sheet.ChapterPageCallback
import app.sheet.CourseDatabase
import app.sheet.ContentCallback
import app.sheet.ContentClickListener
import app.sheet.ContentResponseListener
import app.sheet.ContextKey
import app.sheet.HideNavigationAction
import app.sheet.MediaAdapter
import app.sheet.MediaItem
import app.sheet.ProgressClickListener
import app.sheet.RequestQueueHolder
import app.sheet.ScrollToSlideRunnable
import app.sheet.SlideChangeAction
import app.sheet.SlideEndAction

/**
 * Views and state are public lateinit fields assigned in onCreate only after the login check, so
 * the helper objects given this activity can reach them; anything touching a view must not run
 * when onCreate returned early.
 */
class ContentActivity : AppCompatActivity() {

    lateinit var drawerLayout: DrawerLayout
    lateinit var mainContentContainer: LinearLayout
    lateinit var emptyStateLayout: LinearLayout
    lateinit var loadingOverlay: LinearLayout
    lateinit var chapterRecyclerView: RecyclerView
    lateinit var chapterViewPager: ViewPager2
    lateinit var chapterProgressBar: ProgressBar
    lateinit var chapterTitle: TextView
    lateinit var chapterProgress: TextView
    lateinit var slideCounter: TextView
    lateinit var slideInput: EditText
    lateinit var prevBtn: Button
    lateinit var nextBtn: Button
    lateinit var goBtn: Button
    lateinit var retryBtn: Button
    lateinit var btnRefreshSlide: ImageView
    lateinit var navToggleBtn: ImageView
    lateinit var navigationContainer: LinearLayout
    lateinit var practiceCard: LinearLayout
    lateinit var softwarecard: LinearLayout
    lateinit var typingPracticeBtn: Button
    lateinit var softwareBtn: Button
    lateinit var fastPracticeBtn: Button
    lateinit var excelPracticeBtn: Button
    lateinit var mathPracticeBtn: Button
    lateinit var salPracticeBtn: Button
    lateinit var shortcutPracticeBtn: Button
    lateinit var hardwarePracticeCard: LinearLayout
    lateinit var hardwarePracticeBtn: Button

    lateinit var dbHelper: CourseDatabase
    /**
     * Rebuilt by populateCourse; currentChapterIndex must stay between 0 and chapters.size - 1 for
     * showChapter's get to succeed.
     */
    val chapters = ArrayList<ContentChapter>()
    var currentChapterIndex = 0
    lateinit var courseId: String
    var courseTitle: String = ""
    var timestamp: Long = 0
    var statusMessage: Toast? = null
    lateinit var btnReturnToPractice: ImageView

    // Define a tag for the request
    val requestTag = "ContentRequest"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySetup.prepare()

        // Redirect to LoginActivity if not logged in
        val sharedPreferences =
            getSharedPreferences("user_session", MODE_PRIVATE)
        val isLoggedIn = sharedPreferences
            .getBoolean("logged_in", false)
        // Returning here leaves every lateinit view unassigned; onPause still runs, but
        // courseTitle and chapters stay empty, so its guard keeps it away from chapterViewPager.
        if (!isLoggedIn) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
            return
        }
        // The callback is registered enabled; onBackPressed below reaches super.onBackPressed,
        // which dispatches to these callbacks, only when no fullscreen video and no open start
        // drawer exist.
        onBackPressedDispatcher.addCallback(
            this, true,
            ContentCallback(
                this, INITIAL_VALUE
            )
        )
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // view.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must run before any findViewById below, or each lookup returns null and the casts fail.
        setContentView(R.layout.activity_content)

        this.btnReturnToPractice = findViewById(R.id.btn_return_to_practice)
        btnReturnToPractice.setOnClickListener(ContentClickListener(this, 0))
        // INVISIBLE keeps the icon's layout space; populateCourse shows it only for course "1".
        btnReturnToPractice.setVisibility(View.INVISIBLE)

        // From API 33 posting notifications needs this runtime permission, and onPause posts one
        // each time a loaded course is paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.requestPermissions(
                arrayOf<String?>(Manifest.permission.POST_NOTIFICATIONS),
                101
            )
        }

        // The extra is read as an Int, defaulting to 0, so courseId is always a decimal string
        // such as "7" or "0"; that is why the toInt calls in cacheContent and onPause parse.
        val incomingId = intent.getIntExtra("courseId", 0).toString()
        this.courseId = incomingId ?: "0"


        dbHelper = CourseDatabase(this)

        // Views

        drawerLayout = findViewById<View?>(R.id.drawerLayout) as DrawerLayout
        mainContentContainer = findViewById<View?>(R.id.mainContentContainer) as LinearLayout
        emptyStateLayout = findViewById<View?>(R.id.emptyStateLayout) as LinearLayout
        loadingOverlay = findViewById<View?>(R.id.loadingOverlay) as LinearLayout
        chapterRecyclerView = findViewById<View?>(R.id.chapterRecyclerView) as RecyclerView
        chapterViewPager = findViewById<View?>(R.id.chapterViewPager) as ViewPager2
        chapterProgressBar = findViewById<View?>(R.id.chapterProgressBar) as ProgressBar
        chapterTitle = findViewById<View?>(R.id.chapterTitle) as TextView
        chapterProgress = findViewById<View?>(R.id.chapterProgress) as TextView
        slideCounter = findViewById<View?>(R.id.slideCounter) as TextView
        slideInput = findViewById<View?>(R.id.slideInput) as EditText
        prevBtn = findViewById<View?>(R.id.prevBtn) as Button
        nextBtn = findViewById<View?>(R.id.nextBtn) as Button
        goBtn = findViewById<View?>(R.id.goBtn) as Button
        retryBtn = findViewById<View?>(R.id.retryBtn) as Button
        btnRefreshSlide = findViewById<View?>(R.id.btnRefreshSlide) as ImageView
        navToggleBtn = findViewById<View?>(R.id.navToggleBtn) as ImageView
        navigationContainer = findViewById<View?>(R.id.navigationContainer) as LinearLayout
        practiceCard = findViewById<View?>(R.id.practiceCard) as LinearLayout
        softwarecard = findViewById<View?>(R.id.softwarecard) as LinearLayout
        typingPracticeBtn = findViewById<View?>(R.id.typingPracticeBtn) as Button
        softwareBtn = findViewById<View?>(R.id.softwareBtn) as Button
        fastPracticeBtn = findViewById<View?>(R.id.fastPracticeBtn) as Button
        excelPracticeBtn = findViewById<View?>(R.id.excelPracticeBtn) as Button
        mathPracticeBtn = findViewById<View?>(R.id.mathPracticeBtn) as Button
        salPracticeBtn = findViewById<View?>(R.id.salPracticeBtn) as Button
        shortcutPracticeBtn = findViewById<View?>(R.id.shortcutPracticeBtn) as Button
        hardwarePracticeCard = findViewById<View?>(R.id.hardwarePracticeCard) as LinearLayout
        hardwarePracticeBtn = findViewById<View?>(R.id.hardwarePracticeBtn) as Button

        // Vertical list for the chapter entries in the drawer.
        chapterRecyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

        // Drawer toggle setup
        val toggle = ActionBarDrawerToggle(this, drawerLayout)
        // Adding the toggle as drawer listener and calling syncState keeps the indicator in step
        // with the drawer's open or closed state.
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Button listeners
        navToggleBtn.setOnClickListener(ContentClickListener(this, 1))
        // These buttons share ContentClickListener; the integer passed with this activity tells
        // the instances apart.
        retryBtn.setOnClickListener(ContentClickListener(this, 6))
        btnRefreshSlide.setOnClickListener(ContentClickListener(this, 7))
        goBtn.setOnClickListener(ContentClickListener(this, 8))
        hardwarePracticeBtn.setOnClickListener(ContentClickListener(this, 9))
        typingPracticeBtn.setOnClickListener(ContentClickListener(this, 10))

        val progressBar = findViewById<ProgressBar?>(R.id.loadingProgressBar)
        // One shared Volley queue from the holder's singleton; the software button's listener gets
        // it together with the loading progress bar, an endpoint and the value 1.
        val helper = RequestQueueHolder.Companion.getInstance(this).requestQueue
        softwareBtn.setOnClickListener(
            ProgressClickListener(
                progressBar, this,
                "https://learning.example/softbot.php", helper, 1
            )
        )
        fastPracticeBtn.setOnClickListener(ContentClickListener(this, 11))
        excelPracticeBtn.setOnClickListener(ContentClickListener(this, 12))
        mathPracticeBtn.setOnClickListener(ContentClickListener(this, 13))
        salPracticeBtn.setOnClickListener(ContentClickListener(this, 2))
        shortcutPracticeBtn.setOnClickListener(ContentClickListener(this, 3))
        prevBtn.setOnClickListener(ContentClickListener(this, 4))
        nextBtn.setOnClickListener(ContentClickListener(this, 5))

        // Slide tracking
        chapterViewPager.registerOnPageChangeCallback(
            ChapterPageCallback(this)
        )

        // Load content
        fetchCourseContent()
    }

    // --- Backend call ---
    fun fetchCourseContent() {
        val sharedPreferences =
            getSharedPreferences("user_session", MODE_PRIVATE)
        // A missing user_id yields 0 (INITIAL_VALUE), so the query then carries user_id=0.
        val userId = sharedPreferences
            .getInt("user_id", INITIAL_VALUE)
        // For courseId "7" and user 42 the query part becomes id=7&user_id=42&lang=am.
        val url =
            "https://learning.example/app/backend/fetch_content.php?id=" + courseId + "&user_id=" + userId + "&lang=am"

        // Hiding the empty state before showing the overlay means a retry from the empty screen
        // shows only the loading overlay while the request is pending.
        emptyStateLayout.setVisibility(View.GONE)
        loadingOverlay.setVisibility(View.VISIBLE)

        // A null body makes this a plain GET; the same listener class handles success and error,
        // selected by 0 (INITIAL_VALUE) and 1.
        val request: JsonObjectRequest = JsonObjectRequest(
            Request.Method.GET, url,
            null,
            ContentResponseListener(
                this, INITIAL_VALUE
            ),
            ContentResponseListener(this, 1)
        )
        // The tag is what lets onDestroy cancel this request with cancelAll.
        request.tag = requestTag
        // Queue the request
        RequestQueueHolder.Companion.getInstance(this@ContentActivity).requestQueue
            .add(request)
    }

    fun populateCourse(courseObj: JSONObject) {
        courseTitle = courseObj.optString("title", "Untitled Course")
        supportActionBar?.title = courseTitle
        var chaptersArray = courseObj.optJSONArray("chapters")
        // A missing or non-array "chapters" field is treated as an empty array, which leads to the
        // empty state below.
        if (chaptersArray == null) chaptersArray = JSONArray()

        // Returning here leaves chapters, the adapters and currentChapterIndex as they were before
        // this call.
        if (chaptersArray.length() == 0) {
            showEmptyState()
            return
        }

        emptyStateLayout.setVisibility(View.GONE)
        mainContentContainer.setVisibility(View.VISIBLE)

        // The extra cards are only switched to VISIBLE here, chosen by the course id string.
        if (courseId == "7") {
            softwarecard.setVisibility(View.VISIBLE)
        }
        if (courseId == "1") {
            practiceCard.setVisibility(View.VISIBLE)
            hardwarePracticeCard.setVisibility(View.VISIBLE)
            btnReturnToPractice.setVisibility(View.VISIBLE)
        }

        // Clearing first keeps a reload from appending the same chapters a second time.
        chapters.clear()
        var i = 0
        while (i < chaptersArray.length()) {
            // getJSONObject throws JSONException if an element is not an object, while optString
            // yields "" for a missing title, type or content.
            val chObj = chaptersArray.getJSONObject(i)
            var mediaArray = chObj.optJSONArray("media")
            if (mediaArray == null) mediaArray = JSONArray()
            val mediaList = ArrayList<MediaItem>()
            var j = 0
            while (j < mediaArray.length()) {
                val mObj = mediaArray.getJSONObject(j)
                mediaList.add(
                    MediaItem(
                        mObj.optString("type"), mObj.optString("content")
                    )
                )
                j++
            }
            chapters.add(ContentChapter(chObj.optString("title"), mediaList))
            i++
        }

        // The adapter reads the same chapters list instance, so it reflects whatever
        // populateCourse just built.
        chapterRecyclerView.setAdapter(
            ChapterListAdapter(
                chapters, ContentCallback(
                    this, 1
                )
            )
        )

        // Restore last opened chapter
        val sharedPreferences =
            getSharedPreferences("MuyaPlusBookMarks", MODE_PRIVATE)
        // Key is "last_chapter_" plus courseId, for example "last_chapter_7"; with no saved value
        // the index starts at 0.
        currentChapterIndex =
            sharedPreferences.getInt("last_chapter_" + courseId, INITIAL_VALUE)
        // A saved index beyond the list falls back to the first chapter, for example a stored 6
        // with only 4 chapters gives 0.
        if (currentChapterIndex >= chapters.size) currentChapterIndex = INITIAL_VALUE
        showChapter()
    }

    fun showChapter() {
        // Guards the get below against an empty list.
        if (chapters.isEmpty()) return
        val ch = chapters.get(currentChapterIndex)

        chapterTitle.setText(ch.title)
        // With index 2 and five chapters this reads "Chapter 3 of 5".
        chapterProgress.setText(
            ("Chapter " + (currentChapterIndex + 1)) + " of " + chapters.size
        )

        // Index 0 disables Previous; with five chapters, index 4 disables Next.
        prevBtn.setEnabled(currentChapterIndex > 0)
        nextBtn.setEnabled(currentChapterIndex < chapters.size - 1)

        // A new adapter per chapter replaces all slide pages of the previous chapter.
        val adapter = MediaAdapter(
            this,
            ch.media
        )
        chapterViewPager.setAdapter(adapter)

        // Page transition animation
        chapterViewPager.setPageTransformer(ContextKey(0))

        // Restore slide
        val sharedPreferences =
            getSharedPreferences("MuyaPlusBookMarks", MODE_PRIVATE)
        // Key combines course and chapter, for example "last_slide_7_2" for course 7, chapter
        // index 2; a missing value means the first slide.
        val lastSlide = sharedPreferences
            .getInt("last_slide_" + courseId + '_' + currentChapterIndex, 0)
        // Posting with a 100 ms delay runs the scroll after the new adapter is set, so a layout
        // pass can happen first; the runnable gets the slide, the adapter and this activity.
        chapterViewPager.postDelayed(
            ScrollToSlideRunnable(lastSlide, adapter, this),
            100
        )
    }

    /**
     * Fades the pager to transparent over 120 ms, then runs SlideEndAction with 11, the given
     * action and this activity once the animation ends.
     */
    fun fadeOutChapter(slideChangeAction: SlideChangeAction) {
        chapterViewPager.animate().alpha(0f)
            .setDuration(120)
            .withEndAction(
                SlideEndAction(
                    11, slideChangeAction,
                    this
                )
            )
            .start()
    }

    /**
     * Swaps the content area for the empty layout; the two are always set in opposite states here
     * and in populateCourse.
     */
    fun showEmptyState() {
        emptyStateLayout.setVisibility(View.VISIBLE)
        mainContentContainer.setVisibility(View.GONE)
    }

    /**
     * Fades the overlay over 500 ms, then runs HideNavigationAction with this activity and 0; the
     * overlay's alpha is left at 0 by this animation.
     */
    fun hideLoadingOverlay() {
        loadingOverlay.animate().alpha(0f).setDuration(500)
            .withEndAction(HideNavigationAction(this, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A fullscreen video is found through its tag on the window's decor view.
        val decorView = window.decorView as FrameLayout
        val videoContainer =
            decorView.findViewWithTag<View?>("VIDEO_FULLSCREEN_TAG")

        if (videoContainer != null) {
            // If the media adapter holds a static custom-view callback, the video is dismissed
            // through it; otherwise the container is removed directly and the orientation lock
            // released.
            val customViewCallback = MediaAdapter.customViewCallback
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden()
            } else {
                decorView.removeView(videoContainer)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        } else {
            // Close the start drawer if it is open
            val drawerView = drawerLayout.findDrawerWithGravity(Gravity.START)
            // Back closes an open start drawer before it ever leaves the screen.
            if (drawerView != null && drawerLayout.isDrawerOpen(drawerView)) {
                drawerLayout.closeDrawers()
            } else {
                super.onBackPressed()
            }
        }
    }

    // Toolbar drawer
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up button enabled in onCreate; it opens or closes the start
        // drawer.
        if (item.getItemId() == android.R.id.home) {
            // Toggle the start drawer
            val drawerView = drawerLayout.findDrawerWithGravity(Gravity.START)
            if (drawerView != null && drawerLayout.isDrawerOpen(drawerView)) {
                drawerLayout.closeDrawers()
            } else drawerLayout.openDrawer(Gravity.START)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the whole response JSON as one row keyed by the numeric course id, for example course
     * "7" under id 7; CONFLICT_REPLACE deletes any row that conflicts on a unique key and inserts
     * the new one.
     */
    fun cacheContent(data: JSONObject) {
        val id = courseId.toInt()
        val json = data.toString()
        val db: SQLiteDatabase = dbHelper.writableDatabase
        val values = ContentValues()
        values.put("id", id)
        values.put("content_json", json)
        db.insertWithOnConflict("offline_content", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        db.close()
    }

    override fun onPause() {
        super.onPause()
        // Only after a course has loaded; this also holds when onCreate returned early and the
        // views were never bound.
        if (!courseTitle.isEmpty() && !chapters.isEmpty()) {
            // getCurrentItem is 0-based, so the text below adds 1.
            val lastSlide: Int = chapterViewPager.getCurrentItem()
            val myTitle = courseTitle
            val myChapterIndex = currentChapterIndex

            // Intent that returns to this screen
            val intent = Intent(
                this,
                ContentActivity::class.java
            )
            // courseId always holds an integer string, so toInt parses it.
            intent.putExtra("courseId", courseId.toInt())
            intent.putExtra("resumeChapter", myChapterIndex)
            intent.putExtra("resumeSlide", lastSlide)

            // Open in a fresh task
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )

            // FLAG_IMMUTABLE is required for Android 12+ (API 31)
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // For title "Excel", chapter index 2 and slide 4 the text reads "Excel • Chapter 3,
            // Slide 5"; the fixed id 1001 means each pause replaces the previous notification.
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Create Channel for Android 8.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an id that already exists does not create a second one,
                // so repeating this on every pause is harmless.
                val channel = NotificationChannel(
                    "resume_channel",
                    "Course Progress",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }

            // Build the resume notification
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "resume_channel")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Continue Learning")
                .setContentText(
                    (((myTitle + " • Chapter ") + (myChapterIndex + 1) + ", Slide ") + (lastSlide + 1))
                )
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)

            // Show the notification
            notificationManager.notify(1001, builder.build())
        }
    }

    override fun onDestroy() {
        // Cancels any request still queued or in flight under requestTag, so
        // ContentResponseListener is not called for a destroyed screen.
        super.onDestroy()
        // Cancel the request when the screen is closed
        RequestQueueHolder.Companion.getInstance(this).requestQueue.cancelAll(requestTag)
    }

    companion object {
        /**
         * Value 0, used as the default user id, as the default chapter index and as the selector
         * passed to ContentCallback and the success listener.
         */
        const val INITIAL_VALUE: Int = 0
    }
}
