/*
 * Shows sort options as rows of name and value taken from ClientsListDO.SortList and attaches to
 * each row a FilterClickListener built with this adapter. Each row's position is stored as its
 * rootLayout tag, the same scheme the client and follow-up listeners use to index their lists.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ClientsListDO.SortList> items;
    public ItemActionListener listener;
    /**
     * The selection collections and the searchText and sortKey strings start empty, and nothing in
     * this class writes them afterwards.
     */
    SparseBooleanArray selectedItems = new SparseBooleanArray();
    private List<String> selectedNames = new ArrayList<>();
    private List<String> selectedValues = new ArrayList<>();
    public String searchText = "", sortKey ="";

    public SortAdapter(Context context,ArrayList<ClientsListDO.SortList> items, ItemActionListener listener){
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.filter_row,parent,false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SortViewHolder viewHolder = (SortViewHolder) holder;
        // A failure while binding is only logged, so the recycled row keeps its earlier texts, tag
        // and listener.
        try {

            viewHolder.valueView.setText(items.get(position).getValue());

            viewHolder.nameView.setText(items.get(position).getName());

            viewHolder.rootLayout.setTag(position);

            // A new listener is made on every bind and replaces the row's previous one.
            viewHolder.rootLayout.setOnClickListener(new FilterClickListener(this));


        }catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SortViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView nameView,valueView;


        /**
         * The views are looked up once per inflated filter_row and reused on later binds.
         */
        public SortViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.linearMain);
            nameView = itemView.findViewById(R.id.label_name);
            valueView = itemView.findViewById(R.id.label_value);
            RadioButton radioButton=itemView.findViewById(R.id.radio);


        }
    }
}
