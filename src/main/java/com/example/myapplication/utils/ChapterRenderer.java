/*
 * A vertical LinearLayout that render rebuilds for each chapter: a bold title, an optional
 * picture, then the media views in list order. Pictures are screen-wide with a 678:450 shape and
 * load through Glide with a placeholder. Videos get a 16:9 box holding either an offline notice or
 * a WebView that plays an iframe embed.
 */
package com.example.myapplication.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sheet.Chapter;
import app.sheet.YouTubeWebViewClient;

import com.bumptech.glide.Glide;
import com.example.myapplication.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The video lesson screen's view of one chapter: its title, its picture, then its media. The media text is the
 * chapter's list of items ([{type: text|image|video, content}]) as JSON, or else plain text: texts are shown as HTML,
 * images load from their URL, videos play in the YouTube embed.
 */
public class ChapterRenderer extends LinearLayout {
    public ChapterRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void render(Chapter chapter) {
        // Clearing first means a second render replaces the earlier chapter's views instead of
        // appending to them.
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(chapter.title);
        title.setTextSize(20f);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextColor(Color.BLACK);
        title.setPadding(30, 20, 30, 20);
        addView(title);
        // The text "null" counts as no image, so no load of that string is tried.
        if (chapter.image != null && !chapter.image.isEmpty() && !chapter.image.equals("null")) {
            addImage(chapter.image);
        }
        // Trimming lets a list with surrounding whitespace still be detected by its leading "[".
        String media = chapter.media.trim();
        if (media.startsWith("[")) {
            try {
                JSONArray items = new JSONArray(media);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    // Entries that are not objects, such as bare strings or numbers, add no view.
                    if (item == null) {
                        continue;
                    }
                    String content = item.optString("content");
                    // Any type other than "image" or "video", including a missing one, shows as
                    // text, since optString yields "" for a missing key.
                    switch (item.optString("type")) {
                        case "image":
                            addImage(content);
                            break;
                        case "video":
                            addVideo(content);
                            break;
                        default:
                            addText(content);
                            break;
                    }
                }
                // The return stops a parsed list from also showing as raw text. Text that starts
                // with "[" but fails to parse, such as "[Note] read", falls through and shows
                // whole.
                return;
            } catch (JSONException ignored) {
                // Not a list of items: shown as text below.
            }
        }
        // Empty media adds nothing after the title and picture.
        if (!media.isEmpty()) {
            addText(media);
        }
    }

    private void addText(String text) {
        TextView view = new TextView(getContext());
        // Newlines become <br/> because HTML collapses them. "\r\n" is folded first, so it yields
        // one break, not two.
        view.setText(Html.fromHtml(text.replace("\r\n", "\n").replace("\n", "<br/>"), Html.FROM_HTML_MODE_LEGACY));
        view.setTextSize(18f);
        view.setTextColor(Color.BLACK);
        view.setPadding(30, 15, 30, 15);
        addView(view);
    }

    private void addImage(String url) {
        int width = getResources().getDisplayMetrics().widthPixels;
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Height is width * 450 / 678 in integer math: a 1080 px screen gives 716 px.
        image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, width * 450 / 678));
        Glide.with(getContext()).load(url).placeholder(R.drawable.imageplaceholder).into(image);
        addView(image);
    }

    @SuppressWarnings("deprecation")
    private void addVideo(String videoId) {
        int width = getResources().getDisplayMetrics().widthPixels;
        // 16:9 from the screen width in integer math: 1080 px wide gives a 607 px tall box.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, width * 9 / 16);
        ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Connectivity is checked only while building the view. Coming online later keeps the
        // notice until render runs again.
        if (network == null || !network.isConnected()) {
            TextView offline = new TextView(getContext());
            offline.setText("Video needs internet connection");
            offline.setTextColor(Color.WHITE);
            offline.setBackgroundColor(Color.BLACK);
            offline.setGravity(Gravity.CENTER);
            addView(offline, params);
            return;
        }
        WebView web = new WebView(getContext());
        web.setTag("YOUTUBE_WEBVIEW");
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new YouTubeWebViewClient());
        // The page is an inline iframe that fills the view, with the trimmed video id placed in
        // the embed path. The base URL gives the page its origin, and rel, modestbranding,
        // iv_load_policy and fs go as embed parameters.
        web.loadDataWithBaseURL("https://www.youtube-nocookie.com",
                "<html><body style=\"margin:0;background:#000\"><iframe style=\"width:100%;height:100%;border:none\" src=\"https://www.youtube.com/embed/"
                        + videoId.trim() + "?rel=0&modestbranding=1&iv_load_policy=3&fs=1\" allowfullscreen></iframe></body></html>",
                "text/html", "UTF-8", null);
        addView(web, params);
    }
}
