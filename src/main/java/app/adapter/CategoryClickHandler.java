/*
 * Click handler for one category row: on a tap it passes the category it was created with to the
 * listener of the adapter that made the holder.
 */
package app.adapter;

import android.view.View;

import com.alvavia.cashwin.Models.CategoryModel;

public final class CategoryClickHandler implements View.OnClickListener {

    public final CategoryAdapter.CategoryViewHolder holder;
    public final CategoryModel category;

    public CategoryClickHandler( CategoryAdapter.CategoryViewHolder holder,   CategoryModel category){
        super();
        this.holder = holder;
        this.category = category;
    }

    public final void onClick( View view) {

        this.holder.adapter.listener.onCategoryClick(this.category);
    }
}
