/*
 * Binds a list of QuestionPojo items to rows of question_row_layout, showing each title and genre
 * on alternating background colours. Each new view holder reads the saved font preference and
 * applies the matching typeface to its title, so holders created after a font change use the new
 * font.
 */
package com.obsalix.hrinterviewcrack;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsalix.hrinterviewcrack.utils.GlobalSharedPreference;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.MyViewHolder> {

    private List<QuestionPojo> questionList;
    View itemView;
    Context context;
    Typeface type;
    GlobalSharedPreference globalSharedPreference;
    /**
     * Holder creation overwrites the adapter's shared type and globalSharedPreference fields and
     * uses the context given to the adapter's constructor, so the adapter must be built with a
     * non-null context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre, year;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            globalSharedPreference = GlobalSharedPreference.getInstance(context);
            if (globalSharedPreference.getString("font_styl").equalsIgnoreCase("font_normal")) {
                type= Typeface.createFromAsset(context.getAssets(), "normalfontplay.otf");
            } else {
                type= Typeface.createFromAsset(context.getAssets(), "Kaushan.otf");
            }

            title.setTypeface(type);
            genre = view.findViewById(R.id.genre);
            year = view.findViewById(R.id.year);
        }
    }

    public QuestionAdapter(Context context , List<QuestionPojo> questionList) {
        this.questionList = questionList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_row_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QuestionPojo question = questionList.get(position);
        holder.title.setText(question.getTitle());
        holder.genre.setText(question.getGenre());
        // Holders marked non-recyclable are not put back into the reuse pool, so rows scrolled
        // into view get new holders and read the font preference again.
        holder.setIsRecyclable(false);
        // Odd positions are white and even positions a light cream rgb(255,244,216); rows 0 and 2
        // are cream and row 1 is white.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        else {
            holder.itemView.setBackgroundColor(Color.rgb(255,244,216));
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null; an empty list shows no rows.
        return questionList.size();
    }
}
