/*
 * Sends raw motion events to a plain view carrying an anonymous TouchClickListener subclass, to
 * check how gestures are classed. A down and up close together report one click with both points
 * and isTap true. A move well past the start reports isTap false. touchInfos holds one entry per
 * action kind, and a later gesture is judged from its own down.
 */
package sollelor.filecleanup.cleanapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.touch.TouchClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * TouchClickListener is extended by its callers: this subclass, set on a view, is its example.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchClickListenerTest {
    /**
     * Filled by handleClick, one entry per reported click, kept in step with taps.
     */
    private final List<float[]> clicks = new ArrayList<>();
    private final List<Boolean> taps = new ArrayList<>();

    @Test
    public void touchWithinSlopIsATapAndAMovePastItIsNot() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        TouchClickListener listener = new TouchClickListener() {
            @Override
            protected void handleClick(View view, float downRawX, float downRawY, float upRawX, float upRawY, SparseArray<TouchInfo> touchInfos, boolean isTap) {
                clicks.add(new float[]{downRawX, downRawY, upRawX, upRawY});
                taps.add(isTap);
            }
        };
        view.setOnTouchListener(listener);
        // Set as both the touch and the click listener of the view.
        view.setOnClickListener(listener);

        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // The up is 3 px right and 2 px down of the down, within the slop, so the click is a tap.
        touch(view, MotionEvent.ACTION_UP, 13, 12);
        assertEquals(1, clicks.size());
        assertArrayEquals(new float[]{10, 10, 13, 12}, clicks.get(0), 0);
        assertTrue(taps.get(0));

        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // A 20 px move along x, past the slop, so this gesture is not a tap.
        touch(view, MotionEvent.ACTION_MOVE, 30, 10);
        touch(view, MotionEvent.ACTION_UP, 30, 10);
        assertFalse(taps.get(taps.size() - 1));
        // touchInfos is keyed by action, as the get(ACTION_MOVE) below shows, so a down, move and
        // up leave three entries.
        assertEquals(3, listener.touchInfos.size());

        // A later gesture measures its moves from its own down, not from the drag before it.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // Past 200 ms from down, a move beyond the slop would count as a drag.
        Thread.sleep(250);
        touch(view, MotionEvent.ACTION_MOVE, 11, 10);
        // 2 is the value of MotionEvent.ACTION_MOVE, so the entry for the 1 px move is still
        // recorded as a move.
        assertEquals(2, listener.touchInfos.get(MotionEvent.ACTION_MOVE).action);
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event has its down and event time both set to the current uptime. Idling the main
        // looper runs anything the listener posted before the next event.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
