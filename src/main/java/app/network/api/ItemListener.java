package app.network.api;

/**
 * Each callback receives an item's position together with the model that was inserted or removed.
 */
public interface ItemListener {
    public void onItemInserted(int position, Object model);

    public void onItemRemoved(int position, Object model);

}
