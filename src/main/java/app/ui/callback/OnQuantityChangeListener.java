/*
 * Callback that receives a list position and its new quantity.
 */
package app.ui.callback;

public interface OnQuantityChangeListener {
  void onQuantityChanged(int position, int quantity);
}
