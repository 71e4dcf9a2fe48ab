/*
 * Runs a Callable once, on the first global layout of a view's tree, and logs any exception it
 * throws instead of passing it on.
 */
package app.ui.seekbar;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Callable;

public final class LayoutCallbackListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  public final Callable callable;
  public final View view;
  
  public LayoutCallbackListener(View view, Callable callable)
  {
    this.view = view;
    this.callable = callable;
  }
  
  @Override
  public void onGlobalLayout()
  {
    // Unregisters before calling, so later layouts, including ones the callable itself triggers,
    // do not run it again.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    try
    {
      callable.call();
      return;
    }
    catch (Exception exception)
    {
      // A failure is only logged under the tag "SeekBarCompat", and the caller receives no signal.
      Log.e("SeekBarCompat", "onGlobalLayout " + exception.toString());
    }
  }
}
