/*
 * Shows a profile screen with an English/'am' language switch and either login buttons or the
 * signed-in user's details and subscriptions. Session data comes from the "user_session"
 * preferences. refreshState first renders subscriptions from a local SQLite table, then sends a
 * tagged network request whose listener receives the database helper and the container for
 * updating. onDestroyView cancels every request with that tag, so responses do not arrive after
 * the view is gone.
 */
package app.sheet

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.android.volley.toolbox.JsonObjectRequest
import com.example.myapplication.R

class CoursesFragment : Fragment() {

    lateinit var sharedPref: SharedPreferences
    var userId = 0
    /**
     * Every subscription request carries this tag so onDestroyView can cancel them all at once.
     */
    val requestTag = "ProfileRequest"
    lateinit var langLabel: TextView
    lateinit var switchLang: SwitchCompat
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skipped when the fragment has no context, because the request queue is looked up through
        // it.
        context?.let { RequestQueueHolder.Companion.getInstance(it).requestQueue.cancelAll(requestTag) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPref = requireContext().getSharedPreferences("user_session", Context.MODE_PRIVATE)



            switchLang = rootView.findViewById(R.id.langSwitch)
            langLabel = rootView.findViewById(R.id.langLabel)

        // Load current language
        val currentLang = sharedPref.getString("app_lang", "en") // default English
        // Any stored value other than "am", including the "en" default, leaves the switch off and
        // shows EN.
        val isAmharic = currentLang == "am"

        // Update switch without triggering listener
        switchLang.setOnCheckedChangeListener(null)
        switchLang.isChecked = isAmharic
        langLabel.text = if (isAmharic) "AM" else "EN"

        // Handle switch changes
        switchLang.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        // Runs after the switch is wired so the login or profile section matches the stored
        // session.
        refreshState()
    }

    fun refreshState() {
        // Returns early when the fragment is not attached, since requireContext below would throw.
        if (!isAdded) return
        if (sharedPref.getBoolean("logged_in", false)) {
            // Falls back to user id 0 when logged_in is set but no id was saved, and that id is
            // still sent in the request.
            userId = sharedPref.getInt("user_id", 0)
            rootView.findViewById<LinearLayout>(R.id.loginLayout).visibility = View.GONE
            rootView.findViewById<LinearLayout>(R.id.profileLayout).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.txtName).text = sharedPref.getString("user_name", "User")
            rootView.findViewById<TextView>(R.id.txtEmail).text = sharedPref.getString("email", "example@mail.com")

            val subscriptionsContainer = rootView.findViewById<LinearLayout>(R.id.subscriptionContainer)
            val dbHelper = CourseDatabase(requireContext())
            val localSubs = arrayListOf<TextPair<*, *>>()

            // Reads every row of user_subscriptions as a title/status pair; cursor and database
            // are closed before rendering.
            val db = dbHelper.readableDatabase
            val cursor = db.rawQuery("SELECT * FROM user_subscriptions", null)
            if (cursor.moveToFirst()) {
                do {
                    localSubs.add(TextPair(cursor.getString(cursor.getColumnIndexOrThrow("title")), cursor.getString(cursor.getColumnIndexOrThrow("status"))))
                } while (cursor.moveToNext())
            }
            cursor.close()
            db.close()
            // Cached subscriptions are shown at once, before the network response arrives.
            renderSubscriptions(subscriptionsContainer, localSubs)

            val url = "https://backend.example/app/backend/getUserSubscriptions.php?user_id=$userId"
            val jsonObjectRequest = JsonObjectRequest(
                url,
                SubscriptionsResponseListener(dbHelper, this, subscriptionsContainer),
                ErrorListener(28),
            ).apply { tag = requestTag }

            // The queue comes from the shared holder, which is also the one onDestroyView cancels
            // through.
            RequestQueueHolder.Companion.getInstance(requireContext()).requestQueue.add(jsonObjectRequest)
            // Profile click listener mode 0 is for logout; modes 1 and 2 below are for login and
            // register.
            rootView.findViewById<Button>(R.id.btnLogout).setOnClickListener(ProfileClickListener(this, 0))
        } else {
            rootView.findViewById<LinearLayout>(R.id.loginLayout).visibility = View.VISIBLE
            rootView.findViewById<LinearLayout>(R.id.profileLayout).visibility = View.GONE
            rootView.findViewById<Button>(R.id.btnLogin).setOnClickListener(ProfileClickListener(this, 1))
            rootView.findViewById<Button>(R.id.btnRegister).setOnClickListener(ProfileClickListener(this, 2))
        }
    }

    /**
     * Rebuilds the container from scratch, one styled TextView per pair. Status is matched
     * case-insensitively, so "Pending" gets the hourglass on orange and reads "⏳  Title -
     * Pending". An unknown status gets an empty icon on gray, so its text starts with two spaces.
     */
    fun renderSubscriptions(container: LinearLayout, items: ArrayList<TextPair<*, *>>) {
        container.removeAllViews()
        for (sub in items) {
            val title = sub.first as String
            val status = sub.second as String
            val badge = when (status.lowercase()) {
                "approved" -> TextPair("✅", Color.parseColor("#4CAF50"))
                "pending" -> TextPair("⏳", Color.parseColor("#FF9800"))
                "expired" -> TextPair("❌", Color.parseColor("#F44336"))
                else -> TextPair("", Color.GRAY)
            }
            val icon = badge.first as String
            // Badge colours are ARGB ints from Color.parseColor or Color.GRAY, unboxed from the
            // pair.
            val color = (badge.second as Number).toInt()
            val textView = TextView(requireContext())
            textView.text = "$icon  $title - ${status.replaceFirstChar { it.uppercase() }}"
            // Padding, margins and corner radius are raw pixel values, not scaled by density.
            textView.setPadding(24, 24, 24, 24)
            textView.textSize = 16f
            textView.setTextColor(Color.WHITE)
            textView.background = GradientDrawable().apply { setColor(color); cornerRadius = 20f }
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 8, 0, 8)
            textView.layoutParams = params
            container.addView(textView)
        }
    }

    companion object {
        @JvmField
        val defaultCode = 0
    }
}
