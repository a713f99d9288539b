/*
 * One listener serves all three cards and also takes the refresh request's outcome. Kinds 0 and 1
 * hand off to another app. Any other kind builds the status URL from the screen's userId and
 * courseId and queues a JSON GET, with this object as both success and error handler. The request
 * carries the screen's requestTag, so it can be cancelled by tag. Replies are dropped once the
 * screen is finishing; only an approved status closes it.
 */
package app.sheet;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.myapplication.PendingActivity;

import org.json.JSONObject;

/**
 * The payment-pending screen's cards: 0 WhatsApp, 1 call, 2 refresh, which asks the server for the payment status again
 * and takes its reply.
 */
public final class PendingClickListener implements View.OnClickListener, Callback<JSONObject>, Response.ErrorListener {
    public static final String SUPPORT_PHONE = "+10000000000";

    public final PendingActivity activity;
    public final int kind;

    public PendingClickListener(PendingActivity pendingActivity, int i) {
        this.activity = pendingActivity;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        PendingActivity pendingActivity = this.activity;
        switch (kind) {
            case 0:
                try {
                    // substring(1) drops the leading '+' of the number. If no app handles the
                    // link, startActivity throws and the toast is shown instead.
                    pendingActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + SUPPORT_PHONE.substring(1))));
                } catch (Exception e) {
                    Toast.makeText(pendingActivity, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                pendingActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SUPPORT_PHONE)));
                return;
            default:
                // Every kind other than 0 and 1 runs this refresh.
                String url = "https://courses.example/app/backend/checkPaymentStatus.php?user_id=" + pendingActivity.userId
                        + "&course_id=" + pendingActivity.courseId;
                Request request = new JsonObjectRequest(url, this, this);
                request.tag = pendingActivity.requestTag;
                RequestQueueHolder.Companion.getInstance(pendingActivity).getRequestQueue().add(request);
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        if (activity.isFinishing()) {
            return;
        }
        // Only the exact string "approved" counts. A missing status gives "" from optString and is
        // reported as still pending.
        if ("approved".equals(response.optString("status"))) {
            Toast.makeText(activity, "Payment approved", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "Payment is still pending", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "Network error. Try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
