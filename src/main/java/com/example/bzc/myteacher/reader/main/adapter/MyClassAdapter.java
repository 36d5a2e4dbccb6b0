/*
 * Binds a list of HomeClassVo into rows showing class icon, name, teacher and student count; the
 * rows take no clicks. ClassHolder finds the four views once per inflated row. onBindViewHolder
 * writes them each time a row is reused.
 */
package com.example.bzc.myteacher.reader.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bzc.myteacher.reader.R;
import com.example.bzc.myteacher.reader.model.HomeClassVo;

import java.util.List;

/**
 * 首页我的班级：班级图标、班级名、老师、人数。
 */
public class MyClassAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Referenced, not copied; a null list shows zero rows.
     */
    private List<HomeClassVo> classes;

    public MyClassAdapter(Context context, List<HomeClassVo> classes) {
        this.mContext = context;
        this.classes = classes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_class, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassHolder viewHolder = (ClassHolder) holder;
        HomeClassVo classVo = classes.get(position);
        // Glide loads the icon asynchronously into the reused ImageView, replacing any earlier
        // request on that view.
        Glide.with(mContext).load(classVo.getClassIcon()).into(viewHolder.ivIcon);
        viewHolder.tvName.setText(classVo.getClassName());
        // The teacher name follows a fixed 老师： prefix, so a name X shows as 老师：X; a null name
        // shows the text null after the prefix, by Java string concatenation.
        viewHolder.tvTeacher.setText("老师：" + classVo.getTeacherName());
        // The count comes first and the unit follows, so 30 shows as 30名同学.
        viewHolder.tvCount.setText(classVo.getStudentCount() + "名同学");
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }

    class ClassHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvName;
        private TextView tvTeacher;
        private TextView tvCount;

        public ClassHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_class_icon);
            tvName = itemView.findViewById(R.id.tv_class_name);
            tvTeacher = itemView.findViewById(R.id.tv_class_teacher);
            tvCount = itemView.findViewById(R.id.tv_class_count);
        }
    }
}
