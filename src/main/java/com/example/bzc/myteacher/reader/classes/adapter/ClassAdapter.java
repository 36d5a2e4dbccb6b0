/*
 * Binds the caller's ClassVo list to item_class rows: each ClassHolder finds the icon and four
 * text views once, and onBindViewHolder fills them for a position, loading the icon through Glide.
 * The list is kept by reference, so the caller changes it and notifies.
 */
package com.example.bzc.myteacher.reader.classes.adapter;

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
import com.example.bzc.myteacher.reader.model.ClassVo;

import java.util.List;

/**
 * 我的班级列表：班级图标、班级名、老师、年级、学生人数
 */
public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassHolder> {

    private Context mContext;

    private List<ClassVo> classVos;

    public ClassAdapter(Context context, List<ClassVo> classVos) {
        this.mContext = context;
        this.classVos = classVos;
    }

    @NonNull
    @Override
    public ClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params, not attached; RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
        return new ClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassHolder holder, int position) {
        ClassVo classVo = classVos.get(position);
        holder.tvClassName.setText(classVo.getClassName());
        // The teacher name gets the 老师： prefix.
        holder.tvTeacher.setText("老师：" + classVo.getTeacherName());
        holder.tvGrade.setText(classVo.getGradeValue());
        // Example: 30 students show as 30名学生.
        holder.tvStudentCount.setText(classVo.getStudentCount() + "名学生");
        // No placeholder is set; a missing or failed icon shows icon_head.
        Glide.with(mContext).load(classVo.getClassIcon()).error(R.mipmap.icon_head).into(holder.ivClassIcon);
    }

    @Override
    public int getItemCount() {
        return classVos.size();
    }

    /**
     * Finds the five row views once per holder, so rebinding skips the lookups.
     */
    class ClassHolder extends RecyclerView.ViewHolder {

        private ImageView ivClassIcon;
        private TextView tvClassName;
        private TextView tvTeacher;
        private TextView tvGrade;
        private TextView tvStudentCount;

        public ClassHolder(View itemView) {
            super(itemView);
            ivClassIcon = itemView.findViewById(R.id.iv_class_icon);
            tvClassName = itemView.findViewById(R.id.tv_class_name);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvGrade = itemView.findViewById(R.id.tv_grade);
            tvStudentCount = itemView.findViewById(R.id.tv_student_count);
        }
    }
}
