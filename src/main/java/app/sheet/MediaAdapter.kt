/*
 * Splits a flat media list into pages of three and builds each page in code as a column of views:
 * HTML text, tables parsed from <pre> blocks with exercise buttons, Glide-loaded images and
 * embedded YouTube players. Each bind clears the holder's content layout and rebuilds it from that
 * page's items, choosing by each item's type string; any other type adds nothing. Prose around
 * tables goes through addTextBlock. The user id is read once at construction and decides both the
 * title and whether exercise buttons open the formula input or show a login toast. Video WebViews
 * carry a tag so that onViewRecycled can find, stop and destroy them.
 */
package app.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.myapplication.R

/**
 * mediaList is read only here; groups keeps its own chunked lists, so later changes to the
 * caller's list do not reach the adapter.
 */
class MediaAdapter(
    val context: Context,
    mediaList: List<MediaItem>
) : RecyclerView.Adapter<MediaViewHolder>() {

    /**
     * One static slot shared by every adapter instance and exposed to Java as a plain field, typed
     * for the callback a WebChromeClient receives when a page enters fullscreen.
     */
    companion object {
        @JvmField
        var customViewCallback: WebChromeClient.CustomViewCallback? = null
    }

    /**
     * Each page holds up to three items in their original order, e.g. 7 items give pages of 3, 3
     * and 1, and the last page may be shorter.
     */
    private val groups: List<List<MediaItem>> = mediaList.chunked(3)

    // ------------------------------------------------------------
    // USER ID
    // ------------------------------------------------------------
    private val userId: Int =
        context.getSharedPreferences("user_session", Context.MODE_PRIVATE)
            .getInt("user_id", -1)

    /**
     * Counts pages, not items, so every adapter position indexes groups rather than the original
     * list.
     */
    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {

        // The root is a bare FrameLayout sized MATCH_PARENT both ways, so each page is as large as
        // the RecyclerView; MediaViewHolder receives the adapter and this frame and supplies
        // titleView and contentLayout.
        val view = FrameLayout(context)

        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        view.setBackgroundColor(Color.WHITE)

        return MediaViewHolder(this, view)
    }

    // ------------------------------------------------------------
    // VIEW RECYCLING CLEANUP
    // ------------------------------------------------------------
    override fun onViewRecycled(holder: MediaViewHolder) {

        // Only direct children of contentLayout are checked; video frames are the only FrameLayout
        // children that onBindViewHolder adds there, since tables are LinearLayouts and images are
        // ImageViews.
        val layout: ViewGroup = holder.contentLayout

        for (i in 0 until layout.childCount) {

            val child = layout.getChildAt(i)

            if (child is FrameLayout) {

                // The tag must match the one set on the WebView in the video branch, otherwise the
                // lookup returns null and the player is left running.
                val wv = child.findViewWithTag<WebView>("YOUTUBE_WEBVIEW")

                wv?.let {
                    // Loading a blank page after stopping halts any playing video and its audio
                    // before the WebView is paused and destroyed; once destroyed, it cannot be
                    // reused, so every bind builds a fresh one.
                    it.stopLoading()
                    it.loadUrl("about:blank")
                    it.onPause()
                    it.removeAllViews()
                    it.destroy()
                }

                // Detaches the destroyed WebView and its overlays from the frame so nothing stays
                // attached when the holder is reused.
                child.removeAllViews()
            }
        }
    }

    // ------------------------------------------------------------
    // BIND VIEW HOLDER
    // ------------------------------------------------------------
    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {

        // One to three items; they are laid out top to bottom in list order.
        val items = groups[position]

        // userId is -1 when the preferences hold no "user_id", in which case the id suffix is left
        // off the fixed label.
        holder.titleView.text =
            if (userId != -1) "\u1219\u12eb+ \u2022 ID: $userId" else "\u1219\u12eb+"

        val container = holder.contentLayout

        // A recycled holder still holds the previous page's views, so without this the new page's
        // views would be appended after them.
        container.removeAllViews()

        for (item in items) {

            when (item.type) {

                // ----------------------------------------------------
                // TEXT
                // ----------------------------------------------------
                "text" -> {

                    // For text items the url field carries the text body itself, which may contain
                    // HTML and <pre> table blocks.
                    val content = item.url
                    // The lazy .*? stops at the first closing tag, so two tables give two matches
                    // instead of one spanning both, and DOT_MATCHES_ALL lets a block run across
                    // newlines.
                    val preRegex = "<pre>(.*?)</pre>".toRegex(RegexOption.DOT_MATCHES_ALL)

                    // lastIndex marks where unconsumed text starts; tableCount numbers the
                    // exercise buttons and restarts at 1 for each text item.
                    var lastIndex = 0
                    var tableCount = 1

                    for (match in preRegex.findAll(content)) {

                        // Text before table
                        val before =
                            content.substring(lastIndex, match.range.first).trim()

                        // Whitespace-only gaps, such as between two adjacent <pre> blocks, add no
                        // empty text view.
                        if (before.isNotEmpty())
                            addTextBlock(container, before)

                        // Falls back to an empty string if the capture group is null, which yields
                        // a table with no rows.
                        val preText =
                            match.groups[1]?.value ?: ""

                        // ---------------- TABLE WRAPPER ----------------

                        val tableWrapper = LinearLayout(context).apply {

                            orientation = LinearLayout.VERTICAL
                            // Padding and margins here are raw pixels, not dp, so they look
                            // smaller on denser screens.
                            setPadding(30, 30, 30, 30)
                            setBackgroundColor(Color.WHITE)
                            elevation = 4f

                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(30, 20, 30, 20)
                            }
                        }

                        // ---------------- HORIZONTAL SCROLL ----------------

                        val scrollView = HorizontalScrollView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Tables wider than the screen scroll sideways inside the wrapper
                            // instead of being squeezed.
                            isHorizontalScrollBarEnabled = true
                        }

                        // ---------------- TABLE CONTAINER ----------------

                        val tableContainer = TableLayout(context).apply {
                            // WRAP_CONTENT in both directions lets the table grow past the screen
                            // width, and the HorizontalScrollView parent gives that extra width
                            // room.
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            // This grey shows through the 1-pixel margins set on each cell,
                            // drawing the grid lines between cells.
                            setBackgroundColor(Color.parseColor("#B0BEC5"))
                        }

                        val rows = preText.split("\n")

                        val allRows = ArrayList<List<String>>()
                        var maxColumns = 0

                        for (row in rows) {

                            val trimmedRow = row.trim()
                            // Blank lines, including the newline right after <pre>, are skipped so
                            // they don't become empty rows.
                            if (trimmedRow.isEmpty()) continue

                            // Columns are separated by two or more spaces or by tabs
                            val splitCols =
                                trimmedRow.split(Regex(" {2,}|\\t+"))

                            // Tags are stripped after splitting and &nbsp; becomes a space, e.g.
                            // "<b>5</b>" shows as "5".
                            val cleanCols = splitCols.map {
                                it.replace(Regex("<[^>]*>"), "")
                                    .replace("&nbsp;", " ")
                                    .trim()
                            }.toMutableList()

                            // Insert empty column at index 0
                            // when the first row is a header of single letters (A/B/C/...)
                            if (allRows.isEmpty()) {

                                // For a first row like "A  B  C" this is true and the row becomes
                                // ["", "A", "B", "C"], moving the letters one column right over a
                                // column 0 of row labels.
                                val isABCDERow =
                                    cleanCols.all {
                                        it.length == 1 &&
                                                it.first().uppercaseChar() in 'A'..'Z'
                                    }

                                if (isABCDERow) {
                                    cleanCols.add(0, "")
                                }
                            }

                            // The widest row sets the column count for the whole table.
                            if (cleanCols.size > maxColumns)
                                maxColumns = cleanCols.size

                            allRows.add(cleanCols)
                        }

                        // ---------------- BUILD TABLE ----------------

                        for ((r, row) in allRows.withIndex()) {

                            val tr = TableRow(context)
                            tr.layoutParams =
                                TableLayout.LayoutParams(
                                    TableLayout.LayoutParams.WRAP_CONTENT,
                                    TableLayout.LayoutParams.WRAP_CONTENT
                                )

                            // Shorter rows are padded with empty cells up to maxColumns, so every
                            // TableRow has the same number of cells and borders line up.
                            for (c in 0 until maxColumns) {

                                val cellValue =
                                    if (c < row.size) row[c] else ""

                                val cell = TextView(context).apply {

                                    text = cellValue
                                    textSize = 15f
                                    setPadding(40, 20, 40, 20)
                                    gravity = Gravity.CENTER
                                    // Single-line cells make each column as wide as its longest
                                    // value instead of wrapping.
                                    setSingleLine(true)

                                    // Row 0 is always styled as the header, whether or not it was
                                    // a letter row.
                                    if (r == 0) {

                                        setBackgroundColor(
                                            Color.parseColor("#E0E0E0")
                                        )
                                        setTextColor(
                                            Color.parseColor("#37474F")
                                        )
                                        setTypeface(null, Typeface.BOLD)

                                    } else {

                                        // A body cell in column 0 made only of digits, e.g. "12",
                                        // gets header styling as a row label; "" or "1a" do not.
                                        val isNumberColumn =
                                            c == 0 &&
                                                    cellValue.isNotEmpty() &&
                                                    cellValue.all { it.isDigit() }

                                        if (isNumberColumn) {

                                            setBackgroundColor(
                                                Color.parseColor("#E0E0E0")
                                            )
                                            setTextColor(
                                                Color.parseColor("#37474F")
                                            )
                                            setTypeface(null, Typeface.BOLD)

                                        } else {

                                            // Body rows with an even index get a light tint, so
                                            // with row 0 as the header the first tinted body row
                                            // is index 2.
                                            setBackgroundColor(
                                                if (r % 2 == 0)
                                                    Color.parseColor("#F5F7FA")
                                                else Color.WHITE
                                            )

                                            // A cell holding exactly the ❓ character is shown in
                                            // bold red; any other value is black.
                                            if (cellValue == "❓") {
                                                setTextColor(
                                                    Color.parseColor("#D32F2F")
                                                )
                                                setTypeface(
                                                    null,
                                                    Typeface.BOLD
                                                )
                                            } else {
                                                setTextColor(Color.BLACK)
                                            }
                                        }
                                    }
                                }

                                val cellParams =
                                    TableRow.LayoutParams(
                                        TableRow.LayoutParams.WRAP_CONTENT,
                                        TableRow.LayoutParams.WRAP_CONTENT
                                    )

                                // These 1-pixel margins let the table's grey background show as
                                // borders.
                                cellParams.setMargins(1, 1, 1, 1)
                                cell.layoutParams = cellParams

                                tr.addView(cell)
                            }

                            tableContainer.addView(tr)
                        }

                        scrollView.addView(tableContainer)
                        tableWrapper.addView(scrollView)

                        // ---------------- EXERCISE BUTTON ----------------

                        val btn = Button(context).apply {

                            // Because tableCount is local to this text item, each text item
                            // numbers its buttons from 1 again.
                            text = "Exercise $tableCount / ልምምድ $tableCount"
                            textSize = 15f
                            setTextColor(Color.WHITE)
                            isAllCaps = false
                            setTypeface(null, Typeface.BOLD)

                            val shape = GradientDrawable().apply {
                                setShape(GradientDrawable.RECTANGLE)
                                cornerRadius = 16f
                                setColor(
                                    Color.parseColor("#E75F31")
                                )
                            }

                            background = shape

                            layoutParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    topMargin = 24
                                }
                        }

                        btn.setOnClickListener {

                            // -1 is the default used when reading "user_id", so it stands for no
                            // stored user.
                            if (userId == -1) {

                                Toast.makeText(
                                    context,
                                    "<!>FORMULA\n" +
                                            "<!>Please login to answer\n" +
                                            "<!>ለመመለስ ቀድመው ይግቡ።",
                                    Toast.LENGTH_LONG
                                ).apply {
                                    // The toast sits near the top, pushed down 400 pixels.
                                    setGravity(
                                        Gravity.TOP or Gravity.CENTER,
                                        0,
                                        400
                                    )
                                    show()
                                }

                            } else {

                                // Passes this table's raw <pre> text, before tags were stripped,
                                // together with the value 10 and the adapter; a new listener is
                                // built on every click.
                                FormulaKeyListener(10, this@MediaAdapter, preText).onClick(it)
                            }
                        }

                        tableWrapper.addView(btn)
                        container.addView(tableWrapper)

                        // Moves past the closing tag so the next gap or the trailing text starts
                        // after this table.
                        lastIndex = match.range.last + 1
                        tableCount++
                    }

                    // ---------------- TEXT AFTER TABLES ----------------

                    val after =
                        content.substring(lastIndex).trim()

                    // If the content has no <pre> block, this is the entire text as one block.
                    if (after.isNotEmpty())
                        addTextBlock(container, after)
                }

                // ----------------------------------------------------
                // IMAGE
                // ----------------------------------------------------
                "image" -> {

                    val screenWidth =
                        context.resources.displayMetrics.widthPixels

                    // Keeps a 678:450 ratio, e.g. a 1080 px wide screen gives (1080 * 450) / 678 =
                    // 716 after integer division.
                    val targetHeight =
                        (screenWidth * 450) / 678

                    val img = ImageView(context).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                targetHeight
                            ).apply { setMargins(0, 10, 0, 10) }

                        scaleType =
                            ImageView.ScaleType.CENTER_CROP
                    }

                    // override decodes the image at the view's size, thumbnail shows a 10%-size
                    // version while loading, and DiskCacheStrategy.ALL caches both the source and
                    // the resized result on disk.
                    Glide.with(context)
                        .load(item.url)
                        .override(screenWidth, targetHeight)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.imageplaceholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img)

                    container.addView(img)
                }

                // ----------------------------------------------------
                // VIDEO
                // ----------------------------------------------------
                "video" -> {

                    val screenWidth =
                        context.resources.displayMetrics.widthPixels

                    // A 16:9 frame, e.g. 1080 px wide gives (1080 * 9) / 16 = 607.
                    val videoHeight = (screenWidth * 9) / 16

                    // Each TouchBlocker instance is shared by several views in this frame:
                    // blocker2 by the frame and the WebView, and blocker1 by the two overlay
                    // strips and the chrome client.
                    val blocker1 = TouchBlocker(1)
                    val blocker2 = TouchBlocker(2)

                    val videoLayout = FrameLayout(context)

                    videoLayout.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            videoHeight
                        ).apply { setMargins(0, 12, 0, 12) }

                    videoLayout.setBackgroundColor(
                        Color.BLACK
                    )

                    videoLayout.setOnTouchListener(blocker2)

                    val connectivityManager =
                        context.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager

                    // With no active network the safe call yields null, the comparison gives
                    // false, and the offline message is shown instead of a WebView.
                    val isConnected =
                        connectivityManager.activeNetworkInfo
                            ?.isConnected == true

                    if (isConnected) {

                        val webView = WebView(context).apply {

                            // onViewRecycled finds the WebView by this tag to tear it down.
                            tag = "YOUTUBE_WEBVIEW"

                            layoutParams =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )

                            setLayerType(
                                View.LAYER_TYPE_HARDWARE,
                                null
                            )

                            // Long presses are routed to a LongClickBlocker and long-click
                            // handling is switched off.
                            setOnLongClickListener(
                                LongClickBlocker(0)
                            )

                            isLongClickable = false

                            setOnTouchListener(blocker2)

                            // JavaScript and DOM storage are enabled for the embedded player page,
                            // and media may start without a user tap.
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.mediaPlaybackRequiresUserGesture = false

                            // A fixed mobile browser user-agent string replaces the WebView
                            // default.
                            settings.userAgentString =
                                "Mozilla/5.0 (Linux; Android 10; Pixel 4) AppleWebKit/537.36 " +
                                        "(KHTML, like Gecko) Chrome/121.0.0.0 Mobile Safari/537.36"

                            webViewClient = YouTubeWebViewClient()
                            // The chrome client receives this WebView, the adapter and blocker1,
                            // the same blocker used by the overlay strips.
                            webChromeClient =
                                FullscreenChromeClient(
                                    this,
                                    this@MediaAdapter,
                                    blocker1
                                )

                            // The base URL gives the inline page that host as its origin, and
                            // item.url, trimmed of stray whitespace, is placed into the embed path
                            // as the video id.
                            loadDataWithBaseURL(
                                "https://www.youtube-nocookie.com",
                                """
                                <html><head><style>body,html{margin:0;padding:0;background:#000;overflow:hidden;}iframe{width:100%;height:100%;border:none;}</style></head>
                                <body><iframe src="https://www.youtube.com/embed/${item.url.trim()}?rel=0&modestbranding=1&iv_load_policy=3&fs=1" allowfullscreen></iframe></body></html>
                                """.trimIndent(),
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }

                        // A full-width strip 65 dp tall over the top of the player, e.g. 178 px at
                        // density 2.75 after dpToPx truncates.
                        val browserArrowButton = View(context).apply {
                            layoutParams =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    dpToPx(65),
                                    Gravity.TOP
                                )
                            isClickable = true
                            setOnTouchListener(blocker1)
                            setOnLongClickListener(LongClickBlocker(1))
                        }

                        // A strip covering the left 80% of the bottom 45 dp, e.g. 864 px wide on a
                        // 1080 px screen.
                        val transparentOverlay = View(context).apply {
                            layoutParams =
                                FrameLayout.LayoutParams(
                                    (screenWidth * 0.8).toInt(),
                                    dpToPx(45),
                                    Gravity.BOTTOM or Gravity.START
                                )
                            // Being clickable, the strip consumes touches in its area, so they
                            // don't reach the WebView beneath.
                            isClickable = true
                            setOnTouchListener(blocker1)
                            setOnLongClickListener(LongClickBlocker(2))
                        }

                        videoLayout.addView(webView)
                        videoLayout.addView(
                            browserArrowButton
                        )
                        videoLayout.addView(
                            transparentOverlay
                        )

                        // Keeps both strips above the WebView in drawing and touch order, even if
                        // more views are added to the frame later.
                        browserArrowButton.bringToFront()
                        transparentOverlay.bringToFront()

                    } else {

                        // The offline text sits inside the same black 16:9 frame, so the page
                        // layout keeps the same height with or without a connection.
                        val offlineMsg = TextView(context).apply {
                            text =
                                "Video needs internet connection\n" +
                                        "\u12a2\u1295\u1270\u122d\u1294\u1275 \u1232\u1296\u122d \u12ed\u12a8\u1348\u1273\u120d"
                            setTextColor(Color.WHITE)
                            gravity = Gravity.CENTER
                            textSize = 14f
                            setPadding(0, 20, 0, 0)
                        }

                        videoLayout.addView(
                            offlineMsg
                        )
                    }

                    container.addView(
                        videoLayout
                    )
                }
            }
        }
    }

    // ------------------------------------------------------------
    // TEXT BLOCK
    // ------------------------------------------------------------
    private fun addTextBlock(layout: LinearLayout, text: String) {

        // Windows line endings are collapsed first so each line break becomes exactly one <br/>;
        // plain newlines would be treated as whitespace by the HTML parser.
        val formattedText =
            text.replace("\r\n", "\n")
                .replace("\n", "<br/>")

        val textView = TextView(context).apply {
            // Inline HTML in the text, such as bold or links, is turned into styled spans.
            this.text = Html.fromHtml(formattedText, Html.FROM_HTML_MODE_LEGACY)
            textSize = 18f
            setTextColor(Color.BLACK)
            setPadding(30, 15, 30, 15)
        }

        // Appending in call order keeps prose and tables in the same sequence as the source text.
        layout.addView(textView)
    }

    // ------------------------------------------------------------
    // DP TO PX
    // ------------------------------------------------------------
    fun dpToPx(dp: Int): Int =
        (dp * context.resources.displayMetrics.density).toInt()
}
