/*
 * Tracks a view's touch gesture to decide whether it was a tap or a drag, then hands the gesture
 * to a subclass when the view is clicked. onTouch records down, move and up positions, times and
 * per-action TouchInfo snapshots, and onClick passes those stored values to the abstract
 * handleClick. onTouch returns false so the view's own touch handling still runs and can deliver
 * the click. The movement sums and the down time are static, so every listener instance shares
 * them, and a down on one view resets them for all.
 */
package com.bytedance.sdk.openadsdk.core.touch;

import android.graphics.Point;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.AdCoreConfig;
import com.bytedance.sdk.openadsdk.core.settings.SettingsGate;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public abstract class TouchClickListener
  implements View.OnClickListener, View.OnTouchListener
{
  /**
   * Pixel threshold for both the tap and the drag tests; the static block replaces the default 8
   * with the configured value when the config instance exists.
   */
  protected static int touchSlop = 8;
  private static float lastMoveX;
  private static float lastMoveY;
  /**
   * Sum of absolute per-move steps in view-local coordinates, not net displacement: jittering 3 px
   * back and forth five times totals 15, which exceeds a slop of 8.
   */
  private static float moveDistanceX;
  private static float moveDistanceY;
  private static long downTimestamp;
  protected float currentRawX = -1.0F;

  protected float currentRawY = -1.0F;

  protected long downTimeMillis = -1L;

  protected long upTimeMillis = -1L;

  protected float downRawX = -1.0F;

  protected float downRawY = -1.0F;
  protected int toolType;
  protected int deviceId;
  protected boolean isTap;
  protected int source;
  protected View touchedView;
  /**
   * Latest TouchInfo per masked action code, so each move overwrites the previous move's entry.
   */
  public SparseArray<TouchInfo> touchInfos;
  /**
   * Integer-truncated down position in screen coordinates, used for the tap test while downRawX
   * keeps the float value.
   */
  private int downX;
  private int downY;

  static
  {
    if (AdCoreConfig.getInstance() != null)
      touchSlop = AdCoreConfig.getTouchSlop();
    lastMoveX = 0.0F;
    lastMoveY = 0.0F;
    moveDistanceX = 0.0F;
    moveDistanceY = 0.0F;
    downTimestamp = 0L;
  }

  public TouchClickListener()
  {
    toolType = -1;
    deviceId = -1024;
    source = -1;
    isTap = true;
    touchInfos = new SparseArray<>();
    downX = 0;
    downY = 0;
  }

  // Finds the first interactive descendant and tells whether the point lies inside its bounds on screen.
  private boolean hitsInteractiveChild(View view, Point point)
  {
    // A null or leaf view fails this test and yields false. The search is depth-first and stops at
    // the first interactive child found, whether or not the point lies in it; visibility is
    // checked on the enclosing group.
    if ((view instanceof ViewGroup))
    {
      ViewGroup group = (ViewGroup)view;
      for (int i = 0; i < group.getChildCount(); i++)
      {
        View child = group.getChildAt(i);
        if (ViewUtils.isInteractive(child))
        {
          int[] location = new int[2];
          child.getLocationOnScreen(location);
          return (view.isShown()) && (point.x >= location[0]) && (point.x <= location[0] + child.getWidth()) 
            && (point.y >= 
            location[1]) && (point.y <= 
            location[1] + child.getHeight());
        }
        if (hitsInteractiveChild(child, point))
          return true;
      }
    }
    return false;
  }

  protected abstract void handleClick(View view, float downRawX, float downRawY, float upRawX, float upRawY, SparseArray<TouchInfo> touchInfos, boolean isTap);

  @Override
  public void onClick(View view)
  {
    Logger.d("Pangle|SafeDK: Execution> Lcom/bytedance/sdk/openadsdk/core/b/c;->onClick(Landroid/view/View;)V");
    CreativeInfoManager.onViewClicked("com.bytedance.sdk", view);
    // When settings disallow clicks, the gesture is dropped before reaching the subclass.
    if (!SettingsGate.isClickAllowed())
      return;
    // Passes the down position and the last move or up position; these keep the previous gesture's
    // values if no touch preceded this click.
    handleClick(view, downRawX, downRawY, currentRawX, currentRawY, touchInfos, isTap);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    Logger.d("Pangle|SafeDK: Execution> Lcom/bytedance/sdk/openadsdk/core/b/c;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
    CreativeInfoManager.onViewTouched("com.bytedance.sdk", view, event);
    toolType = event.getToolType(0);
    deviceId = event.getDeviceId();
    source = event.getSource();
    int actionMasked = event.getActionMasked();
    // Touch type: 0 down, 1 drag, 2 move, 3 up, 4 cancel, -1 other
    int touchType = -1;
    switch (actionMasked)
    {
    default:
      break;
    case MotionEvent.ACTION_MOVE:
      moveDistanceX += Math.abs(event.getX() - lastMoveX);
      moveDistanceY += Math.abs(event.getY() - lastMoveY);
      lastMoveX = event.getX();
      lastMoveY = event.getY();
      // A drag once the pointer has travelled past the slop more than 200 ms after going down
      if ((System.currentTimeMillis() - downTimestamp > 200L) && ((moveDistanceX > touchSlop) || (moveDistanceY > touchSlop)))
        touchType = 1;
      else
        touchType = 2;
      currentRawX = event.getRawX();
      currentRawY = event.getRawY();
      // Tap status is lost once the raw position departs from down by the slop or more on either
      // axis, and only the next down restores it.
      if ((Math.abs(currentRawX - downX) >= touchSlop) || (Math.abs(currentRawY - downY) >= touchSlop))
        isTap = false;
      break;
    case MotionEvent.ACTION_CANCEL:
      touchType = 4;
      break;
    case MotionEvent.ACTION_UP:
      currentRawX = event.getRawX();
      currentRawY = event.getRawY();
      upTimeMillis = System.currentTimeMillis();
      // Example: down at (100,200) and up at (105,209) with slop 8: the y gap of 9 reaches the
      // slop, so isTap becomes false.
      if ((Math.abs(currentRawX - downX) >= touchSlop) || (Math.abs(currentRawY - downY) >= touchSlop))
        isTap = false;
      Point point = new Point((int)currentRawX, (int)currentRawY);
      // Returning true consumes the up when it lands on an interactive child of the parent, so
      // this view skips its click and no up TouchInfo is stored.
      if ((view != null) && (!ViewUtils.isInteractive(view)) && (hitsInteractiveChild((View)view.getParent(), point)))
        return true;
      touchType = 3;
      break;
    case MotionEvent.ACTION_DOWN:
      downX = (int)event.getRawX();
      downY = (int)event.getRawY();
      downRawX = event.getRawX();
      downRawY = event.getRawY();
      downTimeMillis = System.currentTimeMillis();
      toolType = event.getToolType(0);
      deviceId = event.getDeviceId();
      source = event.getSource();
      downTimestamp = System.currentTimeMillis();
      lastMoveX = event.getX();
      lastMoveY = event.getY();
      moveDistanceX = 0.0F;
      moveDistanceY = 0.0F;
      // A new gesture starts as a tap, and the shared movement sums restart from zero.
      isTap = true;
      touchedView = view;
      touchType = 0;
    }
    // Records the first pointer's size and pressure with the current time.
    touchInfos.put(event.getActionMasked(), new TouchInfo(touchType, event.getSize(), event.getPressure(), System.currentTimeMillis()));
    return false;
  }

  public static class TouchInfo
  {
    /**
     * Holds onTouch's gesture type code rather than the raw MotionEvent action, which serves as
     * the map key.
     */
    public int action;
    public double size;
    public double pressure;
    public long timestamp;

    public TouchInfo(int action, double size, double pressure, long timestamp)
    {
      this.action = action;
      this.size = size;
      this.pressure = pressure;
      this.timestamp = timestamp;
    }
  }
}
