/*
 * Binds Song items to RecyclerView rows, opens HymnsDisplayActivity with the tapped song's title,
 * lyrics and number, and filters rows by title. The list passed in is displayed and changed
 * directly, while a copy taken at construction is what every filter pass searches, so songs hidden
 * by one query come back on the next. performFiltering builds a new list, and publishResults swaps
 * it into the shown list and redraws every row.
 */
package com.melvitra.onlybelievesongbook;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HymnsAdapter extends RecyclerView.Adapter<HymnsAdapter.HymnViewHolder> implements Filterable {

    private List<Song> hymnList;
    /**
     * Full song set copied once in the constructor; filtering reads only this copy, never the
     * shown list.
     */
    private List<Song> hymnListFull;
    private HymnsAdapterListener listener;
    Context mContext;

    public interface HymnsAdapterListener{
        void onHymnSelected(Song song);
    }

    //CONSTRUCTOR
    HymnsAdapter(List<Song> hymnList){
        // Kept by reference, not copied, so publishResults clearing and refilling it also changes
        // the caller's list.
        this.hymnList = hymnList;
        hymnListFull = new ArrayList<>(hymnList);
    }

    @NonNull
    @Override
    public HymnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View hymnView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hymns_row, parent, false);
        return new HymnViewHolder(hymnView);
    }

    @Override
    public void onBindViewHolder(@NonNull final HymnViewHolder holder, final int position) {
        final Song song = hymnList.get(position);
        // The number is wrapped in bold blue tags ahead of the title, e.g. hymn 3 titled "Rock"
        // gives " 3. Rock" with the 3 styled; fromHtml turns the tags into spans.
        String str = " <font color=\"#0055c3\"><b>" + song.getHymnNum() + "</b></font>. " + song.getTitle();
        holder.hymnTitle.setText(Html.fromHtml(str), TextView.BufferType.SPANNABLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three extra keys must match the ones HymnsDisplayActivity checks, since it
                // fills its views only when all three are present.
                Intent intent = new Intent(v.getContext(), HymnsDisplayActivity.class);
                intent.putExtra("hymnTitle", hymnList.get(position).getTitle() );
                intent.putExtra("hymnLyrics", hymnList.get(position).getLyrics());
                intent.putExtra("hymnNum", hymnList.get(position).getHymnNum());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hymnList.size();
    }

    //VIEW HOLDER CLASS
    class HymnViewHolder extends RecyclerView.ViewHolder{
        TextView hymnTitle;
        HymnViewHolder(View itemView){
            super(itemView);
            hymnTitle = itemView.findViewById(R.id.hymnsTitle);
        }
    }

    @Override
    public Filter getFilter() {
        return hymnFilter;
    }

    //RECYCLERVIEW FILTER
    private Filter hymnFilter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<Song> filterList = new ArrayList<>();
            // A null or empty query restores every song.
            if(constraint == null || constraint.length() == 0){
                filterList.addAll(hymnListFull);
            }else {
                // Matching is a case-insensitive substring test on the title only, with the query
                // trimmed, e.g. " LORD " matches "The Lord is my shepherd".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for(Song song : hymnListFull){
                    if(song.getTitle().toLowerCase().contains(filterPattern)){
                        filterList.add(song);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filterList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; refilling the same list object keeps getItemCount and
            // onBindViewHolder reading the new contents.
            hymnList.clear();
            hymnList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

}
