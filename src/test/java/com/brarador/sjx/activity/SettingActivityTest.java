/*
 * Tests the settings screen's rows and back button, the feedback form of IssueHelpActivity, and
 * TuiaActivity's web page. The feedback test checks the counter against a limit of 150, the toast
 * shown when the suggestion is empty, and that a successful commit empties both fields and resets
 * the counter.
 */
package com.brarador.sjx.activity;

import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.ad.activity.TuiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenFeedbackAndRecommendation() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each row is checked only by the class name of the next started activity's component;
        // extras aren't checked.
        activity.findViewById(R.id.setting_feedback).performClick();
        assertEquals(IssueHelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.setting_recommend).performClick();
        assertEquals(TuiaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackNeedsASuggestionAndCountsItsLength() {
        IssueHelpActivity activity = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        EditText suggestion = activity.findViewById(R.id.et_input_suggestion);
        EditText contact = activity.findViewById(R.id.et_input_contact);
        TextView count = activity.findViewById(R.id.tv_count);
        assertEquals("0/150", count.getText().toString());

        // A commit with an empty suggestion only toasts and leaves the form as it is; idling lets
        // the posted toast appear before it is read.
        activity.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        // The counter follows the suggestion field only: four characters give 4/150, and the
        // contact text adds nothing.
        suggestion.setText("画笔太细");
        contact.setText("qq");
        assertEquals("4/150", count.getText().toString());
        activity.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful commit both fields are emptied, which also brings the counter back to
        // 0/150.
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
        assertEquals("0/150", count.getText().toString());

        activity.findViewById(R.id.toolBar_onBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tuiaPageLoadsItsAddressAndBackFinishes() {
        TuiaActivity activity = Robolectric.buildActivity(TuiaActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // Only the adslotId query parameter is checked, not the whole loaded address.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("adslotId="));
        // A volume key goes through dispatchKeyEvent without closing the page; only the toolbar's
        // back button finishes it here.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.toolBar_onBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
