/*
 * Shows each Integer of a list as text, one row per number, in rows inflated from R.layout.tmp.
 */
package cn.seldenor.lianyouclient.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import java.util.ArrayList;

public class TmpAdapter extends RecyclerView.Adapter<TmpAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<Integer> numbers;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Concatenating with an empty string turns the Integer into its decimal text, e.g. 42
        // becomes "42", and a null element becomes "null".
        myViewHolder.textView.setText(""+numbers.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (numbers!=null){
            return numbers.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that the RecyclerView itself adds the row to the
        // parent.
        View myView = LayoutInflater.from(context).inflate(R.layout.tmp,viewGroup,false);
        return new MyViewHolder(myView);
    }

    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.tv_item);
        }
    }
}
