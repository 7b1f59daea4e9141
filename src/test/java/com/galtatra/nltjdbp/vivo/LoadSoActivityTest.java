/*
 * Checks the health-notice page: the first child of its content shows the health_notice string,
 * and it starts the game page and finishes after exactly 5000 ms of main-looper time.
 */
package com.galtatra.nltjdbp.vivo;

import static com.galtatra.nltjdbp.vivo.Flow.idle;
import static com.galtatra.nltjdbp.vivo.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadSoActivityTest {
    @Test
    public void healthNoticeShowsFiveSecondsThenTheGame() {
        // Only create is run, so the 5000 ms timer must already be set up from onCreate.
        LoadSoActivity notice = Robolectric.buildActivity(LoadSoActivity.class).create().get();
        TextView text = (TextView) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(notice.getString(R.string.health_notice), text.getText().toString());
        // Idling 4999 ms and then 1 ms pins the delay to exactly 5000.
        idle(4999);
        assertNull(started(notice));
        idle(1);
        assertEquals(UnityPlayerActivity.class, started(notice));
        assertTrue(notice.isFinishing());
    }
}
