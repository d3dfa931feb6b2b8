/*
 * Calls RequestManager.requestAD with a listener that records each answer as text: "news " plus
 * the news flag on success, or "fail" on error. Each test then waits on the main looper until an
 * answer arrives.
 */
package com.brarador.sjx.ad.https;

import com.brarador.sjx.Looping;
import com.brarador.sjx.ad.entity.AD;
import com.brarador.sjx.ad.listener.OnADListener;
import com.brarador.sjx.ad.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Needs the stub server of stubs/server on Constants.SERVER, as .ci/run starts it. */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /**
     * Both callbacks write here, and the test thread reads it only after Looping.idleUntil sees it
     * non-empty.
     */
    private final List<String> answers = new ArrayList<>();
    private final OnADListener listener = new OnADListener() {
        @Override
        public void onOffSuccess(AD.DataBean bean) {
            answers.add("news " + bean.getNews());
        }

        @Override
        public void onOffFail(int errorCode, String msg) {
            answers.add("fail");
        }
    };

    @Test
    public void readsTheServersAdConfiguration() throws InterruptedException {
        RequestManager.getInstance().requestAD(listener);
        Looping.idleUntil(() -> !answers.isEmpty());
        // Only the first answer is checked, and the server's configuration is expected to carry
        // news 0.
        assertEquals("news 0", answers.get(0));
    }

    @Test
    public void failsWithoutServerOnErrorStatusAndOnBadAnswer() throws InterruptedException {
        String server = Constants.SERVER;
        // No server on port 1; no page at missing/ad; a news list where an object is due.
        String[] addresses = {"http://localhost:1/", server + "missing/", server + "news?type="};
        try {
            // answers is cleared before each request, so the wait ends on this address's answer
            // rather than the previous one's. The address doubles as the assertion message.
            for (String address : addresses) {
                Constants.SERVER = address;
                answers.clear();
                RequestManager.getInstance().requestAD(listener);
                Looping.idleUntil(() -> !answers.isEmpty());
                assertEquals(address, "fail", answers.get(0));
            }
        } finally {
            Constants.SERVER = server;
        }
    }
}
