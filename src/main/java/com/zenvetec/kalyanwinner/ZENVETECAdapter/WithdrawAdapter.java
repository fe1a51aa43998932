/*
 * Shows PaymentResponse entries in a RecyclerView with a plain TextView per row, built in code
 * with no layout file. onBindViewHolder joins an entry's amount, mode, status and date into one
 * line, such as "1000 Rs  UPI  success  " followed by the date.
 */
package com.zenvetec.kalyanwinner.ZENVETECAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.kalyanwinner.model.PaymentResponse;

import java.util.List;

/**
 * One row per entry: its amount, mode, status and date.
 */
public class WithdrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<PaymentResponse.Entry> list;

    public WithdrawAdapter(Context context, List<PaymentResponse.Entry> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        row.setPadding(16, 16, 16, 16);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row itself
        // is the item view, so binding casts itemView back to TextView.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // String concatenation prints any null field of the entry as "null".
        PaymentResponse.Entry entry = list.get(position);
        ((TextView) holder.itemView).setText(entry.getAmount() + " Rs  " + entry.getMode() + "  " + entry.getStatus() + "  " + entry.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
