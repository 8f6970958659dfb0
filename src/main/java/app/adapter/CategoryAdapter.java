/*
 * Shows category rows with a name and a Glide-loaded image, and reports a tapped category to the
 * CategoryClickListener given at construction. Each bind attaches a new CategoryClickHandler
 * holding the holder and that row's category. The handler reaches the listener through the
 * holder's adapter field.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import common.util.Extensions;

import com.alvavia.cashwin.Models.CategoryModel;
import com.alvavia.cashwin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter{

    public Context context;
    public ArrayList<CategoryModel> categories;
    public CategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> categories, CategoryClickListener listener){
        super();
        this.context=context;
        this.categories=categories;
        this.listener=listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from the adapter_categoy layout through the shared
        // Extensions.inflate helper.
        return new CategoryViewHolder(Extensions.inflate(parent, R.layout.adapter_categoy,false, 2));
    }

    /**
     * The category is captured at bind time, so when a row is recycled the new handler replaces
     * the old one and a tap reports the item now shown.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        CategoryModel category = categories.get(position);
        View itemView = holder.itemView;
        TextView categoryName = (TextView) itemView.findViewById(ViewIds.tv_category_name);
        categoryName.setText(category.getCategory_name());
        RequestManager requestManager = Glide.with(holder.adapter.context);
        // The placeholder drawable shows in the image view until Glide finishes loading the
        // category image.
        requestManager.setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_launcher_foreground));
        RequestBuilder<Drawable> request = requestManager.load(category.getCategory_image());
        request.into((ImageView) itemView.findViewById(ViewIds.img_category));
        ((ConstraintLayout) itemView.findViewById(ViewIds.cons_category)).setOnClickListener(new CategoryClickHandler(holder, category));

    }
    public int getItemCount() {
        // A null category list makes this throw; an empty one shows no rows.
        return this.categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        // the adapter that created this holder, used by the click handler
        final CategoryAdapter adapter = CategoryAdapter.this;

        public CategoryViewHolder( View itemView) {
            super(itemView);
        }
    }

    /**
     * Called once per tap with the category bound to the tapped row.
     */
    public interface CategoryClickListener{
        void onCategoryClick(CategoryModel category);
    }



}
