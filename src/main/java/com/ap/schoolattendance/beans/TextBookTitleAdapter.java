/*
 * Shows a list of TextBookTitle items in a RecyclerView, one row per title with its name, type and
 * an editable quantity. Each view holder owns one QuantityTextWatcher, registered once on its
 * EditText. Binding first points the watcher at the new row's position and then sets the text, so
 * typed quantities are copied straight into the matching TextBookTitle.
 */
package com.ap.schoolattendance.beans;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

import java.util.ArrayList;

public class TextBookTitleAdapter extends RecyclerView.Adapter<TextBookTitleAdapter.myViewHolder> {
    /**
     * The constructor replaces this with the caller's list. The adapter edits that list in place,
     * so the caller sees the quantity changes.
     */
    private ArrayList<TextBookTitle> bookTitles = new ArrayList<>();
    private Context context;

    public TextBookTitleAdapter(ArrayList<TextBookTitle> bookTitles, Context context) {
        this.bookTitles = bookTitles;
        this.context = context;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.textbook_title_item, viewGroup, false);

        return new myViewHolder(view, new TextBookTitleAdapter.QuantityTextWatcher());
    }

    @Override
    public void onBindViewHolder(myViewHolder myViewHolder, int i) {
        myViewHolder.bookTitle.setText(bookTitles.get(i).getTitleName());
        myViewHolder.bookType.setText(bookTitles.get(i).getTitleType());

        // Disables the box only when isEditable equals N, ignoring case; any other value leaves it
        // enabled, and a null value throws.
        myViewHolder.quantity.setEnabled(!bookTitles.get(i).getIsEditable().equalsIgnoreCase("N"));
        // The position must be updated before setText. setText fires onTextChanged, which would
        // otherwise write this title's quantity into the row the holder showed before.
        myViewHolder.textWatcher.updatePosition(myViewHolder.getAdapterPosition());
        myViewHolder.quantity.setText(bookTitles.get(myViewHolder.getAdapterPosition()).getQuantity());
    }

    @Override
    public int getItemCount() {
        return bookTitles!=null?bookTitles.size():0;
    }

    public class myViewHolder extends RecyclerView.ViewHolder{
        TextView bookTitle;
        TextView bookType;
        EditText quantity;
        public QuantityTextWatcher textWatcher;

        public myViewHolder(View itemView, QuantityTextWatcher textWatcher) {
            super(itemView);

            bookTitle = itemView.findViewById(R.id.title_tv);
            bookType = itemView.findViewById(R.id.type_tv);
            quantity = itemView.findViewById(R.id.quantity_et);
            this.textWatcher = textWatcher;
            quantity.addTextChangedListener(textWatcher);
        }
    }

    public class QuantityTextWatcher implements TextWatcher {

        private int pos;

        private QuantityTextWatcher() {}

        public void updatePosition(int pos) {
            this.pos = pos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Uses the last position given to updatePosition, so the change lands on the title
            // currently bound to this holder.
            bookTitles.get(pos).setQuantity(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
