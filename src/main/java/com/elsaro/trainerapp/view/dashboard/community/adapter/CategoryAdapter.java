/*
 * Adapter that shows one row for each category in a CommunityCategoryListDO, displaying the
 * category name. Taps go to a CategoryClickListener, which reads the row position back from the
 * container's tag and passes the category to the ShareSender given to the constructor.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.ShareSender;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ShareSender listener;
    public CommunityCategoryListDO categories;
    public Context context;

    public CategoryAdapter(Context context, CommunityCategoryListDO categories, ShareSender listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View categoryVw = LayoutInflater.from(this.context).inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(categoryVw);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // A failure while binding, for example a null category list, is logged and the row keeps
        // whatever a recycled holder already showed.
        try {
            CommunityCategoryListDO.Category current = categories.getCategoryList().get(position);
            viewHolder.nameView.setText(current.getCategoryName());
            // The position is stored as a boxed Integer tag, so one listener class can work out
            // which category was tapped; CategoryClickListener casts the tag back to int.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new CategoryClickListener(this));
        } catch (Exception exp) {
            AppLog.logError(exp.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Requires categories and its category list to be non-null, because this call, unlike the
        // bind step, has no try block.
        return categories.getCategoryList().size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameView;

        public CategoryViewHolder(View categoryItem) {
            super(categoryItem);
            this.container = categoryItem.findViewById(R.id.container);
            this.nameView = categoryItem.findViewById(R.id.categoryName);
        }
    }
}
